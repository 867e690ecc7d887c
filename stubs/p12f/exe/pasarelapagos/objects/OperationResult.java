/*
 * Stand-in for the gateway's data object OperationResult (outside code that can't be had here): the
 * members that this library uses, as public fields.
 */
package p12f.exe.pasarelapagos.objects;

public class OperationResult {
	public Resultado resultado = new Resultado();
}
