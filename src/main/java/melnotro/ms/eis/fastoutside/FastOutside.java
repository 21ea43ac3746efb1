/*
 * Sends transaction requests to the remote service named "apiFastOutside" and returns a
 * FastOutsideResult for each. Every public method takes the ApiHeader and a transaction object
 * from EISInputParams and wraps them in an ApiRequest whose body holds command "GET_TRANSACTION"
 * and that object. It then calls MSClientUtil.callRestAPISync, hands the response to
 * FastOutsideConverter and stamps the elapsed time. An EISException from the call becomes a result
 * holding only an ApiError built from the "exceptionCode" param. The methods differ only in the
 * transaction class they cast to and the label in their log lines.
 */
package melnotro.ms.eis.fastoutside;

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
public class FastOutside {
	private final Logger logger = LoggerFactory.getLogger(FastOutside.class);

	long start = System.currentTimeMillis();
	ApiResponse apiRes = new ApiResponse();
	ApiRequest apiReq = new ApiRequest();
	FastOutsideResult rs = new FastOutsideResult();

	/**
	 * Filled by Spring field injection, so the methods work only on an instance the container
	 * created; on one built with new this stays null and the first call fails.
	 */
	@Autowired
	MSClientUtil msClientUtils;

	/**
	 * Expects eisParams to hold "apiHeader" as an ApiHeader, "transaction" as a FOS12Transaction,
	 * and "exceptionCode" and "parentspanid" as Strings; a value of another type throws
	 * ClassCastException, which this method does not catch.
	 */
	public FastOutsideResult FOS12(final String prefixLog, final EISInputParams eisParams) {
		// Taken first, so the recorded duration covers building the request, the remote call and
		// the conversion.
		long start = System.currentTimeMillis();
		logger.info("--->Begin call FOS12: {}<---", prefixLog);
		ApiRequest apiReq = new ApiRequest();
		ApiResponse apiRes;
		FastOutsideResult rs;
		// Set API Header
		ApiHeader header = (ApiHeader) eisParams.get("apiHeader");
		// The header object from the params is set directly, not rebuilt, so its values reach the
		// remote call exactly as the caller left them.
		apiReq.setHeader(header);

		// Set API Body
		ApiBody apiBody = new ApiBody();
		apiReq.setBody(apiBody);

		// Every method in this class sends this same command; the only body difference between
		// them is the class of the transaction object.
		apiBody.put("command", "GET_TRANSACTION");

		FOS12Transaction transaction = (FOS12Transaction) eisParams.get("transaction");
		// Read before the call so the catch block can use it; if the param is absent, the error
		// code in the returned result is null.
		String exErrCode = (String) eisParams.get("exceptionCode");

		apiBody.put("transaction", transaction);

		try {
			// The span id and prefixLog go to the client along with the request; only EISException
			// is caught below, so any other runtime exception reaches the caller.
			apiRes = msClientUtils.callRestAPISync((String) eisParams.get("parentspanid"), prefixLog, apiReq,
					"apiFastOutside");

			// The converter checks the response status: "OK" fills the transaction fields, and
			// anything else copies the response's ApiError, so a non-OK answer still returns
			// normally through this path.
			rs = FastOutsideConverter.convertFtOutside(apiRes);

			// Elapsed wall-clock milliseconds; a start of 1000 and an end of 1350 store 350.
			rs.setDuration(System.currentTimeMillis() - start);

			logger.info("--->End call FOS12 with duration: {}<---", rs.getDuration());

			return rs;

		} catch (EISException eis) {

			logger.info("--->Error call FOS12: {}<---", eis);

			ApiError apiErr = new ApiError();
			// On failure the result carries the caller's exception code and the exception's
			// toString text, which is its class name followed by its message when it has one.
			apiErr.setCode(exErrCode);
			apiErr.setDesc(eis.toString());
			// A fresh result is built here, so no transaction fields are set and setDuration is
			// not called on this path.
			rs = new FastOutsideResult();
			rs.setError(apiErr);

			return rs;
		}
	}

