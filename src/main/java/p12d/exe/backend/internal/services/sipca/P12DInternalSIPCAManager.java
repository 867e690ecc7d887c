/*
 * Gives the backend one entry point for SIPCA payment operations: registering a payment request,
 * cancelling, refunding and enforcing, setting or testing one of five named statuses, and reading
 * the raw status string or a state map. Each call writes an info line to the
 * p12dt.sipcaManagerInternal log. It then gets the delegate from the base class, casts it to
 * P12DInternalSIPCAManagerBzd, and passes the call and its result straight through. The class has
 * no fields of its own; the delegate name given to the constructor goes to the base class.
 */
package p12d.exe.backend.internal.services.sipca;

import com.ejie.r01f.businessdelegate.BzdConfigException;
import com.ejie.r01f.log.R01FLog;

import java.util.Map;

import p12f.exe.pasarelapagos.objects.security.SecurityContext;
import p12f.exe.pasarelapagos.paymentrequest.PeticionPago;
import p12f.exe.pasarelapagos.paymentrequest.ResolutionRequestData;

/**
 * Client-side wrapper: each method logs the call, fetches the business delegate from the base API
 * and forwards the arguments unchanged. If the delegate cannot be configured, the method throws
 * an IllegalStateException caused by the BzdConfigException.
 */
