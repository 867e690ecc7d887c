/*
 * Stand-in for the r01f framework's XOMarshallerException (outside code that can't be had here):
 * an object could not be turned into XML or read back from it.
 */
package com.ejie.r01f.xml.marshalling;

public class XOMarshallerException
	 extends Exception {

	public XOMarshallerException(final String message, final Throwable cause) {
		super(message, cause);
	}

	public String getDetailedMessage() {
		return this.getMessage() + (this.getCause() != null ? ": " + this.getCause().getMessage() : "");
	}
}
