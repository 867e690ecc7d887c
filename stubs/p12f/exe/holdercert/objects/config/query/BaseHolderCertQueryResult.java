/*
 * Stand-in for the gateway's data object BaseHolderCertQueryResult (outside code that can't be had here): the
 * members that this library uses, as public fields.
 */
package p12f.exe.holdercert.objects.config.query;

import com.ejie.r01f.xml.marshalling.XOBaseObject;

import java.util.ArrayList;
import java.util.List;

public class BaseHolderCertQueryResult
	 extends XOBaseObject {
	public List results = new ArrayList();
}
