/*
 * Declares the operations behind P12DInternalSIPCAManager with the same signatures as the abstract
 * methods of P12DInternalSIPCAManagerBaseAPI, so the manager can pass its arguments through
 * unchanged. There is a setter and a checker for each of the statuses PASADO, NO_PASADO, ANULADO,
 * DEVUELTO and EJECUTADO, and the tests expect getStatus to give the name of the one set last, or
 * null before any.
 */
package p12d.exe.backend.internal.services.sipca;

import java.util.Map;

import p12f.exe.pasarelapagos.objects.security.SecurityContext;
import p12f.exe.pasarelapagos.paymentrequest.PeticionPago;
import p12f.exe.pasarelapagos.paymentrequest.ResolutionRequestData;

/**
 * Business delegate of P12DInternalSIPCAManager: the internal SIPCA operations on a payment's
 * registry and status.
 */
public interface P12DInternalSIPCAManagerBzd {

	void createRegistry(SecurityContext ctx, PeticionPago peticionPago);

	/**
	 * The two cancelPayment forms take the whole request or only its id; the tests expect both to
	 * leave the payment ANULADO.
	 */
	void cancelPayment(SecurityContext ctx, PeticionPago peticionPago);

	void cancelPayment(SecurityContext ctx, String pagoID);

	void refundPayment(SecurityContext ctx, ResolutionRequestData refundRequestData);

	void enforcePayment(SecurityContext ctx, ResolutionRequestData enforceRequestData);

	String getStatus(SecurityContext ctx, String pagoID);

	void setStatus_PASADO(SecurityContext ctx, String pagoID);

	void setStatus_NO_PASADO(SecurityContext ctx, String pagoID);

	void setStatus_ANULADO(SecurityContext ctx, String pagoID);

	void setStatus_DEVUELTO(SecurityContext ctx, String pagoID);

	void setStatus_EJECUTADO(SecurityContext ctx, String pagoID);

	boolean hasStatus_PASADO(SecurityContext ctx, String pagoID);

	boolean hasStatus_NO_PASADO(SecurityContext ctx, String pagoID);

	boolean hasStatus_ANULADO(SecurityContext ctx, String pagoID);

	boolean hasStatus_DEVUELTO(SecurityContext ctx, String pagoID);

	boolean hasStatus_EJECUTADO(SecurityContext ctx, String pagoID);

	Map getSIPCAState(SecurityContext ctx, String pagoID);
}
