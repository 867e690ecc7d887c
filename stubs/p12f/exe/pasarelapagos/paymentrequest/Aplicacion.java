/*
 * Stand-in for the gateway's data object Aplicacion (outside code that can't be had here): the
 * members that this library uses, as public fields.
 */
package p12f.exe.pasarelapagos.paymentrequest;

public class Aplicacion {
	public String codigo;
}
