/*
 * Stand-in for the r01f framework's XOBaseObject (outside code that can't be had here): the base of
 * the objects that travel as XML, marshalled by XStream.
 */
package com.ejie.r01f.xml.marshalling;

import com.thoughtworks.xstream.XStream;

public class XOBaseObject {

	private static final XStream XSTREAM = new XStream();
	static {
		XSTREAM.allowTypesByWildcard(new String[] {"p12f.**"});
	}

	public String toXML() throws XOMarshallerException {
		try {
			return XSTREAM.toXML(this);
		} catch (RuntimeException e) {
			throw new XOMarshallerException("Cannot marshall " + this.getClass().getName(), e);
		}
	}

	public static Object getObject(final String xml) throws XOMarshallerException {
		try {
			return XSTREAM.fromXML(xml);
		} catch (RuntimeException e) {
			throw new XOMarshallerException("Cannot unmarshall the XML", e);
		}
	}
}
