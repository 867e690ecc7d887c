package p12d.exe.pasarelapagos.services.sipca;

import com.ejie.r01f.businessdelegate.R01FBaseAPI;

/**
 * Base of P12DSIPCAManager: its business delegate is the P12DSIPCAManagerBzd named by bzdName.
 */
public class P12DSIPCAManagerBaseAPI
	 extends R01FBaseAPI {

	public P12DSIPCAManagerBaseAPI(final String bzdName) {
		super(bzdName);
	}
}