	/**
	 * Same steps as FOS12, except that the "transaction" param must be a FOS13Transaction and the
	 * log lines say FOS13.
	 */
	public FastOutsideResult FOS13(final String prefixLog, final EISInputParams eisParams) {
		long start = System.currentTimeMillis();
		logger.info("--->Begin call FOS13: {}<---", prefixLog);
		ApiRequest apiReq = new ApiRequest();
		ApiResponse apiRes;
		FastOutsideResult rs;
		// Set API Header
		ApiHeader header = (ApiHeader) eisParams.get("apiHeader");
		apiReq.setHeader(header);

		// Set API Body
		ApiBody apiBody = new ApiBody();
		apiReq.setBody(apiBody);

		apiBody.put("command", "GET_TRANSACTION");

		FOS13Transaction transaction = (FOS13Transaction) eisParams.get("transaction");
		String exErrCode = (String) eisParams.get("exceptionCode");

		apiBody.put("transaction", transaction);

		try {
			apiRes = msClientUtils.callRestAPISync((String) eisParams.get("parentspanid"), prefixLog, apiReq,
					"apiFastOutside");

			rs = FastOutsideConverter.convertFtOutside(apiRes);

			// As in FOS12, the duration is set only on the converted result, so a non-OK response
			// from the service also gets a duration while a thrown EISException does not.
			rs.setDuration(System.currentTimeMillis() - start);

			logger.info("--->End call FOS13 with duration: {}<---", rs.getDuration());

			return rs;

		} catch (EISException eis) {

			logger.info("--->Error call FOS13: {}<---", eis);

			ApiError apiErr = new ApiError();
			apiErr.setCode(exErrCode);
			apiErr.setDesc(eis.toString());
			rs = new FastOutsideResult();
			rs.setError(apiErr);

			return rs;
		}

	}

	/**
	 * Same steps as FOS12 with a FOS14Transaction; the methods share no helper, so a change to the
	 * request shape for one method must be made in that method alone.
	 */
	public FastOutsideResult FOS14(final String prefixLog, final EISInputParams eisParams) {
		long start = System.currentTimeMillis();
		logger.info("--->Begin call FOS14: {}<---", prefixLog);
		ApiRequest apiReq = new ApiRequest();
		ApiResponse apiRes;
		FastOutsideResult rs;
		// Set API Header
		ApiHeader header = (ApiHeader) eisParams.get("apiHeader");
		apiReq.setHeader(header);

		// Set API Body
		ApiBody apiBody = new ApiBody();
		apiReq.setBody(apiBody);

		apiBody.put("command", "GET_TRANSACTION");

		FOS14Transaction transaction = (FOS14Transaction) eisParams.get("transaction");
		String exErrCode = (String) eisParams.get("exceptionCode");

		apiBody.put("transaction", transaction);

		try {
			apiRes = msClientUtils.callRestAPISync((String) eisParams.get("parentspanid"), prefixLog, apiReq,
					"apiFastOutside");

			rs = FastOutsideConverter.convertFtOutside(apiRes);

			rs.setDuration(System.currentTimeMillis() - start);

			logger.info("--->End call FOS14 with duration: {}<---", rs.getDuration());

			return rs;

		} catch (EISException eis) {

			logger.info("--->Error call FOS14: {}<---", eis);

			ApiError apiErr = new ApiError();
			apiErr.setCode(exErrCode);
			apiErr.setDesc(eis.toString());
			rs = new FastOutsideResult();
			rs.setError(apiErr);

			return rs;
		}
	}

