/*
 * Stand-in for the gateway's data object PeriodoPago (outside code that can't be had here): the
 * members that this library uses, as public fields.
 */
package p12f.exe.pasarelapagos.objects;

public class PeriodoPago {
	public String id;
	public String identificacion;
	public String fechaFin;
	public boolean activo;
	public long importe;
}
