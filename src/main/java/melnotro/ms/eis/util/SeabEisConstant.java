/*
 * String constants grouped into nested static classes by topic, such as card response codes,
 * customer tiers and types, account lookup modes, fee markers and partner error codes. Callers
 * compare input against them with equals, so each value must match exactly.
 */
package melnotro.ms.eis.util;

public abstract class SeabEisConstant {
	/**
	 * The response codes are two-digit strings, and the leading zero is part of the value, so "05"
	 * and "5" do not match.
	 */
	public static class ErrorConstantsNapas {
		public final static String CARD_NUMBER_NOT_EXIST = "14";
		public final static String CARD_NUMBER_DONT_HONOR= "05";
		public final static String CARD_NUMBER_EXPIRE = "54";
		public final static String CARD_NUMBER_OK = "00";
		public final static String CARD_NUMBER_ERROR = "06";
		public final static String INVALID_DATE = "80";
		public final static String CARD_NUMBER_LOSS = "41";
		public final static String CARD_NUMBER_INVALID = "01";
		public final static String TIME_OUT = "68";
		
		public final static String TRIPLE_DES = "CARD_QUERY_API";
		
		public final static String CARD_PRODUCT_S24_SEM = "SEM";
		public final static String CARD_PRODUCT_S24_SES = "SES";
		public final static String CARD_PRODUCT_S24_SSEBM = "SSEBM";
		public final static String CARD_PRODUCT_S24_SSEBS = "SSEBS";
	
	}

	public static class CUSTOMER_INFO {
		public final static String CST_TP_IDV_BASIC = "BASIC";
		public final static String CST_TP_IDV_SUPPER = "SUPPER";
		
		/**
		 * This differs from the individual BASIC only by its trailing plus sign, so comparisons
		 * must be exact.
		 */
		public final static String CST_TP_COM_BASIC = "BASIC+";
		public final static String CST_TP_COM_PROFESSIONAL = "PROFESSIONAL";
	}
	
	public static class CUSTOMER_TYPE {
		public final static String CST_TP_CORP = "CORPORATE";
		public final static String CST_TP_IDV = "INDIVIDUAL";
	}
	
	public static class TRANS_INFO {
		public final static String STATUS_FT = "YES";
	}
	public static class T24_CONFIG {
		/**
		 * CheckerT24Adapter.checkResT24 uses this to pick the "field" element whose name attribute
		 * carries the embedded response XML.
		 */
		public final static String OFS_ONLINE =  "OFS_ONLINE";
	}
	
	public static class STATUS {
		public final static String STATUS_OPEN = "OPEN";
		public final static String ACC_CLOSED = "CLOSED";
	}
	
	public static class GET_ACC_TYPE {
    	public final static String ACC_IDS = "ACC_IDS";
    	public final static String ACC_BY_CUST_ID_AND_ACC_ID = "CUST_ID_AND_ACC_ID";
    	public final static String ACC_BY_CST_ID = "CUST_ID";
    }
    
    public static class CHARGE_AMT {
    	/**
    	 * The square brackets are part of the value.
    	 */
    	public final static String Error_NoCharge = "[FEE009]";
    	public final static String NO_FEE_CARDTRANS = "FEECARD001";
		
    }

    public static class ASSET_SHARE{
    	public final static String PARTNER_NOT_REG = "114";
	}	

    public static class WALLET_ERR{
    	public final static String WALLET_NOT_REG = "ERR-WL001";
	}	

}
