/*
 * Stand-in for the gateway's data object HolderCertDataList (outside code that can't be had here): the
 * members that this library uses, as public fields.
 */
package p12f.exe.pasarelapagos.objects;

import com.ejie.r01f.xml.marshalling.XOBaseObject;

import java.util.ArrayList;
import java.util.List;

public class HolderCertDataList
	 extends XOBaseObject {
	public String packageId;
	public List holderCerts = new ArrayList();
}
