/*
 * Checks FTUtils amount formatting and the validators for transfer amounts, IDs and descriptions,
 * including the separate 100-character check for fast outside descriptions.
 */
package melnotro.ms.eis.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;

class FTUtilsTest {

	@Test
	void mainPrintsTheAmountWithThreeDecimalsAndNoGrouping() {
		// main prints rather than returns, so System.out is swapped for a buffer and put back in
		// finally even if main throws.
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed));
		try {
			FTUtils.main(new String[0]);
		} finally {
			System.setOut(out);
		}
		assertEquals("103456.333", printed.toString().trim());
		assertEquals("0", FTUtils.getDoubleAsString(0.0));
		assertEquals("", FTUtils.getDoubleAsString(null));
		// Trailing zeros are dropped and no thousands separator is added; null gives an empty
		// string.
		assertEquals("1234567.5", FTUtils.getDoubleAsString("1234567.50"));
	}

	@Test
	void vndAmountsMustBeWholeAndPositiveOtherCurrenciesPositive() {
		assertTrue(FTUtils.isValidTranAmount("VND", "1500000"));
		// VND must be a whole number above zero; other currencies accept decimals but reject
		// negatives, text and null.
		assertFalse(FTUtils.isValidTranAmount("VND", "1.5"));
		assertFalse(FTUtils.isValidTranAmount("VND", "0"));
		assertTrue(FTUtils.isValidTranAmount("USD", "1.5"));
		assertFalse(FTUtils.isValidTranAmount("USD", "-1.5"));
		assertFalse(FTUtils.isValidTranAmount("USD", "abc"));
		assertFalse(FTUtils.isValidTranAmount("USD", null));
	}

	@Test
	void idsAndDescriptionsAreBlankOrMatchTheirPatterns() {
		assertTrue(FTUtils.isValidTransID(" "));
		assertTrue(FTUtils.isValidTransID("FT-2026-0001"));
		assertFalse(FTUtils.isValidTransID("FT_1"));
		// Blank IDs pass, hyphens are allowed, underscores are not, and 61 characters is too long.
		assertFalse(FTUtils.isValidTransID("A".repeat(61)));
		assertTrue(FTUtils.isValidTransDesc("   "));
		assertTrue(FTUtils.isValidTransDesc("Pay invoice (12), due 2026-12-31: ok"));
		assertFalse(FTUtils.isValidTransDesc("Pay & go"));
		// A 141-character description fails, as does &; parentheses, commas, colons and hyphens
		// pass.
		assertFalse(FTUtils.isValidTransDesc("A".repeat(141)));
	}

	@Test
	void fastOutsideDescriptionIsCheckedEvenWhenOnlySpacesAndStopsAtOneHundred() {
		assertTrue(FTUtils.isValidTransDesc_FastOutside(""));
		assertTrue(FTUtils.isValidTransDesc_FastOutside("   "));
		// isValidTransDesc passes a lone tab as blank, but this check still rejects it; here only
		// spaces count as empty.
		assertFalse(FTUtils.isValidTransDesc_FastOutside("\t"));
		assertTrue(FTUtils.isValidTransDesc_FastOutside("A".repeat(100)));
		assertFalse(FTUtils.isValidTransDesc_FastOutside("A".repeat(101)));
		assertTrue(FTUtils.isValidTransDesc("\t"));
	}
}
