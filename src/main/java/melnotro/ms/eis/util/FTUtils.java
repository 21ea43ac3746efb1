/*
 * Formats amounts as plain decimal strings and checks transfer amounts, IDs and descriptions. Each
 * check compiles its pattern on every call and matches the whole input.
 */
package melnotro.ms.eis.util;

import java.text.DecimalFormat;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang.StringUtils;

public class FTUtils {
	/**
	 * Formats without grouping and keeps at most three decimals, so 103456.333 prints as
	 * "103456.333" and 1.5 prints as "1.5".
	 */
	public final static String CURRENCY_PATTERN = "#########.###";
	public final static String VND_JPY_FORMART  = "###,###,###.##";
	public final static String OTHER_CCY_FORMAT = "###,###,###";
	public final static String CURRENCY_CODE_VND = "VND";
	/**
	 * Inside the class, "+-." is the range from '+' to '.', so '+', ',', '-' and '.' are all
	 * accepted, as are a literal 's', parentheses, colon and space.
	 */
	public final static String PARTEN_TRANS_DESC = "[a-zA-Z0-9 s()+-.:]{0,140}";
	public final static String PARTEN_TRANS_ID = "[a-zA-Z0-9-]{0,60}";
	public final static String FASTOUTSIDE_PARTEN_TRANS_DESC = "[a-zA-Z0-9 s()+-.:]{0,100}";
	
	public static String getDoubleAsString(Object value){
		String rs = "";
		if(value!=null){
			// A Double zero short-cuts to "0", and null gives "". Any other value is parsed from
			// its toString, so a non-numeric string throws NumberFormatException out of this
			// method.
			if(value instanceof Double && ((Double)value).equals(0.0)){
				rs = "0";
			}else{
				Double valueDouble = Double.valueOf(value.toString());
				DecimalFormat formatter = new DecimalFormat(CURRENCY_PATTERN);
				rs = formatter.format(valueDouble);
			}
		}
		return rs;
	}
	
	public static void main(String args[]){
		System.out.println(FTUtils.getDoubleAsString(103456.333));
	}
	public static boolean isValidTranAmount(String ccyCode,String transAmt){
		try {
			// For VND the amount must be digits only: "100" passes, but "100.5" fails here while
			// passing for other currencies. Null or unparsable input ends in the catch and returns
			// false.
			if(CURRENCY_CODE_VND.equals(ccyCode)){
				if(StringUtils.isNumeric(transAmt) && Double.parseDouble(transAmt)>0.0){
					return true;
				}
				return false;
			}
			
			 if(Double.parseDouble(transAmt)>0.0){
				 return true;
			 }
			 return false;
		} catch (Exception e) {
          e.printStackTrace();
          return false;
		}
	}
	
	public static boolean isValidTransID(String transID){
		// A blank ID counts as valid; otherwise it must be at most 60 letters, digits or hyphens.
		if(StringUtils.isNotBlank(transID)){
			Pattern p = Pattern.compile(PARTEN_TRANS_ID);
			Matcher m = p.matcher(transID);
			return m.matches();
		}
		return true;
	}
	
	public static boolean isValidTransDesc(String transDesc){
		if(StringUtils.isNotBlank(transDesc)){
			Pattern p = Pattern.compile(PARTEN_TRANS_DESC);
			Matcher m = p.matcher(transDesc);
			return m.matches();
		}
		return true;
	}
	
	public static boolean isValidTransDesc_FastOutside(String transDesc){
		// Unlike isValidTransDesc, this uses isNotEmpty, so a whitespace-only string is still
		// matched against the pattern.
		if(StringUtils.isNotEmpty(transDesc)){
			Pattern p = Pattern.compile(FASTOUTSIDE_PARTEN_TRANS_DESC);
			Matcher m = p.matcher(transDesc);
			return m.matches();
		}
		return true;
	}
}