public class P12DInternalSIPCAManager
	 extends P12DInternalSIPCAManagerBaseAPI {

	/**
	 * Hands the delegate identifier to the base class, which getBzd relies on later; nothing else
	 * is set up here.
	 */
	public P12DInternalSIPCAManager(final String sipcaBZD) {
		super(sipcaBZD);
	}

	@Override
	public void createRegistry(final SecurityContext ctx,
							   final PeticionPago peticionPago) {

		// Logged before the delegate is fetched, so the line appears even when the call then fails
		// on configuration.
		R01FLog.to("p12dt.sipcaManagerInternal").info(">>>>>>>>>>>>>>>>>>>>> P12DInternalSIPCAManager CLIENT :  createRegistry ");

		P12DInternalSIPCAManagerBzd sipcaManagerBzd;
		try {
			// The delegate is fetched again on every call instead of being kept here. The cast
			// expects the base class to be configured with a delegate of this type; otherwise the
			// ClassCastException is not caught and reaches the caller.
			sipcaManagerBzd = (P12DInternalSIPCAManagerBzd) this.getBzd();
			sipcaManagerBzd.createRegistry(ctx,
									 	   peticionPago);
		} catch (BzdConfigException e) {
			// Only configuration failures are wrapped; any runtime exception thrown by the
			// delegate method itself reaches the caller unchanged.
			throw new IllegalStateException(e);
		}
	}

	/**
	 * Cancels using the whole payment request, whereas the overload below identifies the payment
	 * only by its pagoID; each goes to the matching delegate overload.
	 */
	@Override
	public void cancelPayment(final SecurityContext ctx,
							  final PeticionPago peticionPago) {

		// Both cancelPayment overloads write the same log text, so the log alone does not show
		// which one ran.
		R01FLog.to("p12dt.sipcaManagerInternal").info(">>>>>>>>>>>>>>>>>>>>> P12DInternalSIPCAManager CLIENT :  cancelPayment ");
		P12DInternalSIPCAManagerBzd sipcaManagerBzd;
		try {
			sipcaManagerBzd = (P12DInternalSIPCAManagerBzd) this.getBzd();
			sipcaManagerBzd.cancelPayment(ctx,
									 	  peticionPago);
		} catch (BzdConfigException e) {
			throw new IllegalStateException(e);
		}
	}

	@Override
	public void cancelPayment(final SecurityContext ctx,
							  final String pagoID) {

		R01FLog.to("p12dt.sipcaManagerInternal").info(">>>>>>>>>>>>>>>>>>>>> P12DInternalSIPCAManager CLIENT :  cancelPayment ");
		P12DInternalSIPCAManagerBzd sipcaManagerBzd;
		try {
			sipcaManagerBzd = (P12DInternalSIPCAManagerBzd) this.getBzd();
			sipcaManagerBzd.cancelPayment(ctx,
									 	  pagoID);
		} catch (BzdConfigException e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * Refund and enforce carry a ResolutionRequestData rather than a PeticionPago, so they
	 * describe a resolution on an existing payment, not a new request.
	 */
	@Override
	public void refundPayment(final SecurityContext ctx,
							  final ResolutionRequestData refundRequestData) {

		R01FLog.to("p12dt.sipcaManagerInternal").info(">>>>>>>>>>>>>>>>>>>>> P12DInternalSIPCAManager CLIENT :  refundPayment ");
		P12DInternalSIPCAManagerBzd sipcaManagerBzd;
		try {
			sipcaManagerBzd = (P12DInternalSIPCAManagerBzd) this.getBzd();
			sipcaManagerBzd.refundPayment(ctx,
									 	  refundRequestData);
		} catch (BzdConfigException e) {
			throw new IllegalStateException(e);
		}
	}

	@Override
	public void enforcePayment(final SecurityContext ctx,
							   final ResolutionRequestData enforceRequestData) {

		R01FLog.to("p12dt.sipcaManagerInternal").info(">>>>>>>>>>>>>>>>>>>>> P12DInternalSIPCAManager CLIENT :  enforcePayment ");
		P12DInternalSIPCAManagerBzd sipcaManagerBzd;
		try {
			sipcaManagerBzd = (P12DInternalSIPCAManagerBzd) this.getBzd();
			sipcaManagerBzd.enforcePayment(ctx,
									 	   enforceRequestData);
		} catch (BzdConfigException e) {
			throw new IllegalStateException(e);
		}
	}

	@Override
	public String getStatus(final SecurityContext ctx,
							final String pagoID) {

		R01FLog.to("p12dt.sipcaManagerInternal").info(">>>>>>>>>>>>>>>>>>>>> P12DInternalSIPCAManager CLIENT :  getStatus ");
		P12DInternalSIPCAManagerBzd sipcaManagerBzd;
		// The null start value is never returned on failure, because the catch block throws; a
		// null result can only come from the delegate itself.
		String result = null;
		try {
			sipcaManagerBzd = (P12DInternalSIPCAManagerBzd) this.getBzd();
			result = sipcaManagerBzd.getStatus(ctx,
							 pagoID);
		} catch (BzdConfigException e) {
			throw new IllegalStateException(e);
		}
		return result;
	}

	/**
	 * The five setStatus_ methods differ only in the delegate method they call, and each takes
	 * just the payment id.
	 */
	@Override
	public void setStatus_PASADO(final SecurityContext ctx,
								 final String pagoID) {

		R01FLog.to("p12dt.sipcaManagerInternal").info(">>>>>>>>>>>>>>>>>>>>> P12DInternalSIPCAManager CLIENT :  setStatus_PASADO ");
		P12DInternalSIPCAManagerBzd sipcaManagerBzd;
		try {
			sipcaManagerBzd = (P12DInternalSIPCAManagerBzd) this.getBzd();
			sipcaManagerBzd.setStatus_PASADO(ctx,
									 	   pagoID);
		} catch (BzdConfigException e) {
			throw new IllegalStateException(e);
		}
	}

	@Override
	public void setStatus_NO_PASADO(final SecurityContext ctx,
									final String pagoID) {

		R01FLog.to("p12dt.sipcaManagerInternal").info(">>>>>>>>>>>>>>>>>>>>> P12DInternalSIPCAManager CLIENT :  setStatus_NO_PASADO ");
		P12DInternalSIPCAManagerBzd sipcaManagerBzd;
		try {
			sipcaManagerBzd = (P12DInternalSIPCAManagerBzd) this.getBzd();
			sipcaManagerBzd.setStatus_NO_PASADO(ctx,
									 	   pagoID);
		} catch (BzdConfigException e) {
			throw new IllegalStateException(e);
		}
	}

	@Override
	public void setStatus_ANULADO(final SecurityContext ctx,
								  final String pagoID) {

		R01FLog.to("p12dt.sipcaManagerInternal").info(">>>>>>>>>>>>>>>>>>>>> P12DInternalSIPCAManager CLIENT :  setStatus_ANULADO ");
		P12DInternalSIPCAManagerBzd sipcaManagerBzd;
		try {
			sipcaManagerBzd = (P12DInternalSIPCAManagerBzd) this.getBzd();
			sipcaManagerBzd.setStatus_ANULADO(ctx,
									 	   pagoID);
		} catch (BzdConfigException e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * Same pattern as setStatus_PASADO, routed to the delegate's DEVUELTO setter.
	 */
	@Override
	public void setStatus_DEVUELTO(final SecurityContext ctx,
								   final String pagoID) {

		R01FLog.to("p12dt.sipcaManagerInternal").info(">>>>>>>>>>>>>>>>>>>>> P12DInternalSIPCAManager CLIENT :  setStatus_DEVUELTO ");
		P12DInternalSIPCAManagerBzd sipcaManagerBzd;
		try {
			sipcaManagerBzd = (P12DInternalSIPCAManagerBzd) this.getBzd();
			sipcaManagerBzd.setStatus_DEVUELTO(ctx,
									 	   pagoID);
		} catch (BzdConfigException e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * Last of the five setters; like the others it returns nothing, so success is known only by
	 * the absence of an exception.
	 */
	@Override
	public void setStatus_EJECUTADO(final SecurityContext ctx,
									final String pagoID) {

		R01FLog.to("p12dt.sipcaManagerInternal").info(">>>>>>>>>>>>>>>>>>>>> P12DInternalSIPCAManager CLIENT :  setStatus_EJECUTADO ");
		P12DInternalSIPCAManagerBzd sipcaManagerBzd;
		try {
			sipcaManagerBzd = (P12DInternalSIPCAManagerBzd) this.getBzd();
			sipcaManagerBzd.setStatus_EJECUTADO(ctx,
									 	   pagoID);
		} catch (BzdConfigException e) {
			throw new IllegalStateException(e);
		}
	}

	@Override
	public boolean hasStatus_PASADO(final SecurityContext ctx,
									final String pagoID) {

		R01FLog.to("p12dt.sipcaManagerInternal").info(">>>>>>>>>>>>>>>>>>>>> P12DInternalSIPCAManager CLIENT :  hasStatus_PASADO ");
		P12DInternalSIPCAManagerBzd sipcaManagerBzd;
		// The false default only satisfies the declaration; a configuration failure throws, so any
		// false returned here came from the delegate.
		boolean result = false;
		try {
			sipcaManagerBzd = (P12DInternalSIPCAManagerBzd) this.getBzd();
			result = sipcaManagerBzd.hasStatus_PASADO(ctx,
									 		   pagoID);
		} catch (BzdConfigException e) {
			throw new IllegalStateException(e);
		}
		return result;
	}

	@Override
	public boolean hasStatus_NO_PASADO(final SecurityContext ctx,
									   final String pagoID) {

		R01FLog.to("p12dt.sipcaManagerInternal").info(">>>>>>>>>>>>>>>>>>>>> P12DInternalSIPCAManager CLIENT :  hasStatus_NO_PASADO ");
		P12DInternalSIPCAManagerBzd sipcaManagerBzd;
		boolean result = false;
		try {
			sipcaManagerBzd = (P12DInternalSIPCAManagerBzd) this.getBzd();
			result = sipcaManagerBzd.hasStatus_NO_PASADO(ctx,
									 		   pagoID);
		} catch (BzdConfigException e) {
			throw new IllegalStateException(e);
		}
		return result;
	}

	@Override
	public boolean hasStatus_ANULADO(final SecurityContext ctx,
									 final String pagoID) {

		R01FLog.to("p12dt.sipcaManagerInternal").info(">>>>>>>>>>>>>>>>>>>>> P12DInternalSIPCAManager CLIENT :  hasStatus_ANULADO ");
		P12DInternalSIPCAManagerBzd sipcaManagerBzd;
		boolean result = false;
		try {
			sipcaManagerBzd = (P12DInternalSIPCAManagerBzd) this.getBzd();
			result = sipcaManagerBzd.hasStatus_ANULADO(ctx,
									 		   pagoID);
		} catch (BzdConfigException e) {
			throw new IllegalStateException(e);
		}
		return result;
	}

	/**
	 * Same pattern as hasStatus_PASADO, asking the delegate about DEVUELTO.
	 */
	@Override
	public boolean hasStatus_DEVUELTO(final SecurityContext ctx,
									  final String pagoID) {

		R01FLog.to("p12dt.sipcaManagerInternal").info(">>>>>>>>>>>>>>>>>>>>> P12DInternalSIPCAManager CLIENT :  hasStatus_DEVUELTO ");
		P12DInternalSIPCAManagerBzd sipcaManagerBzd;
		boolean result = false;
		try {
			sipcaManagerBzd = (P12DInternalSIPCAManagerBzd) this.getBzd();
			result = sipcaManagerBzd.hasStatus_DEVUELTO(ctx,
									 		   pagoID);
		} catch (BzdConfigException e) {
			throw new IllegalStateException(e);
		}
		return result;
	}

	/**
	 * Last of the five status tests; each one asks the delegate separately and fetches it anew.
	 */
	@Override
	public boolean hasStatus_EJECUTADO(final SecurityContext ctx,
									   final String pagoID) {

		R01FLog.to("p12dt.sipcaManagerInternal").info(">>>>>>>>>>>>>>>>>>>>> P12DInternalSIPCAManager CLIENT :  hasStatus_EJECUTADO ");
		P12DInternalSIPCAManagerBzd sipcaManagerBzd;
		boolean result = false;
		try {
			sipcaManagerBzd = (P12DInternalSIPCAManagerBzd) this.getBzd();
			result = sipcaManagerBzd.hasStatus_EJECUTADO(ctx,
									 		   pagoID);
		} catch (BzdConfigException e) {
			throw new IllegalStateException(e);
		}
		return result;
	}

	/**
	 * Returns the delegate's Map as a raw type; its key and value types are whatever the delegate
	 * puts in, so callers must cast entries themselves.
	 */
	@Override
	public Map getSIPCAState(final SecurityContext ctx,
							 final String pagoID) {

		R01FLog.to("p12dt.sipcaManagerInternal").info(">>>>>>>>>>>>>>>>>>>>> P12DInternalSIPCAManager CLIENT :  getSIPCAState ");
		P12DInternalSIPCAManagerBzd sipcaManagerBzd;
		Map result = null;
		try {
			sipcaManagerBzd = (P12DInternalSIPCAManagerBzd) this.getBzd();
			result = sipcaManagerBzd.getSIPCAState(ctx,
							 pagoID);
		} catch (BzdConfigException e) {
			throw new IllegalStateException(e);
		}
		return result;
	}
}
