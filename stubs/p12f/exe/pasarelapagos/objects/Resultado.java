/*
 * Stand-in for the gateway's data object Resultado (outside code that can't be had here): the
 * members that this library uses, as public fields.
 */
package p12f.exe.pasarelapagos.objects;

public class Resultado {
	public boolean resultadoOK;
	public String returnValue;
}
