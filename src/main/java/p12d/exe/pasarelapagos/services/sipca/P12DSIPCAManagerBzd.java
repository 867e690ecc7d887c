package p12d.exe.pasarelapagos.services.sipca;

import p12f.exe.pasarelapagos.exceptions.PaymentRequestException;
import p12f.exe.pasarelapagos.objects.security.SecurityContext;
import p12f.exe.pasarelapagos.paymentrequest.PaymentRequestData;
import p12f.exe.pasarelapagos.paymentrequest.PeticionPago;
import p12f.exe.pasarelapagos.paymentrequest.ResolutionRequestData;

/**
 * Business delegate of P12DSIPCAManager: cancels, refunds and enforces payments. The results carry
 * their validacion; a payment that the gateway does not know throws PaymentRequestException.
 */
public interface P12DSIPCAManagerBzd {

	void doExecCancelPayment(SecurityContext ctx, PaymentRequestData paymentRequestData) throws PaymentRequestException;

	PeticionPago doExecCancelPayment(SecurityContext ctx, String pagoID) throws PaymentRequestException;

	ResolutionRequestData doExecRefundPayment(SecurityContext ctx, ResolutionRequestData refundRequestData) throws PaymentRequestException;

	ResolutionRequestData doExecEnforcePayment(SecurityContext ctx, ResolutionRequestData enforceRequestData) throws PaymentRequestException;
}
