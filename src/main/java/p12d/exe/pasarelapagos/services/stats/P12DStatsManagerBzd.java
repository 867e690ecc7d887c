/*
 * Declares the searches and counts behind P12DStatsManagerAPI. Most forms take a PaymentQuery and
 * return a PaymentStatsResultMap, counting per admin, organization, status, date or payment mode;
 * the two older per-admin and per-organization forms take ids and a date range and return a
 * Hashtable instead.
 */
package p12d.exe.pasarelapagos.services.stats;

import java.util.Date;
import java.util.Hashtable;
import java.util.List;

import p12f.exe.search.PaymentQuery;
import p12f.exe.search.PaymentStatsResultMap;

/**
 * Business delegate of P12DStatsManagerAPI: searches payments and counts them per admin, financial
 * organization, status, date and payment mode.
 */
public interface P12DStatsManagerBzd {

	List doExecSearch(PaymentQuery paymentQuery);

	Hashtable doExecGetPagosAdminStats(String idAdmin, String tributo, Date dateFrom, Date dateTo);

	PaymentStatsResultMap doExecGetPagosAdminStats(PaymentQuery paymentQuery, String detalle);

	PaymentStatsResultMap doExecGetPagosAdminStats(PaymentQuery paymentQuery, String detalle, boolean bMultiple);

	Hashtable doExecGetPagosFinantialOrgStats(String idFinantialOrg, Date dateFrom, Date dateTo, String idAdmin);

	PaymentStatsResultMap doExecGetPagosFinantialOrgStats(PaymentQuery paymentQuery);

	PaymentStatsResultMap doExecGetPaymentStatusStats(PaymentQuery paymentQuery);

	PaymentStatsResultMap doExecGetPaymentDateStats(PaymentQuery paymentQuery);

	PaymentStatsResultMap doExecGetPaymentModeStats(PaymentQuery paymentQuery);
}
