/*
 * Stand-in for the gateway's data object SecurityContext (outside code that can't be had here): the
 * members that this library uses, as public fields.
 */
package p12f.exe.pasarelapagos.objects.security;

public class SecurityContext {
}
