package p12d.exe.thirdsgateway.services;

import com.ejie.r01f.businessdelegate.R01FBaseAPI;

/**
 * Base of P12DThirdsGatewayManagerAPI: its business delegate is the P12DThirdsGatewayManagerBzd named by bzdName.
 */
public class P12DThirdsGatewayManagerBaseAPI
	 extends R01FBaseAPI {

	public P12DThirdsGatewayManagerBaseAPI(final String bzdName) {
		super(bzdName);
	}
}
