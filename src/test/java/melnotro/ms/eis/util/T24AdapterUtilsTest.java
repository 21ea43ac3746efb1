/*
 * Checks how T24AdapterUtils classifies a transaction from two status codes and how it flattens
 * transError elements into text.
 */
package melnotro.ms.eis.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import melnotro.ms.utility.XMLUtils;

class T24AdapterUtilsTest {

	@Test
	void transactionResultIsOkErrorOrTimeout() {
		assertEquals("OK", T24AdapterUtils.checkTransactionResult("OK", "A-OK"));
		// FAILED gives TIMEOUT only when the second code is A-TIMEOUT or A-SERIALIZE-ERROR, and
		// ERROR otherwise; any first code other than OK or FAILED, null included, gives TIMEOUT.
		assertEquals("TIMEOUT", T24AdapterUtils.checkTransactionResult("FAILED", "A-TIMEOUT"));
		assertEquals("TIMEOUT", T24AdapterUtils.checkTransactionResult("FAILED", "A-SERIALIZE-ERROR"));
		assertEquals("ERROR", T24AdapterUtils.checkTransactionResult("FAILED", "A-OK"));
		assertEquals("ERROR", T24AdapterUtils.checkTransactionResult("FAILED", "TIMEOUT"));
		assertEquals("TIMEOUT", T24AdapterUtils.checkTransactionResult("UNKNOWN", "A-OK"));
		assertEquals("TIMEOUT", T24AdapterUtils.checkTransactionResult(null, null));
	}

	@Test
	void transErrorReadsCodeAndTextPairs() throws Exception {
		// Each error becomes (code text), with the text trimmed, in document order.
		assertEquals("(E-101 Account is closed)(E-102 Amount too large)", T24AdapterUtils.getTransError(XMLUtils
				.stringToDocument("<T24Res><transError><error><code>E-101</code><text> Account is closed </text></error>"
						+ "<error><code>E-102</code><text>Amount too large</text></error></transError></T24Res>")));
		assertEquals("", T24AdapterUtils.getTransError(XMLUtils.stringToDocument("<T24Res><status/></T24Res>")));
		// An error without text yields nothing, and so does an empty transError.
		assertEquals("", T24AdapterUtils.getTransError(XMLUtils.stringToDocument(
				"<T24Res><transError><error><code>E1</code></error></transError><transError/></T24Res>")));
	}
}
