/*
 * Stand-in for the gateway's data object HolderCertData (outside code that can't be had here): the
 * members that this library uses, as public fields.
 */
package p12f.exe.pasarelapagos.objects;

import com.ejie.r01f.xml.marshalling.XOBaseObject;

public class HolderCertData
	 extends XOBaseObject {
	public String id;
	public String admin;
	public String tipo;
	public String finantialORG;
	public long timestamp;
	/** null while the request is pending. */
	public Boolean certificado;
}
