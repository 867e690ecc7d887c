/*
 * Stand-in for the gateway's data object ThirdsRegistryOperationResult (outside code that can't be had here): the
 * members that this library uses, as public fields.
 */
package p12f.exe.thirdsgateway.objects;

import com.ejie.r01f.xml.marshalling.XOBaseObject;

import java.util.ArrayList;
import java.util.List;

public class ThirdsRegistryOperationResult
	 extends XOBaseObject {
	public List items = new ArrayList();
}
