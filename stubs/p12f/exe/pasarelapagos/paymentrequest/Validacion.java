/*
 * Stand-in for the gateway's data object Validacion (outside code that can't be had here): the
 * members that this library uses, as public fields.
 */
package p12f.exe.pasarelapagos.paymentrequest;

public class Validacion {
	public boolean valido;
	public String mensaje;
}
