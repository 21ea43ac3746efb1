/*
 * Checks EisUtils template filling, XML escaping of parameters, and the stripping of characters
 * from free text.
 */
package melnotro.ms.eis.util;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class EisUtilsTest {

	@Test
	void templatesAreFilledAndXmlParamsEscaped() {
		assertEquals("ENQUIRY.SELECT,,U1/VN001,ENQ,@ID:EQ=100001",
				EisUtils.formatMessage("ENQUIRY.SELECT,,{0}/{1},ENQ,@ID:EQ={2}", new String[] { "U1", "VN001", "100001" }));
		// With null parameters the template is returned as given, with the doubled quote and {0}
		// untouched.
		assertEquals("it''s {0}", EisUtils.formatMessage("it''s {0}", null));
		String[] params = { "A&B <co>", null };
		assertEquals("<name>A&amp;B &lt;co&gt;</name><x>null</x>",
				EisUtils.formatEscapeXMLMessage("<name>{0}</name><x>{1}</x>", params));
		// formatEscapeXMLMessage escapes the array in place; a null entry stays null and prints as
		// null.
		assertArrayEquals(new String[] { "A&amp;B &lt;co&gt;", null }, params);
	}

	@Test
	void specialCharactersAreDroppedOnlyWhenThePatternFails() {
		assertEquals("", EisUtils.convertSpecialString("  "));
		assertEquals("Pay 1.5+2", EisUtils.convertSpecialString("Pay 1.5+2"));
		assertEquals("Pay invoice 12 ok", EisUtils.convertSpecialString("Pay: invoice #12, ok!"));
		assertEquals("Tr tin", EisUtils.convertSpecialString("Trả tiền"));
	}
}
