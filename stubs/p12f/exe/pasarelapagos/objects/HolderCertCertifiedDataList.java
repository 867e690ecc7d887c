/*
 * Stand-in for the gateway's data object HolderCertCertifiedDataList (outside code that can't be had here): the
 * members that this library uses, as public fields.
 */
package p12f.exe.pasarelapagos.objects;

import java.util.ArrayList;
import java.util.List;

public class HolderCertCertifiedDataList {
	public List certifiedData = new ArrayList();
}
