/*
 * Stand-in for the gateway's data object PeticionPago (outside code that can't be had here): the
 * members that this library uses, as public fields.
 */
package p12f.exe.pasarelapagos.paymentrequest;

import com.ejie.r01f.xml.marshalling.XOBaseObject;

import java.util.Map;

import p12f.exe.pasarelapagos.objects.DatosPago;
import p12f.exe.pasarelapagos.objects.Expediente;

public class PeticionPago
	 extends XOBaseObject {
	public String id;
	public DatosPago datosPago;
	public Aplicacion aplicacion;
	public Map descripcion;
	public Expediente expediente;
	public Validacion validacion;
}
