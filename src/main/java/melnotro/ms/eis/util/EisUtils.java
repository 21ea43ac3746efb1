/*
 * Static text helpers: they build messages with MessageFormat, optionally XML-escaping the
 * arguments first, and they cut a description down to letters, digits, spaces, dots and plus
 * signs.
 */
package melnotro.ms.eis.util;

import java.text.MessageFormat;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang.StringEscapeUtils;
import org.apache.commons.lang.StringUtils;

public class EisUtils {
	
	public static final String PARTEN_TRANS_DESC = "[a-zA-Z0-9 +.]{0,160}";
	
	public static String formatMessage(String msgTemplate,Object params[]){
		// With null params the template is returned untouched, so its quotes and braces are not
		// processed.
		if(params!=null){
			MessageFormat formater = new MessageFormat(msgTemplate);
			return formater.format(params);
		}
		return msgTemplate;
	}
	
	public static String formatEscapeXMLMessage(String msgTemplate,Object params[]){
		if(params!=null){
			// Escaping happens in place, so the caller's array is changed; every non-null element
			// must be a String or the cast throws.
			for(int i= 0;i<params.length;i++){
				if(params[i]!=null){
					params[i] = StringEscapeUtils.escapeXml((String)params[i]);
				}
			}
			MessageFormat formater = new MessageFormat(msgTemplate);
			return formater.format(params);
		}
		return msgTemplate;
	}
	
	
	
	public static String   convertSpecialString(String transDesc){
		if(StringUtils.isBlank(transDesc)){
			return "";
		}
		Pattern p = Pattern.compile(EisUtils.PARTEN_TRANS_DESC);
		Matcher m = p.matcher(transDesc);
		StringBuilder sb = null;
		// A string that already matches (at most 160 allowed characters) is returned unchanged.
		// Otherwise only allowed characters are kept, with no length cut, and isSpaceChar also
		// keeps Unicode spaces. Example: "Pay #12!" becomes "Pay 12".
		if(!m.matches()){
			sb = new StringBuilder();
			for(int i=0;i<transDesc.length();i++){
				char c = transDesc.charAt(i);
				if ((c >= '0' && c <= '9')|| (c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || Character.isSpaceChar(c)|| c=='.' || c=='+'){
					sb.append(String.valueOf(c));
				}
	    	}
		}
		return sb==null?transDesc:sb.toString();
	}

}
