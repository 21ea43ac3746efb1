/*
 * Checks that each EISParamUtils builder puts its arguments under the expected EISInputParamKeys
 * keys, with no extra entries.
 */
package melnotro.ms.eis.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Map;

import org.junit.jupiter.api.Test;

import melnotro.ms.eis.authen.AuthenLoginEnquiry;
import melnotro.ms.eis.mail.Utility;
import melnotro.ms.eis.model.EISInputParamKeys;
import melnotro.ms.utility.model.ApiHeader;

class EISParamUtilsTest {

	@Test
	void inputMapsCarryTheKeysTheClientsRead() {
		String[] params = { "U1", "VN001", "100001" };
		// Map equality compares arrays by identity, so the builder is expected to store this very
		// params array, not a copy.
		assertEquals(Map.of(EISInputParamKeys.STRING_ARR, params, EISInputParamKeys.ERROR_CODE, "T24-ERR"),
				EISParamUtils.setInputT24adapter(params, "T24-ERR"));

		ApiHeader header = new ApiHeader();
		AuthenLoginEnquiry enquiry = new AuthenLoginEnquiry();
		assertEquals(Map.of(EISInputParamKeys.API_HEADER, header, EISInputParamKeys.ENQUIRY, enquiry,
				EISInputParamKeys.EXCEPTION_CODE, "EX-1", EISInputParamKeys.PARENT_SPANID, "span-1"),
				EISParamUtils.setInputLoginAuthen("span-1", header, enquiry, "EX-1"));

		Utility utility = new Utility();
		// The mail builder is expected to key the Utility under the literal utility, not under an
		// EISInputParamKeys constant.
		assertEquals(Map.of("utility", utility, EISInputParamKeys.PARENT_SPANID, "span-2",
				EISInputParamKeys.API_HEADER, header), EISParamUtils.setInputSendMail("span-2", header, utility));
	}
}
