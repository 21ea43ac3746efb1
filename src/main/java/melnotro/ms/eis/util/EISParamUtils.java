package melnotro.ms.eis.util;

import melnotro.ms.eis.authen.AuthenLoginEnquiry;
import melnotro.ms.eis.mail.Utility;
import melnotro.ms.eis.model.EISInputParams;
import melnotro.ms.utility.model.ApiHeader;

public class EISParamUtils {

	/**set stringArr (String[]) , error code (String) to EISInputParams 
	 * 
	 * @param stringArr
	 * @param errCode
	 * @return
	 */
	public static EISInputParams setInputT24adapter(String[] stringArr, String errCode) {
		EISInputParams eisParams = new EISInputParams();

		eisParams.put("stringArr", stringArr);
		eisParams.put("errCode", errCode);

		return eisParams;
	}

	/**set parentSpanId(String), apiHeader (ApiHeader), enquiry(AuthenLoginEnquiry), errorCode(String) to EISInputParams 
	 * 
	 * @param parentSpanid
	 * @param apiHeader
	 * @param enq
	 * @param exErrCode
	 * @return
	 */	public static EISInputParams setInputLoginAuthen(String parentSpanid, ApiHeader apiHeader, AuthenLoginEnquiry enq, String exErrCode) {
		EISInputParams eisInputParams = new EISInputParams();
		eisInputParams.put("apiHeader", apiHeader);
		eisInputParams.put("enquiry", enq);
		eisInputParams.put("exceptionCode", exErrCode);
		eisInputParams.put("parentspanid", parentSpanid);
		return eisInputParams;
	}
	
	/**
	 * @param parentSpanId
	 * @param apiHeader
	 * @param utility
	 * @return
	 */
	public static EISInputParams setInputSendMail(String parentSpanId ,ApiHeader apiHeader, Utility utility) {

		EISInputParams eisInputParams = new EISInputParams();
		
		eisInputParams.put("utility", utility);
		eisInputParams.put("parentspanid", parentSpanId);
		eisInputParams.put("apiHeader", apiHeader);
		
		return eisInputParams;
	}
}
