/*
 * Stand-in for the r01f framework's R01FBaseAPI (outside code that can't be had here): the base of
 * every client API. getBzd() looks the API's bzd name up in the classpath resource bzd.properties
 * and returns a new instance of the class that it names.
 */
package com.ejie.r01f.businessdelegate;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class R01FBaseAPI {

	/** bzd name -> delegate class, read once from the classpath resource bzd.properties. */
	private static final Properties BZDS = new Properties();
	static {
		try (InputStream in = R01FBaseAPI.class.getResourceAsStream("/bzd.properties")) {
			if (in != null) BZDS.load(in);
		} catch (IOException e) {
			throw new ExceptionInInitializerError(e);
		}
	}

	private final String bzdName;

	public R01FBaseAPI(final String bzdName) {
		this.bzdName = bzdName;
	}

	protected Object getBzd() throws BzdConfigException {
		String className = BZDS.getProperty(bzdName);
		if (className == null) throw new BzdConfigException("No business delegate configured for bzd '" + bzdName + "' in bzd.properties");
		try {
			return Class.forName(className.trim()).getDeclaredConstructor().newInstance();
		} catch (Exception e) {
			throw new BzdConfigException("Business delegate " + className + " of bzd '" + bzdName + "' cannot be created: " + e);
		}
	}
}
