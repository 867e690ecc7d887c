/*
 * Builds format 507 payment requests from plain strings, either one at a time or from a packed
 * string holding several payments. generatePeticionPago507 fills the payment data with a fixed
 * CPR, a single active period keyed periodoNormal and a fixed application code with Spanish and
 * Basque descriptions. Both generatePaymentRequestData overloads attach an empty Expediente to
 * each request and store it in peticionesPago under the request id.
 */
package p12d.exe.generarpago.mobile.helpers;

import java.util.HashMap;
import java.util.Map;
import java.util.StringTokenizer;

import p12f.exe.pasarelapagos.objects.DatosPago;
import p12f.exe.pasarelapagos.objects.Expediente;
import p12f.exe.pasarelapagos.objects.PeriodoPago;
import p12f.exe.pasarelapagos.paymentrequest.Aplicacion;
import p12f.exe.pasarelapagos.paymentrequest.PaymentRequestData;
import p12f.exe.pasarelapagos.paymentrequest.PeticionPago;

public class GeneratePaymentHelper {

	/**
	 * Throws NumberFormatException if sufijo is not an int or importe is not a long, before any
	 * request is returned.
	 */
	public static PeticionPago generatePeticionPago507(String emisor, 
												       String sufijo, 
												       String referencia,
												       String identificacion,
												       String importe,
												       String iva) {

		PeticionPago peticionPago = new PeticionPago();
		
		DatosPago datosPeticionPago = new DatosPago();
		datosPeticionPago.formato = "507";
		// The issuer and suffix are joined with a hyphen, e.g. emisor "123" and sufijo "501" give
		// "123-501".
		datosPeticionPago.emisor = emisor + "-" + sufijo;
		datosPeticionPago.cpr = "9050794";
		datosPeticionPago.validar = 1;
		datosPeticionPago.tipo = sufijo;
		datosPeticionPago.referencia = referencia;

		datosPeticionPago.periodosPago = new HashMap<String,PeriodoPago>();
		PeriodoPago periodoPago = new PeriodoPago();
		periodoPago.id = "periodoNormal";
		periodoPago.identificacion = identificacion;
		
		// Suffixes of 500 or more also take identificacion as the period end date: sufijo "501"
		// sets fechaFin, "200" leaves it unset.
		if (Integer.parseInt(sufijo) >= 500)
			periodoPago.fechaFin = identificacion;
		
		periodoPago.activo = true;
	
		periodoPago.importe = Long.parseLong(importe);
	
		datosPeticionPago.periodosPago.put(periodoPago.id,periodoPago);
		peticionPago.datosPago = datosPeticionPago;

		// The id is CPR, then issuer-suffix, then reference, e.g. "9050794" + "123-501" + "R1"
		// gives "9050794123-501R1"; it is the key used in peticionesPago.
		peticionPago.id = datosPeticionPago.cpr + datosPeticionPago.emisor + datosPeticionPago.referencia;

	    Aplicacion app = new Aplicacion();
	    app.codigo = "z99";
	    
	    Map descripciones = new HashMap();
		descripciones.put("es","Aplicacion de Prueba");
		descripciones.put("eu","Aplicacion de Prueba");
		
		peticionPago.id = datosPeticionPago.cpr + datosPeticionPago.emisor + datosPeticionPago.referencia;
		peticionPago.aplicacion = app;
		peticionPago.datosPago = datosPeticionPago;
		peticionPago.descripcion = descripciones;

		return peticionPago;
		
	}

	/**
	 * Payments are separated by '#' and fields by '$', in the order emisor, sufijo, referencia,
	 * identificacion, importe; fields past the fifth are ignored. Fewer than five fields throws
	 * NoSuchElementException. An empty string yields an empty result.
	 */
	public static PaymentRequestData generatePaymentRequestData(String pagos) {
		
		PaymentRequestData paymentRequestData = new PaymentRequestData();
		

		StringTokenizer pagosTokenizer = new StringTokenizer(pagos,"#");
		
		while (pagosTokenizer.hasMoreTokens()) {

			String token = pagosTokenizer.nextToken();
			// StringTokenizer skips empty tokens, so "a$$b" yields two fields, not three, and
			// every later field shifts left.
			StringTokenizer pagoTokenizer = new StringTokenizer(token,"$");

			String emisor = pagoTokenizer.nextToken();
			String sufijo = pagoTokenizer.nextToken();
			String referencia = pagoTokenizer.nextToken();
			String identificacion = pagoTokenizer.nextToken();
			String importeAux = pagoTokenizer.nextToken();
			// Strips leading zeros but keeps the last digit: "00120" becomes "120" and "000"
			// becomes "0", which Long.parseLong still accepts.
			String importe = importeAux.replaceFirst("^0+(?!$)", "");
			
			PeticionPago peticionPago = generatePeticionPago507(emisor,sufijo,referencia,identificacion,importe,null);
			
			Expediente expediente = new Expediente();
		
			peticionPago.expediente = expediente;
			
			// Two payments producing the same id share one map key, so only the later one is kept.
			paymentRequestData.peticionesPago.put(peticionPago.id,peticionPago);
			
		}
		
		return paymentRequestData;
	}
	
	/**
	 * Single-payment form: builds one request from separate fields and wraps it the same way as
	 * the packed-string overload.
	 */
	public static PaymentRequestData generatePaymentRequestData(String emisor, 
																String sufijo, 
																String referencia,
																String identificacion,
																String importe,
																String iva) {
		
		PaymentRequestData paymentRequestData = new PaymentRequestData();

		
		PeticionPago peticionPago = generatePeticionPago507(emisor,sufijo,referencia,identificacion,importe,null);
		
		Expediente expediente = new Expediente();
	
		peticionPago.expediente = expediente;
		
		paymentRequestData.peticionesPago.put(peticionPago.id,peticionPago);
		
		return paymentRequestData;
	}


    
}
