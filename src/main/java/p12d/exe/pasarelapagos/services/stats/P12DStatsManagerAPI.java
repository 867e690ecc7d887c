/*
 * Client-side facade for payment searches and statistics. Each public method writes a trace line,
 * obtains the stats business delegate from the base class through getBzd, and forwards its
 * arguments unchanged to the matching doExec call. A delegate configuration failure is printed to
 * standard error and turned into a null return, so callers must null-check every result.
 */
package p12d.exe.pasarelapagos.services.stats;

import com.ejie.r01f.businessdelegate.BzdConfigException;
import com.ejie.r01f.log.R01FLog;

import java.util.Date;
import java.util.Hashtable;
import java.util.List;

import p12f.exe.search.PaymentQuery;
import p12f.exe.search.PaymentStatsResultMap;

public class P12DStatsManagerAPI
	 extends P12DStatsManagerBaseAPI
  {		
	public P12DStatsManagerAPI(final String sipcaBZD)
	  {
		super(sipcaBZD);
	  }
	
	/**
	 * Returns the delegate's list as is, or null when the delegate cannot be configured.
	 */
	public List search(PaymentQuery paymentQuery)
	  {
		R01FLog.to("p12dt.searchAPI").finest(">>>>>>>>>>>>>>>>>>>>> CLIENT : P12DStatsManagerAPI.search <<<<<<<<<<<<<<<<<");				  
		
		try
		  {
			// The cast ties this API to a P12DStatsManagerBzd delegate. A different configured
			// type throws ClassCastException, which the catch below does not handle.
			P12DStatsManagerBzd bd = (P12DStatsManagerBzd) getBzd();

			return bd.doExecSearch(paymentQuery);			  
		  }
		catch (BzdConfigException e)
		  {
			// Only the stack trace records the cause. The null return carries no detail, and this
			// failure is not written to the p12dt.searchAPI log.
			e.printStackTrace();
			return null;
		  }		
	  }
	
	/**
	 * Takes explicit filters and returns a raw Hashtable, whereas the PaymentQuery overloads
	 * return PaymentStatsResultMap.
	 */
	public Hashtable getPagosAdminStats(String idAdmin, String tributo, Date dateFrom, Date dateTo)
	  {
		R01FLog.to("p12dt.searchAPI").finest(">>>>>>>>>>>>>>>>>>>>> CLIENT : P12DStatsManagerAPI.search <<<<<<<<<<<<<<<<<");				  
		
		try
		  {
			P12DStatsManagerBzd bd = (P12DStatsManagerBzd) getBzd();

			return bd.doExecGetPagosAdminStats(idAdmin, tributo, dateFrom, dateTo);			  
		  }
		catch (BzdConfigException e)
		  {
			e.printStackTrace();
			return null;
		  }		
				  		  
	  }	
	
	public PaymentStatsResultMap getPagosAdminStats(final PaymentQuery paymentQuery)
	  {
	    // Fixes the detail level to "00" and reuses the two-argument overload, so it shares that
	    // overload's null-on-failure behaviour.
	    return getPagosAdminStats(paymentQuery,"00");				  
	  }
	
	public PaymentStatsResultMap getPagosAdminStats(final PaymentQuery paymentQuery, final String detalle)
	  {
		R01FLog.to("p12dt.searchAPI").finest(">>>>>>>>>>>>>>>>>>>>> CLIENT : P12DStatsManagerAPI.search <<<<<<<<<<<<<<<<<");				  
		
		try
		  {
			P12DStatsManagerBzd bd = (P12DStatsManagerBzd) getBzd();

			return bd.doExecGetPagosAdminStats(paymentQuery, detalle);			  
		  }
		catch (BzdConfigException e)
		  {
			e.printStackTrace();
			return null;
		  }		
				  		  
	  }
	/**
	 * bMultiple is forwarded untouched to the delegate. This class gives it no meaning of its own.
	 */
	public PaymentStatsResultMap getPagosAdminStats(final PaymentQuery paymentQuery, final String detalle, final boolean bMultiple)
	  {
		R01FLog.to("p12dt.searchAPI").finest(">>>>>>>>>>>>>>>>>>>>> CLIENT : P12DStatsManagerAPI.search <<<<<<<<<<<<<<<<<");				  
		
		try
		  {
			P12DStatsManagerBzd bd = (P12DStatsManagerBzd) getBzd();

			return bd.doExecGetPagosAdminStats(paymentQuery, detalle, bMultiple);			  
		  }
		catch (BzdConfigException e)
		  {
			e.printStackTrace();
			return null;
		  }		
				  		  
	  }

	/**
	 * The argument order here is idFinantialOrg, dates, idAdmin, unlike getPagosAdminStats
	 * (idAdmin, tributo, dates). Both pass their arguments straight through, so a swapped argument
	 * is not caught here.
	 */
	public Hashtable getFinantialStats(String idFinantialOrg, Date dateFrom, Date dateTo, String idAdmin)
	  {
		R01FLog.to("p12dt.searchAPI").finest(">>>>>>>>>>>>>>>>>>>>> CLIENT : P12DStatsManagerAPI.search <<<<<<<<<<<<<<<<<");				  
		
		try
		  {
			P12DStatsManagerBzd bd = (P12DStatsManagerBzd) getBzd();

			return bd.doExecGetPagosFinantialOrgStats(idFinantialOrg, dateFrom, dateTo, idAdmin);			  
		  }
		catch (BzdConfigException e)
		  {
			e.printStackTrace();
			return null;
		  }		
				  		  
	  }

	public PaymentStatsResultMap getFinantialStats(final PaymentQuery paymentQuery)
	  {
		R01FLog.to("p12dt.searchAPI").finest(">>>>>>>>>>>>>>>>>>>>> CLIENT : P12DStatsManagerAPI.search <<<<<<<<<<<<<<<<<");				  
		
		try
		  {
			P12DStatsManagerBzd bd = (P12DStatsManagerBzd) getBzd();

			return bd.doExecGetPagosFinantialOrgStats(paymentQuery);			  
		  }
		catch (BzdConfigException e)
		  {
			e.printStackTrace();
			return null;
		  }		
				  		  
	  }	

	/**
	 * The status, date and mode statistics methods are identical wrappers apart from the delegate
	 * operation called, so any change to error handling must be repeated in each.
	 */
	public PaymentStatsResultMap getPaymentStatusStats(final PaymentQuery paymentQuery)
	  {
		R01FLog.to("p12dt.searchAPI").finest(">>>>>>>>>>>>>>>>>>>>> CLIENT : P12DStatsManagerAPI.search <<<<<<<<<<<<<<<<<");				  
		
		try
		  {
			P12DStatsManagerBzd bd = (P12DStatsManagerBzd) getBzd();

			return bd.doExecGetPaymentStatusStats(paymentQuery);			  
		  }
		catch (BzdConfigException e)
		  {
			e.printStackTrace();
			return null;
		  }		
				  		  
	  }

	public PaymentStatsResultMap getPaymentDateStats(final PaymentQuery paymentQuery)
	  {
		R01FLog.to("p12dt.searchAPI").finest(">>>>>>>>>>>>>>>>>>>>> CLIENT : P12DStatsManagerAPI.search <<<<<<<<<<<<<<<<<");				  
		
		try
		  {
			P12DStatsManagerBzd bd = (P12DStatsManagerBzd) getBzd();

			return bd.doExecGetPaymentDateStats(paymentQuery);			  
		  }
		catch (BzdConfigException e)
		  {
			e.printStackTrace();
			return null;
		  }		
				  		  
	  }
	
	/**
	 * Returns null on configuration failure, like every other method here, so a caller cannot tell
	 * that apart from a delegate that itself returned null.
	 */
	public PaymentStatsResultMap getPaymentModeStats(final PaymentQuery paymentQuery)
	  {
		R01FLog.to("p12dt.searchAPI").finest(">>>>>>>>>>>>>>>>>>>>> CLIENT : P12DStatsManagerAPI.search <<<<<<<<<<<<<<<<<");				  
		
		try
		  {
			P12DStatsManagerBzd bd = (P12DStatsManagerBzd) getBzd();

			return bd.doExecGetPaymentModeStats(paymentQuery);			  
		  }
		catch (BzdConfigException e)
		  {
			e.printStackTrace();
			return null;
		  }		
				  		  
	  }	  
}
