/*
 * Parses an XML string into a DOM Document with a default factory, which is not namespace aware.
 * Malformed XML throws.
 */
package melnotro.ms.utility;

import java.io.StringReader;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.xml.sax.InputSource;

public class XMLUtils {

	public static Document stringToDocument(final String xml) throws Exception {
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		return factory.newDocumentBuilder().parse(new InputSource(new StringReader(xml)));
	}
}
