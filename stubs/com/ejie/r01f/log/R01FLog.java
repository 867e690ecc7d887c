/*
 * Stand-in for the r01f framework's R01FLog (outside code that can't be had here): named loggers,
 * handed on to java.util.logging.
 */
package com.ejie.r01f.log;

import java.util.logging.Logger;

public class R01FLog {

	public static Logger to(final String name) {
		return Logger.getLogger(name);
	}
}
