/*
 * Stand-in for the gateway's data object ProtocolData (outside code that can't be had here): the
 * members that this library uses, as public fields.
 */
package p12f.exe.pasarelapagos.objects;

import com.ejie.r01f.xml.marshalling.XOBaseObject;

public class ProtocolData
	 extends XOBaseObject {
	public String numeroRegistro;
}
