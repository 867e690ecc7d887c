/*
 * Stand-in for the gateway's data object RegistryItem (outside code that can't be had here): the
 * members that this library uses, as public fields.
 */
package p12f.exe.thirdsgateway.objects;

public class RegistryItem {
	public String thirdId;
	public String variableId;
	public String valor;
}
