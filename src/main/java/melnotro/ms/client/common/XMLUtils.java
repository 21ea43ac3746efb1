package melnotro.ms.client.common;

import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.Document;

/**
 * melnotro.ms.utility.XMLUtils with XPath reads.
 */
public class XMLUtils extends melnotro.ms.utility.XMLUtils {

	/**
	 * The text the expression selects, "" when it selects nothing.
	 */
	public static String getStringValueByXpath(final Document doc, final String xpath) throws Exception {
		// A new XPath per call keeps XPath objects from being shared between threads. A malformed
		// expression throws.
		return (String) XPathFactory.newInstance().newXPath().evaluate(xpath, doc, XPathConstants.STRING);
	}
}
