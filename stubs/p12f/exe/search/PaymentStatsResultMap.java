/*
 * Stand-in for the gateway's data object PaymentStatsResultMap (outside code that can't be had here): the
 * members that this library uses, as public fields.
 */
package p12f.exe.search;

import java.util.HashMap;

public class PaymentStatsResultMap
	 extends HashMap {
	// group key -> Integer count
}
