/*
 * Stand-in for the gateway's data object PaymentQuery (outside code that can't be had here): the
 * members that this library uses, as public fields.
 */
package p12f.exe.search;

import java.util.Date;

public class PaymentQuery {
	public String idAdmin;
	public String tributo;
	public String entidad;
	public Date fechaDesde;
	public Date fechaHasta;
}
