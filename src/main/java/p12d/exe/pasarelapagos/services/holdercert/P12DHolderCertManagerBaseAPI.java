package p12d.exe.pasarelapagos.services.holdercert;

import com.ejie.r01f.businessdelegate.R01FBaseAPI;

/**
 * Base of P12DHolderCertManagerAPI: its business delegate is the P12DHolderCertManagerBzd named by bzdName.
 */
public class P12DHolderCertManagerBaseAPI
	 extends R01FBaseAPI {

	public P12DHolderCertManagerBaseAPI(final String bzdName) {
		super(bzdName);
	}
}