	/**
	 * Same flow as FOS12, casting the "transaction" param to FOS14_1Transaction; the log label
	 * uses a hyphen, FOS14-1, unlike the method name.
	 */
	public FastOutsideResult FOS14_1(final String prefixLog, final EISInputParams eisParams) {
		long start = System.currentTimeMillis();
		logger.info("--->Begin call FOS14-1: {}<---", prefixLog);
		ApiRequest apiReq = new ApiRequest();
		ApiResponse apiRes;
		FastOutsideResult rs;
		// Set API Header
		ApiHeader header = (ApiHeader) eisParams.get("apiHeader");
		apiReq.setHeader(header);

		// Set API Body
		ApiBody apiBody = new ApiBody();
		apiReq.setBody(apiBody);

		apiBody.put("command", "GET_TRANSACTION");

		FOS14_1Transaction transaction = (FOS14_1Transaction) eisParams.get("transaction");
		String exErrCode = (String) eisParams.get("exceptionCode");

		apiBody.put("transaction", transaction);

		try {
			apiRes = msClientUtils.callRestAPISync((String) eisParams.get("parentspanid"), prefixLog, apiReq,
					"apiFastOutside");

			rs = FastOutsideConverter.convertFtOutside(apiRes);

			rs.setDuration(System.currentTimeMillis() - start);

			logger.info("--->End call FOS14-1 with duration: {}<---", rs.getDuration());

			return rs;

		} catch (EISException eis) {

			logger.info("--->Error call FOS14-1: {}<---", eis);

			ApiError apiErr = new ApiError();
			apiErr.setCode(exErrCode);
			apiErr.setDesc(eis.toString());
			rs = new FastOutsideResult();
			rs.setError(apiErr);

			return rs;
		}
	}

	/**
	 * Same flow as FOS12 for a FOS15Transaction; a param of the wrong class throws
	 * ClassCastException before any remote call is made.
	 */
	public FastOutsideResult FOS15(final String prefixLog, final EISInputParams eisParams) {
		long start = System.currentTimeMillis();
		logger.info("--->Begin call FOS15: {}<---", prefixLog);
		ApiRequest apiReq = new ApiRequest();
		ApiResponse apiRes;
		FastOutsideResult rs;
		// Set API Header
		ApiHeader header = (ApiHeader) eisParams.get("apiHeader");
		apiReq.setHeader(header);

		// Set API Body
		ApiBody apiBody = new ApiBody();
		apiReq.setBody(apiBody);

		apiBody.put("command", "GET_TRANSACTION");

		FOS15Transaction transaction = (FOS15Transaction) eisParams.get("transaction");
		String exErrCode = (String) eisParams.get("exceptionCode");

		apiBody.put("transaction", transaction);

		try {
			apiRes = msClientUtils.callRestAPISync((String) eisParams.get("parentspanid"), prefixLog, apiReq,
					"apiFastOutside");

			rs = FastOutsideConverter.convertFtOutside(apiRes);

			rs.setDuration(System.currentTimeMillis() - start);

			logger.info("--->End call FOS15 with duration: {}<---", rs.getDuration());

			return rs;

		} catch (EISException eis) {

			logger.info("--->Error call FOS15: {}<---", eis);

			ApiError apiErr = new ApiError();
			apiErr.setCode(exErrCode);
			apiErr.setDesc(eis.toString());
			rs = new FastOutsideResult();
			rs.setError(apiErr);

			return rs;
		}
	}

