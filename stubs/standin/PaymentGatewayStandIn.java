/*
 * Stand-in for the payment gateway server (which can't be had here) behind the SIPCA, internal SIPCA
 * and statistics delegates. It keeps the registered payments in memory, with their status, the date
 * each was registered and the date each status was reached, and computes every answer from them.
 */
package standin;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import p12d.exe.backend.internal.services.sipca.P12DInternalSIPCAManagerBzd;
import p12d.exe.pasarelapagos.services.sipca.P12DSIPCAManagerBzd;
import p12d.exe.pasarelapagos.services.stats.P12DStatsManagerBzd;
import p12f.exe.pasarelapagos.exceptions.PaymentRequestException;
import p12f.exe.pasarelapagos.objects.security.SecurityContext;
import p12f.exe.pasarelapagos.paymentrequest.PaymentRequestData;
import p12f.exe.pasarelapagos.paymentrequest.PeticionPago;
import p12f.exe.pasarelapagos.paymentrequest.ResolutionRequestData;
import p12f.exe.pasarelapagos.paymentrequest.Validacion;
import p12f.exe.search.PaymentQuery;
import p12f.exe.search.PaymentStatsResultMap;

public class PaymentGatewayStandIn
  implements P12DInternalSIPCAManagerBzd, P12DSIPCAManagerBzd, P12DStatsManagerBzd {

	public static final String PASADO = "PASADO";
	public static final String NO_PASADO = "NO_PASADO";
	public static final String ANULADO = "ANULADO";
	public static final String DEVUELTO = "DEVUELTO";
	public static final String EJECUTADO = "EJECUTADO";

	/** A registered payment. */
	private static class Pago {
		PeticionPago peticionPago;
		Date registro = new Date();
		String estado;
		Map estados = new LinkedHashMap();	// status -> date reached, in order
		String entidad;
		String modo;
	}

	private static final Map PAGOS = new LinkedHashMap();	// pagoID -> Pago

	/** Plays the bank that collects a payment: it becomes PASADO through entidad, paid by modo. */
	public static void pay(final String pagoID, final String entidad, final String modo) {
		Pago pago = (Pago) PAGOS.get(pagoID);
		if (pago == null) return;
		setStatus(pagoID, PASADO);
		pago.entidad = entidad;
		pago.modo = modo;
	}

	private static void setStatus(final String pagoID, final String estado) {
		Pago pago = (Pago) PAGOS.get(pagoID);
		if (pago == null) return;
		pago.estado = estado;
		pago.estados.put(estado, new Date());
	}

	private static Pago registered(final String pagoID) throws PaymentRequestException {
		Pago pago = (Pago) PAGOS.get(pagoID);
		if (pago == null) throw new PaymentRequestException("Payment " + pagoID + " is not registered");
		return pago;
	}

	private static Validacion validacion(final boolean valido, final String mensaje) {
		Validacion validacion = new Validacion();
		validacion.valido = valido;
		validacion.mensaje = mensaje;
		return validacion;
	}

	// ---------------------------------------------------------------- internal SIPCA

	public void createRegistry(final SecurityContext ctx, final PeticionPago peticionPago) {
		Pago pago = new Pago();
		pago.peticionPago = peticionPago;
		PAGOS.put(peticionPago.id, pago);
	}

	public void cancelPayment(final SecurityContext ctx, final PeticionPago peticionPago) {
		setStatus(peticionPago.id, ANULADO);
	}

	public void cancelPayment(final SecurityContext ctx, final String pagoID) {
		setStatus(pagoID, ANULADO);
	}

	public void refundPayment(final SecurityContext ctx, final ResolutionRequestData refundRequestData) {
		setStatus(refundRequestData.pagoID, DEVUELTO);
	}

	public void enforcePayment(final SecurityContext ctx, final ResolutionRequestData enforceRequestData) {
		setStatus(enforceRequestData.pagoID, EJECUTADO);
	}

	public String getStatus(final SecurityContext ctx, final String pagoID) {
		Pago pago = (Pago) PAGOS.get(pagoID);
		return pago == null ? null : pago.estado;
	}

	public void setStatus_PASADO(final SecurityContext ctx, final String pagoID) { setStatus(pagoID, PASADO); }

	public void setStatus_NO_PASADO(final SecurityContext ctx, final String pagoID) { setStatus(pagoID, NO_PASADO); }

	public void setStatus_ANULADO(final SecurityContext ctx, final String pagoID) { setStatus(pagoID, ANULADO); }

	public void setStatus_DEVUELTO(final SecurityContext ctx, final String pagoID) { setStatus(pagoID, DEVUELTO); }

	public void setStatus_EJECUTADO(final SecurityContext ctx, final String pagoID) { setStatus(pagoID, EJECUTADO); }

	public boolean hasStatus_PASADO(final SecurityContext ctx, final String pagoID) { return PASADO.equals(getStatus(ctx, pagoID)); }

	public boolean hasStatus_NO_PASADO(final SecurityContext ctx, final String pagoID) { return NO_PASADO.equals(getStatus(ctx, pagoID)); }

	public boolean hasStatus_ANULADO(final SecurityContext ctx, final String pagoID) { return ANULADO.equals(getStatus(ctx, pagoID)); }

	public boolean hasStatus_DEVUELTO(final SecurityContext ctx, final String pagoID) { return DEVUELTO.equals(getStatus(ctx, pagoID)); }

	public boolean hasStatus_EJECUTADO(final SecurityContext ctx, final String pagoID) { return EJECUTADO.equals(getStatus(ctx, pagoID)); }

	public Map getSIPCAState(final SecurityContext ctx, final String pagoID) {
		Pago pago = (Pago) PAGOS.get(pagoID);
		return pago == null ? new LinkedHashMap() : new LinkedHashMap(pago.estados);
	}

	// ---------------------------------------------------------------- public SIPCA

	public void doExecCancelPayment(final SecurityContext ctx, final PaymentRequestData paymentRequestData) throws PaymentRequestException {
		for (Iterator it = paymentRequestData.peticionesPago.keySet().iterator(); it.hasNext(); ) registered((String) it.next());
		for (Iterator it = paymentRequestData.peticionesPago.keySet().iterator(); it.hasNext(); ) setStatus((String) it.next(), ANULADO);
	}

	public PeticionPago doExecCancelPayment(final SecurityContext ctx, final String pagoID) throws PaymentRequestException {
		Pago pago = registered(pagoID);
		if (ANULADO.equals(pago.estado)) {
			pago.peticionPago.validacion = validacion(false, "Payment " + pagoID + " is already cancelled");
		} else {
			setStatus(pagoID, ANULADO);
			pago.peticionPago.validacion = validacion(true, null);
		}
		return pago.peticionPago;
	}

	public ResolutionRequestData doExecRefundPayment(final SecurityContext ctx, final ResolutionRequestData refundRequestData) throws PaymentRequestException {
		Pago pago = registered(refundRequestData.pagoID);
		if (PASADO.equals(pago.estado)) {
			setStatus(refundRequestData.pagoID, DEVUELTO);
			refundRequestData.validacion = validacion(true, null);
		} else {
			refundRequestData.validacion = validacion(false, "Payment " + refundRequestData.pagoID + " is not paid: " + pago.estado);
		}
		return refundRequestData;
	}

	public ResolutionRequestData doExecEnforcePayment(final SecurityContext ctx, final ResolutionRequestData enforceRequestData) throws PaymentRequestException {
		Pago pago = registered(enforceRequestData.pagoID);
		if (PASADO.equals(pago.estado) || ANULADO.equals(pago.estado)) {
			enforceRequestData.validacion = validacion(false, "Payment " + enforceRequestData.pagoID + " cannot be enforced: " + pago.estado);
		} else {
			setStatus(enforceRequestData.pagoID, EJECUTADO);
			enforceRequestData.validacion = validacion(true, null);
		}
		return enforceRequestData;
	}

	// ---------------------------------------------------------------- statistics

	private static String admin(final Pago pago) {
		String emisor = pago.peticionPago.datosPago == null ? null : pago.peticionPago.datosPago.emisor;
		return emisor == null || emisor.indexOf('-') < 0 ? emisor : emisor.substring(0, emisor.indexOf('-'));
	}

	private static String tributo(final Pago pago) {
		return pago.peticionPago.datosPago == null ? null : pago.peticionPago.datosPago.tipo;
	}

	private static boolean matches(final Pago pago, final PaymentQuery query) {
		return (query.idAdmin == null || query.idAdmin.equals(admin(pago)))
			&& (query.tributo == null || query.tributo.equals(tributo(pago)))
			&& (query.entidad == null || query.entidad.equals(pago.entidad))
			&& (query.fechaDesde == null || !pago.registro.before(query.fechaDesde))
			&& (query.fechaHasta == null || !pago.registro.after(query.fechaHasta));
	}

	private static PaymentQuery query(final String idAdmin, final String tributo, final String entidad, final Date dateFrom, final Date dateTo) {
		PaymentQuery query = new PaymentQuery();
		query.idAdmin = idAdmin;
		query.tributo = tributo;
		query.entidad = entidad;
		query.fechaDesde = dateFrom;
		query.fechaHasta = dateTo;
		return query;
	}

	/** Counts the payments that match the query per key: admin, entidad, estado, fecha or modo. */
	private static PaymentStatsResultMap count(final PaymentQuery query, final String key) {
		PaymentStatsResultMap result = new PaymentStatsResultMap();
		for (Iterator it = PAGOS.values().iterator(); it.hasNext(); ) {
			Pago pago = (Pago) it.next();
			if (!matches(pago, query)) continue;
			String value = "admin".equals(key) ? admin(pago)
						 : "entidad".equals(key) ? pago.entidad
						 : "estado".equals(key) ? pago.estado
						 : "fecha".equals(key) ? new SimpleDateFormat("yyyy-MM-dd").format(pago.registro)
						 : pago.modo;
			if (value == null) continue;
			Integer n = (Integer) result.get(value);
			result.put(value, Integer.valueOf(n == null ? 1 : n.intValue() + 1));
		}
		return result;
	}

	public List doExecSearch(final PaymentQuery paymentQuery) {
		List result = new ArrayList();
		for (Iterator it = PAGOS.values().iterator(); it.hasNext(); ) {
			Pago pago = (Pago) it.next();
			if (matches(pago, paymentQuery)) result.add(pago.peticionPago);
		}
		return result;
	}

	public Hashtable doExecGetPagosAdminStats(final String idAdmin, final String tributo, final Date dateFrom, final Date dateTo) {
		return new Hashtable(count(query(idAdmin, tributo, null, dateFrom, dateTo), "admin"));
	}

	public PaymentStatsResultMap doExecGetPagosAdminStats(final PaymentQuery paymentQuery, final String detalle) {
		return count(paymentQuery, "admin");
	}

	public PaymentStatsResultMap doExecGetPagosAdminStats(final PaymentQuery paymentQuery, final String detalle, final boolean bMultiple) {
		return count(paymentQuery, "admin");
	}

	public Hashtable doExecGetPagosFinantialOrgStats(final String idFinantialOrg, final Date dateFrom, final Date dateTo, final String idAdmin) {
		return new Hashtable(count(query(idAdmin, null, idFinantialOrg, dateFrom, dateTo), "entidad"));
	}

	public PaymentStatsResultMap doExecGetPagosFinantialOrgStats(final PaymentQuery paymentQuery) {
		return count(paymentQuery, "entidad");
	}

	public PaymentStatsResultMap doExecGetPaymentStatusStats(final PaymentQuery paymentQuery) {
		return count(paymentQuery, "estado");
	}

	public PaymentStatsResultMap doExecGetPaymentDateStats(final PaymentQuery paymentQuery) {
		return count(paymentQuery, "fecha");
	}

	public PaymentStatsResultMap doExecGetPaymentModeStats(final PaymentQuery paymentQuery) {
		return count(paymentQuery, "modo");
	}
}
