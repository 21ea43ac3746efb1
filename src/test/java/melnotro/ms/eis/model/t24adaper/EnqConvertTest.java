/*
 * Checks two EnqConvert steps on hand-written XML: checkAdapterStatus reading a T24Res status
 * block, and fromXml turning an OFSML enquiry document into T24AdapterResponse records.
 */
package melnotro.ms.eis.model.t24adaper;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import melnotro.ms.utility.XMLUtils;

class EnqConvertTest {

	/**
	 * Builds a minimal T24Res that carries only the given code and t24Code, so each assertion
	 * varies just those two values.
	 */
	private static boolean status(final String code, final String t24Code) throws Exception {
		return EnqConvert.checkAdapterStatus(XMLUtils.stringToDocument(
				"<T24Res><status><code>" + code + "</code><t24Code>" + t24Code + "</t24Code></status></T24Res>"));
	}

	@Test
	void adapterStatusPassesOnlyWithAOkAndOkOrNoRecords() throws Exception {
		assertTrue(status("A-OK", "OK"));
		// Lower-case a-ok and no-records still pass, so both comparisons are expected to ignore
		// case.
		assertTrue(status("a-ok", "no-records"));
		assertFalse(status("A-OK", "FAILED"));
		assertFalse(status("A-TIMEOUT", "OK"));
		// With no status element at all, the check is expected to return false.
		assertFalse(EnqConvert.checkAdapterStatus(XMLUtils.stringToDocument("<T24Res/>")));
	}

	@Test
	void ofsmlRecordsUnmarshalWithEveryColumnEmptyOnesAsEmptyText() {
		T24AdapterResponse response = EnqConvert.fromXml("<T24 xmlns=\"http://www.temenos.com/T24/OFSML/130\">"
				+ "<serviceResponse><ofsStandardEnquiry><enquiryRecord><column>100001</column><column/>"
				+ "<column> A </column></enquiryRecord></ofsStandardEnquiry></serviceResponse></T24>");
		List<EnquiryRecord> records = response.getServiceResponse().getOfsStandardEnquiry().getEnquiryRecord();
		assertEquals(1, records.size());
		// The empty column stays an empty string rather than null, and the spaces around A are
		// kept.
		assertEquals(List.of("100001", "", " A "), records.get(0).getColumn());
	}
}