	/**
	 * Same flow as FOS12 for a FOS15_1Transaction, logged as FOS15-1.
	 */
	public FastOutsideResult FOS15_1(final String prefixLog, final EISInputParams eisParams) {
		long start = System.currentTimeMillis();
		logger.info("--->Begin call FOS15-1: {}<---", prefixLog);
		ApiRequest apiReq = new ApiRequest();
		ApiResponse apiRes;
		FastOutsideResult rs;
		// Set API Header
		ApiHeader header = (ApiHeader) eisParams.get("apiHeader");
		apiReq.setHeader(header);

		// Set API Body
		ApiBody apiBody = new ApiBody();
		apiReq.setBody(apiBody);

		apiBody.put("command", "GET_TRANSACTION");

		FOS15_1Transaction transaction = (FOS15_1Transaction) eisParams.get("transaction");
		String exErrCode = (String) eisParams.get("exceptionCode");

		apiBody.put("transaction", transaction);

		try {
			apiRes = msClientUtils.callRestAPISync((String) eisParams.get("parentspanid"), prefixLog, apiReq,
					"apiFastOutside");

			rs = FastOutsideConverter.convertFtOutside(apiRes);

			rs.setDuration(System.currentTimeMillis() - start);

			logger.info("--->End call FOS15-1 with duration: {}<---", rs.getDuration());

			return rs;

		} catch (EISException eis) {

			logger.info("--->Error call FOS15-1: {}<---", eis);

			ApiError apiErr = new ApiError();
			apiErr.setCode(exErrCode);
			apiErr.setDesc(eis.toString());
			rs = new FastOutsideResult();
			rs.setError(apiErr);

			return rs;
		}
	}

	/**
	 * Same flow as FOS12 for a FOS16Transaction; the error result again holds only the ApiError,
	 * with no duration set.
	 */
	public FastOutsideResult FOS16(final String prefixLog, final EISInputParams eisParams) {
		long start = System.currentTimeMillis();
		logger.info("--->Begin call FOS16: {}<---", prefixLog);
		ApiRequest apiReq = new ApiRequest();
		ApiResponse apiRes;
		FastOutsideResult rs;
		// Set API Header
		ApiHeader header = (ApiHeader) eisParams.get("apiHeader");
		apiReq.setHeader(header);

		// Set API Body
		ApiBody apiBody = new ApiBody();
		apiReq.setBody(apiBody);

		apiBody.put("command", "GET_TRANSACTION");

		FOS16Transaction transaction = (FOS16Transaction) eisParams.get("transaction");
		String exErrCode = (String) eisParams.get("exceptionCode");

		apiBody.put("transaction", transaction);

		try {
			apiRes = msClientUtils.callRestAPISync((String) eisParams.get("parentspanid"), prefixLog, apiReq,
					"apiFastOutside");

			rs = FastOutsideConverter.convertFtOutside(apiRes);

			rs.setDuration(System.currentTimeMillis() - start);

			logger.info("--->End call FOS16 with duration: {}<---", rs.getDuration());

			return rs;

		} catch (EISException eis) {

			logger.info("--->Error call FOS16: {}<---", eis);

			ApiError apiErr = new ApiError();
			apiErr.setCode(exErrCode);
			apiErr.setDesc(eis.toString());
			rs = new FastOutsideResult();
			rs.setError(apiErr);

			return rs;
		}
	}

	/**
	 * Same flow as FOS12 for a FOS16_1Transaction, logged as FOS16-1.
	 */
	public FastOutsideResult FOS16_1(final String prefixLog, final EISInputParams eisParams) {
		long start = System.currentTimeMillis();
		logger.info("--->Begin call FOS16-1: {}<---", prefixLog);
		ApiRequest apiReq = new ApiRequest();
		ApiResponse apiRes;
		FastOutsideResult rs;
		// Set API Header
		ApiHeader header = (ApiHeader) eisParams.get("apiHeader");
		apiReq.setHeader(header);

		// Set API Body
		ApiBody apiBody = new ApiBody();
		apiReq.setBody(apiBody);

		apiBody.put("command", "GET_TRANSACTION");

		FOS16_1Transaction transaction = (FOS16_1Transaction) eisParams.get("transaction");
		String exErrCode = (String) eisParams.get("exceptionCode");

		apiBody.put("transaction", transaction);

		try {
			apiRes = msClientUtils.callRestAPISync((String) eisParams.get("parentspanid"), prefixLog, apiReq,
					"apiFastOutside");

			rs = FastOutsideConverter.convertFtOutside(apiRes);

			rs.setDuration(System.currentTimeMillis() - start);

			logger.info("--->End call FOS16-1 with duration: {}<---", rs.getDuration());

			return rs;

		} catch (EISException eis) {

			logger.info("--->Error call FOS16-1: {}<---", eis);

			ApiError apiErr = new ApiError();
			apiErr.setCode(exErrCode);
			apiErr.setDesc(eis.toString());
			rs = new FastOutsideResult();
			rs.setError(apiErr);

			return rs;
		}
	}

