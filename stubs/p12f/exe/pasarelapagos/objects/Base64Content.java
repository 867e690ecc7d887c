/*
 * Stand-in for the gateway's data object Base64Content (outside code that can't be had here): the
 * members that this library uses, as public fields.
 */
package p12f.exe.pasarelapagos.objects;

public class Base64Content {
	/** Base64 of a ZIP whose first entry is a HolderCertDataList's XML. */
	public String content;
}
