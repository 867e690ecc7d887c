/*
 * Stand-in for the gateway's data object ResolutionRequestData (outside code that can't be had here): the
 * members that this library uses, as public fields.
 */
package p12f.exe.pasarelapagos.paymentrequest;

import com.ejie.r01f.xml.marshalling.XOBaseObject;
import com.ejie.r01f.xml.marshalling.XOMarshallerException;

public class ResolutionRequestData
	 extends XOBaseObject {
	public String pagoID;
	public Validacion validacion;

	public static ResolutionRequestData getObject(final String xml) throws XOMarshallerException {
		return (ResolutionRequestData) XOBaseObject.getObject(xml);
	}
}