	/**
	 * Same flow as FOS12 for a FOS17Transaction.
	 */
	public FastOutsideResult FOS17(final String prefixLog, final EISInputParams eisParams) {
		long start = System.currentTimeMillis();
		logger.info("--->Begin call FOS17: {}<---", prefixLog);
		ApiRequest apiReq = new ApiRequest();
		ApiResponse apiRes;
		FastOutsideResult rs;
		// Set API Header
		ApiHeader header = (ApiHeader) eisParams.get("apiHeader");
		apiReq.setHeader(header);

		// Set API Body
		ApiBody apiBody = new ApiBody();
		apiReq.setBody(apiBody);

		apiBody.put("command", "GET_TRANSACTION");

		FOS17Transaction transaction = (FOS17Transaction) eisParams.get("transaction");
		String exErrCode = (String) eisParams.get("exceptionCode");

		apiBody.put("transaction", transaction);

		try {
			apiRes = msClientUtils.callRestAPISync((String) eisParams.get("parentspanid"), prefixLog, apiReq,
					"apiFastOutside");

			rs = FastOutsideConverter.convertFtOutside(apiRes);

			rs.setDuration(System.currentTimeMillis() - start);

			logger.info("--->End call FOS17 with duration: {}<---", rs.getDuration());

			return rs;

		} catch (EISException eis) {

			logger.info("--->Error call FOS17: {}<---", eis);

			ApiError apiErr = new ApiError();
			apiErr.setCode(exErrCode);
			apiErr.setDesc(eis.toString());
			rs = new FastOutsideResult();
			rs.setError(apiErr);

			return rs;
		}
	}

	/**
	 * Same flow as FOS12 for a FOS17_1Transaction, whose non-null fields make up the JSON
	 * transaction object in the body; logged as FOS17-1.
	 */
	public FastOutsideResult FOS17_1(final String prefixLog, final EISInputParams eisParams) {
		long start = System.currentTimeMillis();
		logger.info("--->Begin call FOS17-1: {}<---", prefixLog);
		ApiRequest apiReq = new ApiRequest();
		ApiResponse apiRes;
		FastOutsideResult rs;
		// Set API Header
		ApiHeader header = (ApiHeader) eisParams.get("apiHeader");
		apiReq.setHeader(header);

		// Set API Body
		ApiBody apiBody = new ApiBody();
		apiReq.setBody(apiBody);

		apiBody.put("command", "GET_TRANSACTION");

		FOS17_1Transaction transaction = (FOS17_1Transaction) eisParams.get("transaction");
		String exErrCode = (String) eisParams.get("exceptionCode");

		apiBody.put("transaction", transaction);

		try {
			apiRes = msClientUtils.callRestAPISync((String) eisParams.get("parentspanid"), prefixLog, apiReq,
					"apiFastOutside");

			// A non-OK status in the response returns here normally with the response's error
			// copied in, not through the catch block.
			rs = FastOutsideConverter.convertFtOutside(apiRes);

			rs.setDuration(System.currentTimeMillis() - start);

			logger.info("--->End call FOS17-1 with duration: {}<---", rs.getDuration());

			return rs;

		} catch (EISException eis) {

			logger.info("--->Error call FOS17-1: {}<---", eis);

			ApiError apiErr = new ApiError();
			apiErr.setCode(exErrCode);
			apiErr.setDesc(eis.toString());
			rs = new FastOutsideResult();
			// Built without the converter, so in this method only this path takes its error code
			// from the caller's "exceptionCode" rather than from the service.
			rs.setError(apiErr);

			return rs;
		}
	}
}
