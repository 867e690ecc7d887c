/*
 * Stand-in for the r01f framework's R01FBaseAPI (outside code that can't be had here): the base of
 * every client API. getBzd() looks the API's bzd name up in the classpath resource bzd.properties
 * and returns a new instance of the class that it names.
 */
package com.ejie.r01f.businessdelegate;

import java.io.InputStream;
import java.util.Properties;

public class R01FBaseAPI {

	private final String bzdName;

	public R01FBaseAPI(final String bzdName) {
		this.bzdName = bzdName;
	}

	protected Object getBzd() throws BzdConfigException {
		String className = null;
		try (InputStream in = R01FBaseAPI.class.getResourceAsStream("/bzd.properties")) {
			Properties bzds = new Properties();
			if (in != null) bzds.load(in);
			className = bzds.getProperty(bzdName);
			if (className == null) throw new BzdConfigException("No business delegate configured for bzd '" + bzdName + "' in bzd.properties");
			return Class.forName(className.trim()).getDeclaredConstructor().newInstance();
		} catch (BzdConfigException e) {
			throw e;
		} catch (Exception e) {
			throw new BzdConfigException("Business delegate " + className + " of bzd '" + bzdName + "' cannot be created: " + e);
		}
	}
}
