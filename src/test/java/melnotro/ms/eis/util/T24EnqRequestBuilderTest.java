/*
 * Checks how T24EnqRequestBuilder splits a description into a fixed number of 35-character lines,
 * and how it replaces special characters before the split.
 */
package melnotro.ms.eis.util;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Map;

import org.junit.jupiter.api.Test;

class T24EnqRequestBuilderTest {

	private static final String A35 = "A".repeat(35);
	private static final String B35 = "B".repeat(35);

	@Test
	void descriptionIsSplitIntoLinesOfThirtyFive() {
		// Unused lines are null, and a blank description gives all nulls.
		assertArrayEquals(new String[] { "short", null, null }, T24EnqRequestBuilder.buildMutipleTransdesc("short", 3));
		assertArrayEquals(new String[] { null, null }, T24EnqRequestBuilder.buildMutipleTransdesc(" ", 2));
		// A partly filled line takes the remainder and the lines after it are empty strings, not
		// null; text past the last line is dropped, as the next two cases show.
		assertArrayEquals(new String[] { A35, B35, "C", "" },
				T24EnqRequestBuilder.buildMutipleTransdesc(A35 + B35 + "C", 4));
		assertArrayEquals(new String[] { A35, B35 }, T24EnqRequestBuilder.buildMutipleTransdesc(A35 + B35, 2));
		assertArrayEquals(new String[] { A35, B35 }, T24EnqRequestBuilder.buildMutipleTransdesc(A35 + B35 + "CC", 2));
	}

	@Test
	void specialCharactersAreReplacedBeforeTheSplit() {
		Map<Character, String> map = Map.of('&', "and", 'đ', "d");
		assertEquals("A and B d", T24EnqRequestBuilder.replaceSpecialCharacter("A & B đ", map));
		assertEquals("", T24EnqRequestBuilder.replaceSpecialCharacter("", map));
		String[] lines = T24EnqRequestBuilder.buildMutipleDescWithSpecial("&".repeat(12), 2, map);
		// Replacement comes first: twelve & become 36 characters, so line one holds 35 of them and
		// line two the final d.
		assertArrayEquals(new String[] { "and".repeat(11) + "an", "d" }, lines);
		assertArrayEquals(new String[] { "a&b", null }, T24EnqRequestBuilder.buildMutipleDescWithSpecial("a&b", 2, null));
	}
}
