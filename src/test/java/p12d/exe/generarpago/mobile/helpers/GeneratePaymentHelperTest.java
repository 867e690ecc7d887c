/*
 * Checks how GeneratePaymentHelper turns a pagos string into payment requests: entries are split
 * by # and fields by $, each entry giving one PeticionPago stored under an id made of a fixed
 * prefix, emitter, type and reference.
 */
package p12d.exe.generarpago.mobile.helpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.NoSuchElementException;

import org.junit.Test;

import p12f.exe.pasarelapagos.objects.PeriodoPago;
import p12f.exe.pasarelapagos.paymentrequest.PaymentRequestData;
import p12f.exe.pasarelapagos.paymentrequest.PeticionPago;

public class GeneratePaymentHelperTest {

	/**
	 * Amounts and dates sit on the periodoNormal period of the request's datosPago.
	 */
	private static PeriodoPago periodo(final PeticionPago peticionPago) {
		return (PeriodoPago) peticionPago.datosPago.periodosPago.get("periodoNormal");
	}

	@Test
	public void pagosStringGivesOnePaymentPerEntryKeyedById() {
		// E1$502$R1$20261231$000150 gives emisor E1-502, tipo 502, importe 150 from 000150 and
		// fechaFin 20261231; in the second entry the fourth field ID2 lands in identificacion,
		// fechaFin stays null and amount 0 gives importe 0.
		PaymentRequestData data = GeneratePaymentHelper.generatePaymentRequestData("E1$502$R1$20261231$000150#E2$100$R2$ID2$0");

		assertEquals(2, data.peticionesPago.size());
		PeticionPago primero = (PeticionPago) data.peticionesPago.get("9050794E1-502R1");
		assertEquals("E1-502", primero.datosPago.emisor);
		assertEquals("502", primero.datosPago.tipo);
		assertEquals(150L, periodo(primero).importe);
		assertEquals("20261231", periodo(primero).fechaFin);

		PeticionPago segundo = (PeticionPago) data.peticionesPago.get("9050794E2-100R2");
		assertEquals("E2-100", segundo.datosPago.emisor);
		assertEquals(0L, periodo(segundo).importe);
		assertEquals("ID2", periodo(segundo).identificacion);
		assertNull(periodo(segundo).fechaFin);
	}

	@Test
	public void sixArgumentFormGivesOnePayment() {
		PaymentRequestData data = GeneratePaymentHelper.generatePaymentRequestData("E3", "501", "R3", "20270101", "42", null);

		assertEquals(1, data.peticionesPago.size());
		assertEquals(42L, periodo((PeticionPago) data.peticionesPago.get("9050794E3-501R3")).importe);
	}

	/**
	 * An entry with only four of the five fields makes the helper throw NoSuchElementException.
	 */
	@Test(expected = NoSuchElementException.class)
	public void entryWithFewerThanFiveFieldsFails() {
		GeneratePaymentHelper.generatePaymentRequestData("E1$502$R1$20261231");
	}
}
