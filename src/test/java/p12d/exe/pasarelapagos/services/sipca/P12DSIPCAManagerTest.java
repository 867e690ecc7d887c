package p12d.exe.pasarelapagos.services.sipca;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import p12d.exe.backend.internal.services.sipca.P12DInternalSIPCAManager;
import p12d.exe.generarpago.mobile.helpers.GeneratePaymentHelper;
import p12f.exe.pasarelapagos.objects.OperationResult;
import p12f.exe.pasarelapagos.objects.security.SecurityContext;
import p12f.exe.pasarelapagos.paymentrequest.PaymentRequestData;
import p12f.exe.pasarelapagos.paymentrequest.PeticionPago;
import p12f.exe.pasarelapagos.paymentrequest.ResolutionRequestData;
import standin.PaymentGatewayStandIn;

public class P12DSIPCAManagerTest {

	private final SecurityContext ctx = new SecurityContext();
	private final P12DSIPCAManager sipca = new P12DSIPCAManager("sipca");
	private final P12DInternalSIPCAManager internal = new P12DInternalSIPCAManager("internalSipca");

	/**
	 * Builds a payment with the given reference, registers it in the internal registry and gives
	 * back the id the helper assigned; the tests below expect such a freshly registered payment to
	 * have a null status.
	 */
	private String registrar(final String referencia) {
		PeticionPago peticionPago = GeneratePaymentHelper.generatePeticionPago507("SIP", "502", referencia, "20261231", "100", null);
		internal.createRegistry(ctx, peticionPago);
		return peticionPago.id;
	}

	/**
	 * Only pagoID is filled; validacion stays null in every refund and enforce call of these
	 * tests.
	 */
	private static ResolutionRequestData resolucion(final String pagoID) {
		ResolutionRequestData data = new ResolutionRequestData();
		data.pagoID = pagoID;
		return data;
	}

	@Test
	public void cancelByIdReturnsThePaymentXmlAndRefusesASecondCancel() throws Exception {
		String id = registrar("C1");

		OperationResult first = sipca.cancelPayment(ctx, id);
		assertTrue(first.resultado.resultadoOK);
		// The success value is the cancelled payment's XML, which must read back as a PeticionPago
		// with the same id.
		assertEquals(id, ((PeticionPago) PeticionPago.getObject(first.resultado.returnValue)).id);
		assertEquals("ANULADO", internal.getStatus(ctx, id));

		// Cancelling a payment that is already ANULADO must fail, with its id in the message.
		OperationResult second = sipca.cancelPayment(ctx, id);
		assertFalse(second.resultado.resultadoOK);
		assertTrue(second.resultado.returnValue.contains(id));
	}

	@Test
	public void unknownPaymentFails() {
		OperationResult result = sipca.cancelPayment(ctx, "NOPE-1");
		assertFalse(result.resultado.resultadoOK);
		assertTrue(result.resultado.returnValue.contains("NOPE-1"));
		// A refund of an unknown id must fail in the same way, without throwing.
		assertFalse(sipca.refundPayment(ctx, resolucion("NOPE-2")).resultado.resultadoOK);
	}

	@Test
	public void cancelOfPaymentRequestDataCancelsEachPaymentOrNoneWhenOneIsUnknown() {
		// Request data holding two payments, references D1 and D2, each registered on its own so
		// that the grouped cancel finds both.
		PaymentRequestData data = GeneratePaymentHelper.generatePaymentRequestData("SIP$502$D1$20261231$1#SIP$502$D2$20261231$2");
		for (Object peticionPago : data.peticionesPago.values()) internal.createRegistry(ctx, (PeticionPago) peticionPago);

		assertTrue(sipca.cancelPayment(ctx, data).resultado.resultadoOK);
		assertTrue(internal.hasStatus_ANULADO(ctx, "9050794SIP-502D1"));
		assertTrue(internal.hasStatus_ANULADO(ctx, "9050794SIP-502D2"));

		// D3 is registered but D4 is not: cancelling both must fail, name the D4 id, and leave D3
		// with no status, so a group is cancelled whole or not at all.
		String known = registrar("D3");
		PaymentRequestData mixed = GeneratePaymentHelper.generatePaymentRequestData("SIP$502$D3$20261231$1#SIP$502$D4$20261231$2");
		OperationResult result = sipca.cancelPayment(ctx, mixed);
		assertFalse(result.resultado.resultadoOK);
		assertTrue(result.resultado.returnValue.contains("9050794SIP-502D4"));
		assertNull(internal.getStatus(ctx, known));
	}

	@Test
	public void refundOnlyAPaidPayment() {
		String pagado = registrar("R1");
		String noPagado = registrar("R2");
		PaymentGatewayStandIn.pay(pagado, "BANK", "CARD");

		assertTrue(sipca.refundPayment(ctx, resolucion(pagado)).resultado.resultadoOK);
		assertEquals("DEVUELTO", internal.getStatus(ctx, pagado));

		// Refunding the unpaid R2 fails and gives it no status.
		assertFalse(sipca.refundPayment(ctx, resolucion(noPagado)).resultado.resultadoOK);
		assertNull(internal.getStatus(ctx, noPagado));
	}

	@Test
	public void enforceRefusesPaidAndCancelledPayments() {
		String pendiente = registrar("E1");
		String pagado = registrar("E2");
		String anulado = registrar("E3");
		PaymentGatewayStandIn.pay(pagado, "BANK", "CARD");
		// E3 is cancelled directly in the internal registry, so only E1 is still pending when
		// enforce runs.
		internal.cancelPayment(ctx, anulado);

		OperationResult result = sipca.enforcePayment(ctx, resolucion(pendiente));
		assertTrue(result.resultado.resultadoOK);
		assertTrue(result.resultado.returnValue.contains(pendiente));
		assertEquals("EJECUTADO", internal.getStatus(ctx, pendiente));
		// Enforcing a paid or a cancelled payment fails, and the cancelled one keeps its ANULADO
		// status.
		assertFalse(sipca.enforcePayment(ctx, resolucion(pagado)).resultado.resultadoOK);
		assertFalse(sipca.enforcePayment(ctx, resolucion(anulado)).resultado.resultadoOK);
		assertEquals("ANULADO", internal.getStatus(ctx, anulado));
	}

	@Test
	public void unconfiguredBzdFailsNamingIt() {
		// A manager built on a bzd name with no configured delegate must report a failure whose
		// message contains that name, not throw.
		OperationResult result = new P12DSIPCAManager("noSuchBzd").cancelPayment(ctx, "x");
		assertFalse(result.resultado.resultadoOK);
		assertTrue(result.resultado.returnValue.contains("noSuchBzd"));
	}
}
