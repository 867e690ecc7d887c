/*
 * Stand-in for the gateway's PaymentRequestException (outside code that can't be had here): a payment
 * request that the gateway cannot carry out.
 */
package p12f.exe.pasarelapagos.exceptions;

public class PaymentRequestException
	 extends Exception {
	public PaymentRequestException(final String message) {
		super(message);
	}

	public String getDetailedMessage() {
		return this.getMessage();
	}
}
