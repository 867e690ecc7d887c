package p12d.exe.pasarelapagos.services.stats;

import com.ejie.r01f.businessdelegate.R01FBaseAPI;

/**
 * Base of P12DStatsManagerAPI: its business delegate is the P12DStatsManagerBzd named by bzdName.
 */
public class P12DStatsManagerBaseAPI
	 extends R01FBaseAPI {

	public P12DStatsManagerBaseAPI(final String bzdName) {
		super(bzdName);
	}
}
