/*
 * Turns an adapter result code and status into OK, TIMEOUT or ERROR, and flattens a response's
 * transError element into one readable string.
 */
package melnotro.ms.eis.util;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class T24AdapterUtils {

	// Failure status codes that are treated as a timeout
	private static String STATUS_CODE_2_TIMEOUT = "[A-TIMEOUT][A-UNKNOW][A-SERIALIZE-ERROR][A-TRANSFORM-ERROR]";
	
	public static String OK = "OK";
	public static String TIMEOUT = "TIMEOUT";
	public static String ERROR = "ERROR";
	
	
	public static String checkTransactionResult(String t24Code, String t24ResStatusCode){
		if ("OK".equals(t24Code)){
			return OK;
		}
		else if ("FAILED".equals(t24Code)){
			// Each code is wrapped in brackets before the search, so only whole codes match.
			// "A-TIMEOUT" gives TIMEOUT, but a bare "TIMEOUT" gives ERROR. A code other than OK or
			// FAILED, including null, falls through to TIMEOUT.
			if(STATUS_CODE_2_TIMEOUT.contains("[" + t24ResStatusCode + "]")){
				return TIMEOUT;
			}
			return ERROR;
		}
		return TIMEOUT;
	}
	
	public static String getTransError(Document t24ResDoc) {

		NodeList entries = t24ResDoc.getElementsByTagName("transError");
		StringBuilder builder = new StringBuilder(" ");
		// Text is read only when exactly one transError exists; otherwise the result is "".
		if (entries != null && entries.getLength() == 1) {
			NodeList errors = entries.item(0).getChildNodes();
			if (errors != null && errors.getLength() > 0) {
				for (int i = 0; i < errors.getLength(); i++) {
					// Each error child with children becomes one parenthesised group. Whitespace
					// text nodes have no children and are skipped.
					NodeList items = errors.item(i).getChildNodes();
					if (items != null && items.getLength() > 0) {
						builder.append("(");
						int indexItem = 0;
						for (int j = 0; j < items.getLength(); j++) {
							Node n = items.item(j);
							if (n.getNodeType() == Node.ELEMENT_NODE) {
								indexItem++;
								String text = items.item(j).getTextContent();
								builder.append(text.trim());
								// A space follows every odd-numbered element, so items a, b give
								// "(a b)" and items a, b, c give "(a bc )".
								if (indexItem % 2 != 0) {
									builder.append(" ");
								}
							}
						}
						builder.append(")");
					}
				}
			}
		}
		return builder.toString().trim();

	}
}
