/*
 * Stand-in for the gateway's data object PaymentRequestData (outside code that can't be had here): the
 * members that this library uses, as public fields.
 */
package p12f.exe.pasarelapagos.paymentrequest;

import java.util.HashMap;
import java.util.Map;

public class PaymentRequestData {
	/** id -> PeticionPago */
	public Map peticionesPago = new HashMap();
}
