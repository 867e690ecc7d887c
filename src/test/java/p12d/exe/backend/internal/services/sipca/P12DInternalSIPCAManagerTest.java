/*
 * Checks P12DInternalSIPCAManager through the delegate named internalSipca. Payments are built by
 * GeneratePaymentHelper and registered, then statuses are set, checked and read back, the cancel,
 * refund and enforce operations are tied to the status each leaves, an unregistered id is shown to
 * keep no status, and a manager whose delegate cannot be configured is shown to fail on every
 * call. All tests share one SecurityContext and one manager, and each registers payments under its
 * own references.
 */
package p12d.exe.backend.internal.services.sipca;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import com.ejie.r01f.businessdelegate.BzdConfigException;

import p12d.exe.generarpago.mobile.helpers.GeneratePaymentHelper;
import p12f.exe.pasarelapagos.objects.security.SecurityContext;
import p12f.exe.pasarelapagos.paymentrequest.PeticionPago;
import p12f.exe.pasarelapagos.paymentrequest.ResolutionRequestData;

public class P12DInternalSIPCAManagerTest {

	private final SecurityContext ctx = new SecurityContext();
	private final P12DInternalSIPCAManager internal = new P12DInternalSIPCAManager("internalSipca");

	/**
	 * Builds a request with fixed fields and the given reference, then registers it; statuses only
	 * stick once the registry exists, as unregisteredPaymentHasNoStatus shows.
	 */
	private PeticionPago registrar(final String referencia) {
		PeticionPago peticionPago = GeneratePaymentHelper.generatePeticionPago507("INT", "100", referencia, "ID", "10", null);
		internal.createRegistry(ctx, peticionPago);
		return peticionPago;
	}

	/**
	 * Only pagoID is filled, which is all refundPayment and enforcePayment need here to find the
	 * payment.
	 */
	private static ResolutionRequestData resolucion(final String pagoID) {
		ResolutionRequestData data = new ResolutionRequestData();
		data.pagoID = pagoID;
		return data;
	}

	@Test
	public void statusesAreSetReadAndKeptInTheOrderReached() {
		String id = registrar("S1").id;
		// A freshly registered payment has no status yet, so getStatus gives null.
		assertNull(internal.getStatus(ctx, id));

		internal.setStatus_NO_PASADO(ctx, id);
		assertTrue(internal.hasStatus_NO_PASADO(ctx, id));
		internal.setStatus_PASADO(ctx, id);
		assertTrue(internal.hasStatus_PASADO(ctx, id));
		// Moving to PASADO turns the check for the earlier NO_PASADO false: only the latest status
		// answers true.
		assertFalse(internal.hasStatus_NO_PASADO(ctx, id));
		internal.setStatus_DEVUELTO(ctx, id);
		assertTrue(internal.hasStatus_DEVUELTO(ctx, id));
		internal.setStatus_EJECUTADO(ctx, id);
		assertTrue(internal.hasStatus_EJECUTADO(ctx, id));
		internal.setStatus_ANULADO(ctx, id);
		assertTrue(internal.hasStatus_ANULADO(ctx, id));
		assertEquals("ANULADO", internal.getStatus(ctx, id));

		// The key order proves that getSIPCAState keeps every status reached in the order set,
		// while getStatus gives only the last one.
		assertEquals(Arrays.asList("NO_PASADO", "PASADO", "DEVUELTO", "EJECUTADO", "ANULADO"),
					 new ArrayList(internal.getSIPCAState(ctx, id).keySet()));
	}

	@Test
	public void cancelRefundAndEnforceChangeTheStatus() {
		PeticionPago porPeticion = registrar("O1");
		String porId = registrar("O2").id;
		String devuelto = registrar("O3").id;
		String ejecutado = registrar("O4").id;

		// Both cancelPayment forms are covered, one by the request object and one by its id.
		internal.cancelPayment(ctx, porPeticion);
		internal.cancelPayment(ctx, porId);
		internal.refundPayment(ctx, resolucion(devuelto));
		internal.enforcePayment(ctx, resolucion(ejecutado));

		assertEquals("ANULADO", internal.getStatus(ctx, porPeticion.id));
		assertEquals("ANULADO", internal.getStatus(ctx, porId));
		assertEquals("DEVUELTO", internal.getStatus(ctx, devuelto));
		assertEquals("EJECUTADO", internal.getStatus(ctx, ejecutado));
	}

	@Test
	public void unregisteredPaymentHasNoStatus() {
		// Setting a status on an id with no registry must not throw; it is expected to leave
		// nothing behind.
		internal.setStatus_PASADO(ctx, "UNREGISTERED");

		assertNull(internal.getStatus(ctx, "UNREGISTERED"));
		assertFalse(internal.hasStatus_PASADO(ctx, "UNREGISTERED"));
		assertTrue(internal.getSIPCAState(ctx, "UNREGISTERED").isEmpty());
	}

	@Test
	public void everyCallFailsWhenTheDelegateCannotBeConfigured() {
		// Building the manager with an unconfigured delegate name succeeds; only its calls are
		// expected to fail.
		P12DInternalSIPCAManager unconfigured = new P12DInternalSIPCAManager("unconfigured");
		List<Runnable> calls = Arrays.asList(
			() -> unconfigured.createRegistry(ctx, new PeticionPago()),
			() -> unconfigured.cancelPayment(ctx, new PeticionPago()),
			() -> unconfigured.cancelPayment(ctx, "P"),
			() -> unconfigured.refundPayment(ctx, resolucion("P")),
			() -> unconfigured.enforcePayment(ctx, resolucion("P")),
			() -> unconfigured.getStatus(ctx, "P"),
			() -> unconfigured.setStatus_PASADO(ctx, "P"),
			() -> unconfigured.setStatus_NO_PASADO(ctx, "P"),
			() -> unconfigured.setStatus_ANULADO(ctx, "P"),
			() -> unconfigured.setStatus_DEVUELTO(ctx, "P"),
			() -> unconfigured.setStatus_EJECUTADO(ctx, "P"),
			() -> unconfigured.hasStatus_PASADO(ctx, "P"),
			() -> unconfigured.hasStatus_NO_PASADO(ctx, "P"),
			() -> unconfigured.hasStatus_ANULADO(ctx, "P"),
			() -> unconfigured.hasStatus_DEVUELTO(ctx, "P"),
			() -> unconfigured.hasStatus_EJECUTADO(ctx, "P"),
			() -> unconfigured.getSIPCAState(ctx, "P"));
		// Each of the 17 calls must throw IllegalStateException caused by BzdConfigException; the
		// index in the failure message names the call that returned normally.
		for (int i = 0; i < calls.size(); i++) {
			try {
				calls.get(i).run();
				fail("call " + i + " returned normally");
			} catch (IllegalStateException e) {
				assertTrue(e.getCause() instanceof BzdConfigException);
			}
		}
	}
}
