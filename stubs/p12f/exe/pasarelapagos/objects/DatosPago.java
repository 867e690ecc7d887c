/*
 * Stand-in for the gateway's data object DatosPago (outside code that can't be had here): the
 * members that this library uses, as public fields.
 */
package p12f.exe.pasarelapagos.objects;

import java.util.Map;

public class DatosPago {
	public String formato;
	public String emisor;
	public String cpr;
	public String tipo;
	public String referencia;
	public int validar;
	public Map periodosPago;
}
