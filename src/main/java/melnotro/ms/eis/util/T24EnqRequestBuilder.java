/*
 * Splits a description into a fixed number of 35-character lines for a request. One variant first
 * swaps characters through a map. numOfLine must be at least 1 for non-blank input.
 */
package melnotro.ms.eis.util;

import java.util.Map;

import org.apache.commons.lang.StringUtils;

public class T24EnqRequestBuilder {

    
    /**
     * Splits transDesc into numOfLine lines of up to 35 characters.
     * 
     * @param transDesc
     * @param numOfLine
     * @return
     */
    public static String[] buildMutipleTransdesc(String transDesc, int numOfLine) {
	String[] array = new String[numOfLine];
	// A blank description leaves every slot null. A description of 35 characters or fewer fills
	// only slot 0, and the rest stay null.
	if(!StringUtils.isBlank(transDesc)) {
	    int descLength = transDesc.length();
	    if (descLength <= 35) {
		array[0] = transDesc;
	    } else {
		// Ceiling division gives the number of 35-character chunks, for example 80 characters give
		// 3.
		int arrLength = (descLength + 35 - 1) / 35;
		for (int i = 0; i < numOfLine; i++) {
		    // With enough lines, the last chunk is partial and extra slots become "": 80
		    // characters with 4 lines give 35, 35, 10 and "". With too few lines, only full chunks
		    // fit: 80 characters with 2 lines drop the last 10.
		    if (numOfLine >= arrLength) {
			if (arrLength > (i + 1)) {
			    array[i] = transDesc.substring(i * 35, 35 * (i + 1));
			} else if (arrLength == (i + 1)) {
			    array[i] = transDesc.substring(i * 35, descLength);
			} else {
			    array[i] = "";
			}
		    } else {
			array[i] = transDesc.substring(i * 35, 35 * (i + 1));
		    }
		}
	    }
	}
	return array;
    }
    
    /**
     * 
     * @param transDesc
     * @param numOfLine
     * @return
     */
    public static String[] buildMutipleDescWithSpecial(String transDesc, int numOfLine, Map<Character, String> mapCharacter) {
	String[] array = new String[numOfLine];
	if(!StringUtils.isBlank(transDesc)) {
	    if(mapCharacter != null) {
		// Replacement happens before measuring, so longer replacement strings can push text onto
		// further lines or past the last one.
		transDesc = replaceSpecialCharacter(transDesc, mapCharacter);
	    }
	    int descLength = transDesc.length();
	    if (descLength <= 35) {
		array[0] = transDesc;
	    } else {
		int arrLength = (descLength + 35 - 1) / 35;
		for (int i = 0; i < numOfLine; i++) {
		    if (numOfLine >= arrLength) {
			if (arrLength > (i + 1)) {
			    array[i] = transDesc.substring(i * 35, 35 * (i + 1));
			} else if (arrLength == (i + 1)) {
			    array[i] = transDesc.substring(i * 35, descLength);
			} else {
			    array[i] = "";
			}
		    } else {
			array[i] = transDesc.substring(i * 35, 35 * (i + 1));
		    }
		}
	    }
	}
	return array;
    }
    
    /**
     * @param input
     * @param mapCharacter
     * @return
     */
    public static String replaceSpecialCharacter(String input, Map<Character, String> mapCharacter) {
	// Blank input, including whitespace-only input, returns "", even if the map has entries for
	// spaces. For any other input the map must be non-null.
	if (StringUtils.isBlank(input)) {
	    return "";
	}
	StringBuilder sb = new StringBuilder();
	for (int i = 0; i < input.length(); i++) {
	    char c = input.charAt(i);
	    if (mapCharacter.containsKey(c)){

		// A key mapped to null appends the text "null".
		sb.append(mapCharacter.get(c));

	    } else {
		sb.append(c);
	    }
	}
	return sb.toString();
    }
}
