package p12d.exe.pasarelapagos.services.stats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

import p12d.exe.backend.internal.services.sipca.P12DInternalSIPCAManager;
import p12d.exe.generarpago.mobile.helpers.GeneratePaymentHelper;
import p12f.exe.pasarelapagos.objects.security.SecurityContext;
import p12f.exe.pasarelapagos.paymentrequest.PeticionPago;
import p12f.exe.search.PaymentQuery;
import standin.PaymentGatewayStandIn;

public class P12DStatsManagerAPITest {

	private final SecurityContext ctx = new SecurityContext();
	private final P12DStatsManagerAPI stats = new P12DStatsManagerAPI("stats");
	private final P12DInternalSIPCAManager internal = new P12DInternalSIPCAManager("internalSipca");

	/**
	 * Registers a payment under the given admin code and second code and returns its id; the
	 * search test below expects these two codes to be matched by a query's idAdmin and tributo.
	 */
	private String registrar(final String admin, final String sufijo, final String referencia) {
		PeticionPago peticionPago = GeneratePaymentHelper.generatePeticionPago507(admin, sufijo, referencia, "ID", "10", null);
		internal.createRegistry(ctx, peticionPago);
		return peticionPago.id;
	}

	private static PaymentQuery query(final String idAdmin, final String tributo) {
		PaymentQuery query = new PaymentQuery();
		query.idAdmin = idAdmin;
		query.tributo = tributo;
		return query;
	}

	/**
	 * Builds an expected map from alternating key and count arguments, storing each count as an
	 * Integer because Map equality compares values with equals and an Integer never equals a Long;
	 * mapa("A", 1, "B", 2) gives {A=1, B=2}, and an odd number of arguments throws
	 * ArrayIndexOutOfBoundsException.
	 */
	private static Map mapa(final Object... claveValor) {
		Map map = new HashMap();
		for (int i = 0; i < claveValor.length; i += 2) map.put(claveValor[i], Integer.valueOf(((Number) claveValor[i + 1]).intValue()));
		return map;
	}

	@Test
	public void searchKeepsThePaymentsThatMatchEachSetField() {
		String a = registrar("SRCH", "100", "A");
		registrar("SRCH", "200", "B");
		registrar("OTHER", "100", "C");

		// Of SRCH/100, SRCH/200 and OTHER/100, only the first matches both set fields.
		List found = stats.search(query("SRCH", "100"));
		assertEquals(1, found.size());
		assertEquals(a, ((PeticionPago) found.get(0)).id);

		PaymentQuery future = query("SRCH", null);
		// A start date one minute ahead excludes every payment just registered.
		future.fechaDesde = new Date(System.currentTimeMillis() + 60000);
		assertTrue(stats.search(future).isEmpty());
	}

	@Test
	public void adminStatsCountPerAdminInBothForms() {
		registrar("ADM1", "100", "A");
		registrar("ADM1", "200", "B");

		// With a date one minute ahead as the fourth argument both ADM1 payments count; as the
		// third argument none do, which gives an empty map.
		assertEquals(mapa("ADM1", 2), stats.getPagosAdminStats("ADM1", null, null, new Date(System.currentTimeMillis() + 60000)));
		// The query form also filters on tributo, so only the 200 payment counts.
		assertEquals(mapa("ADM1", 1), stats.getPagosAdminStats(query("ADM1", "200")));
		assertEquals(mapa(), stats.getPagosAdminStats("ADM1", null, new Date(System.currentTimeMillis() + 60000), null));
	}

	@Test
	public void financialStatsCountPaidPaymentsPerOrgInBothForms() {
		PaymentGatewayStandIn.pay(registrar("FIN1", "100", "A"), "FIN-BANK-1", "CARD");
		PaymentGatewayStandIn.pay(registrar("FIN1", "100", "B"), "FIN-BANK-2", "CARD");
		PaymentGatewayStandIn.pay(registrar("FIN1", "100", "C"), "FIN-BANK-2", "CASH");
		registrar("FIN1", "100", "D");

		// Only paid payments count, grouped by the organization passed to pay: B and C both count
		// for FIN-BANK-2 whatever their mode, and the unpaid D counts nowhere.
		assertEquals(mapa("FIN-BANK-2", 2), stats.getFinantialStats("FIN-BANK-2", null, null, "FIN1"));
		assertEquals(mapa("FIN-BANK-1", 1, "FIN-BANK-2", 2), stats.getFinantialStats(query("FIN1", null)));
	}

	@Test
	public void statusDateAndModeStatsCountTheRegisteredPayments() {
		PaymentGatewayStandIn.pay(registrar("STS1", "100", "A"), "BANK", "CARD");
		PaymentGatewayStandIn.pay(registrar("STS1", "100", "B"), "BANK", "CASH");
		internal.cancelPayment(ctx, registrar("STS1", "100", "C"));
		registrar("STS1", "100", "D");

		// The unpaid D has no status and so appears under no key; the date stats count all four
		// under today's yyyy-MM-dd, while the mode stats count only the two paid ones.
		assertEquals(mapa("PASADO", 2, "ANULADO", 1), stats.getPaymentStatusStats(query("STS1", null)));
		assertEquals(mapa(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), 4), stats.getPaymentDateStats(query("STS1", null)));
		assertEquals(mapa("CARD", 1, "CASH", 1), stats.getPaymentModeStats(query("STS1", null)));
	}

	@Test
	public void unconfiguredBzdGivesNull() {
		// Unlike the SIPCA manager, this API is expected to give null for an unconfigured bzd
		// instead of a failed result.
		assertNull(new P12DStatsManagerAPI("noSuchBzd").search(new PaymentQuery()));
	}
}
