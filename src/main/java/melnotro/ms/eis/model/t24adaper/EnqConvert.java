/*
 * Reads adapter replies in three ways. checkAdapterStatus judges success from the outer DOM, and
 * getErrorDetail cuts the status block out of the raw text. fromXml unmarshals the inner OFS XML
 * into a T24AdapterResponse through one lazily built, shared JAXBContext.
 */
package melnotro.ms.eis.model.t24adaper;

import java.io.StringReader;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Unmarshaller;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class EnqConvert {

	private static JAXBContext contextInit;

	public static synchronized JAXBContext initJAXBContext() {

		try {
			// Built once; if creation fails, null is returned and the next call retries.
			if (contextInit == null) {
				contextInit = JAXBContext.newInstance(T24AdapterResponse.class);
			}
		} catch (JAXBException e) {

			e.printStackTrace();
		}
		return contextInit;
	}

	public static boolean checkAdapterStatus(Document doc) {
		try {
			NodeList nList = doc.getElementsByTagName("status");
			Node nNode = nList.item(0);
			String codeStatus = "";
			String t24CodeStatus = "";
			if (nNode.getNodeType() == Node.ELEMENT_NODE) {
				Element eElement = (Element) nNode;
				codeStatus = eElement.getElementsByTagName("code")
						.item(0).getTextContent();
				
				t24CodeStatus = eElement.getElementsByTagName("t24Code")
						.item(0).getTextContent();
			}

			// Passes only for code A-OK together with t24Code OK or NO-RECORDS, ignoring case; a
			// missing element throws and the catch yields false.
			if (!"A-OK".equalsIgnoreCase(codeStatus) || (!"NO-RECORDS".equalsIgnoreCase(t24CodeStatus)
					&& !"OK".equalsIgnoreCase(t24CodeStatus))) {
				return false;
			}
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	public static String getErrorDetail(String result) {
		// Drops the first 8 characters and keeps everything through </status>; with no </status>,
		// the end is -1 + 9 = 8, which gives an empty string.
		return result.substring(
				"<T24Res>".length(),
				result.indexOf("</status>")
						+ "</status>".length());
	}
	@SuppressWarnings("unchecked")
	public static <T> T fromXml(String xml) {
		T rs = null;
		try {
			JAXBContext context = initJAXBContext();

			Unmarshaller unmarshaller = context.createUnmarshaller();
			StringReader stringReader = new StringReader(xml);

			synchronized (unmarshaller) {
				rs = (T) unmarshaller.unmarshal(stringReader);
			}

		} catch (JAXBException e) {
			e.printStackTrace();
		}

		return rs;
	}
}
