/*
 * Declares the internal SIPCA operations on one payment's registry and status as abstract methods,
 * each with the same signature as its counterpart in P12DInternalSIPCAManagerBzd, so a subclass
 * can pass every call through to the delegate that R01FBaseAPI resolves by name. A payment is
 * registered first with createRegistry; the status setters, the checkers, getStatus and
 * getSIPCAState then work on it by pagoID.
 */
package p12d.exe.backend.internal.services.sipca;

import com.ejie.r01f.businessdelegate.R01FBaseAPI;

import java.util.Map;

import p12f.exe.pasarelapagos.objects.security.SecurityContext;
import p12f.exe.pasarelapagos.paymentrequest.PeticionPago;
import p12f.exe.pasarelapagos.paymentrequest.ResolutionRequestData;

/**
 * Base of P12DInternalSIPCAManager: the internal SIPCA operations, whose business delegate is the
 * P12DInternalSIPCAManagerBzd named by bzdName.
 */
public abstract class P12DInternalSIPCAManagerBaseAPI
	 extends R01FBaseAPI {

	/**
	 * bzdName goes unchanged to R01FBaseAPI; the tests expect construction to succeed even for a
	 * name with no configuration, and each later call to fail instead.
	 */
	public P12DInternalSIPCAManagerBaseAPI(final String bzdName) {
		super(bzdName);
	}

	public abstract void createRegistry(SecurityContext ctx, PeticionPago peticionPago);

	public abstract void cancelPayment(SecurityContext ctx, PeticionPago peticionPago);

	public abstract void cancelPayment(SecurityContext ctx, String pagoID);

	public abstract void refundPayment(SecurityContext ctx, ResolutionRequestData refundRequestData);

	public abstract void enforcePayment(SecurityContext ctx, ResolutionRequestData enforceRequestData);

	public abstract String getStatus(SecurityContext ctx, String pagoID);

	public abstract void setStatus_PASADO(SecurityContext ctx, String pagoID);

	public abstract void setStatus_NO_PASADO(SecurityContext ctx, String pagoID);

	public abstract void setStatus_ANULADO(SecurityContext ctx, String pagoID);

	public abstract void setStatus_DEVUELTO(SecurityContext ctx, String pagoID);

	public abstract void setStatus_EJECUTADO(SecurityContext ctx, String pagoID);

	public abstract boolean hasStatus_PASADO(SecurityContext ctx, String pagoID);

	public abstract boolean hasStatus_NO_PASADO(SecurityContext ctx, String pagoID);

	public abstract boolean hasStatus_ANULADO(SecurityContext ctx, String pagoID);

	public abstract boolean hasStatus_DEVUELTO(SecurityContext ctx, String pagoID);

	public abstract boolean hasStatus_EJECUTADO(SecurityContext ctx, String pagoID);

	/**
	 * The tests expect the map's keys to be the statuses reached, in the order they were set, and
	 * an empty map for an unregistered pagoID.
	 */
	public abstract Map getSIPCAState(SecurityContext ctx, String pagoID);
}
