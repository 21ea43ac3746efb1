/*
 * Sends a transaction enquiry through MSClientUtil and turns the reply into a typed result, in two
 * variants that differ only in enquiry type and conversion. Each method reads the header, enquiry,
 * error code and parent span id from EISInputParams. It then builds a body with command
 * GET_TRANSACTION and the enquiry, calls the synchronous client under the name apiCallBack, and
 * passes the reply to CallBackApiConverter. An EISException from the client is logged and turned
 * into an ApiError on the returned result instead of being rethrown.
 */
package melnotro.ms.eis.callback;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

import melnotro.ms.client.apiclient.MSClientUtil;
import melnotro.ms.eis.model.EISInputParams;
import melnotro.ms.utility.exeption.EISException;
import melnotro.ms.utility.model.ApiBody;
import melnotro.ms.utility.model.ApiError;
import melnotro.ms.utility.model.ApiHeader;
import melnotro.ms.utility.model.ApiRequest;
import melnotro.ms.utility.model.ApiResponse;

@Component
public class CallBackApi {
	
	private final Logger logger = LoggerFactory.getLogger(CallBackApi.class);
	long start = System.currentTimeMillis();
	ApiResponse apiRes = new ApiResponse();
	ApiRequest apiReq = new ApiRequest();
	
	/**
	 * Spring injects this because the class is a component. Both methods call whatever instance is
	 * set when they run, including one given through setMsClientUtils.
	 */
	@Autowired
	MSClientUtil msClientUtils;
	
	/**
	 * On success it returns the converter's result with a duration. When the client throws
	 * EISException it returns the still-empty result made below, carrying only the error and no
	 * duration.
	 */
	public CBA1Result CBA1(final String prefixLog, final EISInputParams eisParams) {

		// Taken on every call, in a local, so the reported duration covers only this call and not
		// the time since the component was built or another call running at the same time.
		long start = System.currentTimeMillis();
		logger.info("--->Begin call CBA1: {}<---", prefixLog);
		CBA1Result cba1 = new CBA1Result();
		// The casts of header, enquiry and error code sit outside the try. A value of the wrong
		// type therefore throws ClassCastException to the caller before any request is sent.
		ApiHeader header = (ApiHeader)eisParams.get("apiHeader");
		
		// Prepare enquiry API request
		ApiRequest apiReq = new ApiRequest();
		apiReq.setHeader(header);
		ApiBody apiBody = new ApiBody();
		apiReq.setBody(apiBody);
		apiBody.put("command", "GET_TRANSACTION");
		CBA1Enquiry  enquiry = (CBA1Enquiry) eisParams.get("enquiry");
		String exErrCode = (String) eisParams.get("exceptionCode");
		apiBody.put("enquiry", enquiry);
		
		try {
			// Call EIS enquiry REST API
			ApiResponse apiRes = msClientUtils.callRestAPISync((String)eisParams.get("parentspanid"), prefixLog, apiReq, "apiCallBack");
			// A reply whose status is not OK is not an exception. The converter copies the
			// response's error instead of the topic, and the duration is still set.
			cba1 = CallBackApiConverter.convertCBA1(apiRes);
			cba1.setDuration(System.currentTimeMillis() - start);
			logger.info("--->End call CBA1 with duration: {}<---", cba1.getDuration());
			return cba1;
		} catch (EISException eis) {
			logger.error("-->Error when call CBA1: {}<---", prefixLog + "#" + eis);
			ApiError apiErr = new ApiError();
			// The code is the caller's exceptionCode, not anything taken from the exception; the
			// exception's text goes into the description.
			apiErr.setCode(exErrCode);
			apiErr.setDesc(eis.toString());
			cba1.setError(apiErr);
			return cba1;
		}
		
	}
	
	public CBA2Result CBA2(final String prefixLog, final EISInputParams eisParams) {

		long start = System.currentTimeMillis();
		logger.info("--->Begin call CBA2: {}<---", prefixLog);
		CBA2Result rs = new CBA2Result();
		ApiHeader header = (ApiHeader)eisParams.get("apiHeader");
		
		// Prepare enquiry API request
		ApiRequest apiReq = new ApiRequest();
		apiReq.setHeader(header);
		ApiBody apiBody = new ApiBody();
		apiReq.setBody(apiBody);
		apiBody.put("command", "GET_TRANSACTION");
		CBA2Enquiry  enquiry = (CBA2Enquiry) eisParams.get("enquiry");
		String exErrCode = (String) eisParams.get("exceptionCode");
		apiBody.put("enquiry", enquiry);
		
		try {
			// Call EIS enquiry REST API
			ApiResponse apiRes = msClientUtils.callRestAPISync((String)eisParams.get("parentspanid"), prefixLog, apiReq, "apiCallBack");
			// Because rs is replaced here, the empty result made above reaches the caller only
			// through the catch.
			rs = CallBackApiConverter.convertCBA2(apiRes);
			// Set only on the success path, in milliseconds since start was taken above.
			rs.setDuration(System.currentTimeMillis() - start);
			logger.info("--->End call CBA2 with duration: {}<---", rs.getDuration());
			return rs;
		} catch (EISException eis) {
			logger.error("-->Error when call CBA2: {}<---", prefixLog + "#" + eis);
			ApiError apiErr = new ApiError();
			apiErr.setCode(exErrCode);
			apiErr.setDesc(eis.toString());
			rs.setError(apiErr);
			return rs;
		}
		
	}
	
	/**
	 * CBA1 and CBA2 time themselves with a local start, so a value set here does not change their
	 * reported durations.
	 */
	public void setStart(final long start) {
		this.start = start;
	}
	
	public void setApiRes(final ApiResponse apiRes) {
		this.apiRes = apiRes;
	}
	
	public void setApiReq(final ApiRequest apiReq) {
		this.apiReq = apiReq;
	}
	
	public void setMsClientUtils(final MSClientUtil msClientUtils) {
		this.msClientUtils = msClientUtils;
	}
	
	public Logger getLogger() {
		return this.logger;
	}
	
	public long getStart() {
		return this.start;
	}
	
	public ApiResponse getApiRes() {
		return this.apiRes;
	}
	
	public ApiRequest getApiReq() {
		return this.apiReq;
	}
	
	public MSClientUtil getMsClientUtils() {
		return this.msClientUtils;
	}

}
