/*
 * Stand-in for the gateway's data object ThirdsRegistryConfiguration (outside code that can't be had here): the
 * members that this library uses, as public fields.
 */
package p12f.exe.thirdsgateway.objects.config;

public class ThirdsRegistryConfiguration {
	public String id;
}
