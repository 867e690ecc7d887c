/*
 * Stand-in for the r01f framework's BzdConfigException (outside code that can't be had here):
 * the business delegate named by an API could not be configured.
 */
package com.ejie.r01f.businessdelegate;

public class BzdConfigException
	 extends Exception {

	public BzdConfigException(final String message) {
		super(message);
	}

	public String getDetailedMessage() {
		return this.getMessage();
	}
}
