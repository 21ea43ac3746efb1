/*
 * Sends transaction requests to a downstream REST service and turns each response into an
 * FtOutsideResult. All six public methods follow one flow. Each reads the header, transaction
 * object, span id and fallback error code from the EISInputParams. It puts the header and a body
 * holding the GET_TRANSACTION command and the transaction into an ApiRequest. It then calls
 * MSClientUtil synchronously under the key apiFtOutside, converts the response with
 * FtOutsideConverter and stamps the elapsed time. The methods differ only in the transaction class
 * they cast to and the label they log.
 */
package melnotro.ms.eis.ftoutside;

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
public class FTOutside {
	private final Logger	logger		= LoggerFactory.getLogger(FTOutside.class);

	/**
	 * Spring injects this client when the component is created; all six methods send their
	 * requests through it, so none of them can run before injection.
	 */
	@Autowired
	MSClientUtil msClientUtils;

	/**
	 * Sends a GET_TRANSACTION request carrying an FU8Transaction and returns the converted result,
	 * or an error-only result if the call throws EISException. The apiHeader entry must be an
	 * ApiHeader and the transaction entry an FU8Transaction. A value of another type throws
	 * ClassCastException before the try block, so it reaches the caller as an exception rather
	 * than as an error result.
	 */
	@SuppressWarnings("unchecked")
	public FtOutsideResult FU8(final String prefixLog, final EISInputParams eisParams) {
		// The duration is measured from here, so it also covers building the request and
		// converting the response; a start of 1000 and a reading of 1250 after conversion give 250
		// ms.
		final long start = System.currentTimeMillis();
		final ApiRequest apiReq = new ApiRequest();
		this.logger.info("--->Begin call FU8: {}<---", prefixLog);
		// The header goes onto the request as is; none of its fields is read or checked here.
		final ApiHeader header = (ApiHeader) eisParams.get("apiHeader");
		apiReq.setHeader(header);
		final ApiBody apiBody = new ApiBody();
		apiReq.setBody(apiBody);
		apiBody.put("command", "GET_TRANSACTION");
		final FU8Transaction transaction = (FU8Transaction) eisParams.get("transaction");
		// Read before the try so the catch block can use it; the error code comes from the caller,
		// not from the failed call.
		final String exErrCode = (String) eisParams.get("exceptionCode");
		apiBody.put("transaction", transaction);
		try {
			// Blocks until the client returns; every method here passes the same target key, so
			// only the transaction object in the body tells the calls apart.
			final ApiResponse apiRes = this.msClientUtils.callRestAPISync((String) eisParams.get("parentspanid"), prefixLog,
					apiReq, "apiFtOutside");
			final FtOutsideResult rs = FtOutsideConverter.convertFtOutside(apiRes);
			// Set after conversion, so it replaces any duration the converter may have put on the
			// result.
			rs.setDuration(System.currentTimeMillis() - start);
			this.logger.info("--->End call FU8 with duration: {}<---", rs.getDuration());
			return rs;
		} catch (final EISException eis) {
			this.logger.info("--->Error call FU8: {}<---", eis);
			final ApiError apiErr = new ApiError();
			apiErr.setCode(exErrCode);
			// Throwable's toString gives the exception class name and its message, unless
			// EISException overrides it; no stack trace is stored.
			apiErr.setDesc(eis.toString());
			// A new result carries only the error; its duration is not set on this path.
			final FtOutsideResult rs = new FtOutsideResult();
			rs.setError(apiErr);
			return rs;
		}
	}

	/**
	 * Same flow as FU8, but the transaction entry must be an Fu10Transaction and the log lines are
	 * labelled FU10.
	 */
	@SuppressWarnings("unchecked")
	public FtOutsideResult FU10(final String prefixLog, final EISInputParams eisParams) {
		final long start = System.currentTimeMillis();
		final ApiRequest apiReq = new ApiRequest();
		this.logger.info("--->Begin call FU10: {}<---", prefixLog);
		final ApiHeader header = (ApiHeader) eisParams.get("apiHeader");
		apiReq.setHeader(header);
		final ApiBody apiBody = new ApiBody();
		apiReq.setBody(apiBody);
		apiBody.put("command", "GET_TRANSACTION");
		// The class name is spelled Fu10Transaction, unlike the other transaction classes.
		final Fu10Transaction transaction = (Fu10Transaction) eisParams.get("transaction");
		final String exErrCode = (String) eisParams.get("exceptionCode");
		apiBody.put("transaction", transaction);
		try {
			final ApiResponse apiRes = this.msClientUtils.callRestAPISync((String) eisParams.get("parentspanid"), prefixLog,
					apiReq, "apiFtOutside");
			final FtOutsideResult rs = FtOutsideConverter.convertFtOutside(apiRes);
			rs.setDuration(System.currentTimeMillis() - start);
			this.logger.info("--->End call FU10 with duration: {}<---", rs.getDuration());
			return rs;
		} catch (final EISException eis) {
			this.logger.info("--->Error call FU10: {}<---", eis);
			final ApiError apiErr = new ApiError();
			apiErr.setCode(exErrCode);
			apiErr.setDesc(eis.toString());
			final FtOutsideResult rs = new FtOutsideResult();
			rs.setError(apiErr);
			return rs;
		}
	}

	/**
	 * Same flow as FU8 with an FU10_1Transaction; the log label is FU10-1 with a hyphen, not the
	 * underscore of the method name.
	 */
	@SuppressWarnings("unchecked")
	public FtOutsideResult FU10_1(final String prefixLog, final EISInputParams eisParams) {
		final long start = System.currentTimeMillis();
		final ApiRequest apiReq = new ApiRequest();
		this.logger.info("--->Begin call FU10-1: {}<---", prefixLog);
		final ApiHeader header = (ApiHeader) eisParams.get("apiHeader");
		apiReq.setHeader(header);
		final ApiBody apiBody = new ApiBody();
		apiReq.setBody(apiBody);
		apiBody.put("command", "GET_TRANSACTION");
		final FU10_1Transaction transaction = (FU10_1Transaction) eisParams.get("transaction");
		final String exErrCode = (String) eisParams.get("exceptionCode");
		apiBody.put("transaction", transaction);
		try {
			final ApiResponse apiRes = this.msClientUtils.callRestAPISync((String) eisParams.get("parentspanid"), prefixLog,
					apiReq, "apiFtOutside");
			final FtOutsideResult rs = FtOutsideConverter.convertFtOutside(apiRes);
			rs.setDuration(System.currentTimeMillis() - start);
			this.logger.info("--->End call FU10-1 with duration: {}<---", rs.getDuration());
			return rs;
		} catch (final EISException eis) {
			this.logger.info("--->Error call FU10-1: {}<---", eis);
			final ApiError apiErr = new ApiError();
			apiErr.setCode(exErrCode);
			apiErr.setDesc(eis.toString());
			final FtOutsideResult rs = new FtOutsideResult();
			rs.setError(apiErr);
			return rs;
		}
	}

	/**
	 * Same flow as FU8 with an FU9Transaction and logs labelled FU9.
	 */
	@SuppressWarnings("unchecked")
	public FtOutsideResult FU9(final String prefixLog, final EISInputParams eisParams) {
		final long start = System.currentTimeMillis();
		final ApiRequest apiReq = new ApiRequest();
		this.logger.info("--->Begin call FU9: {}<---", prefixLog);
		final ApiHeader header = (ApiHeader) eisParams.get("apiHeader");
		apiReq.setHeader(header);
		final ApiBody apiBody = new ApiBody();
		apiReq.setBody(apiBody);
		apiBody.put("command", "GET_TRANSACTION");
		final FU9Transaction transaction = (FU9Transaction) eisParams.get("transaction");
		final String exErrCode = (String) eisParams.get("exceptionCode");
		apiBody.put("transaction", transaction);
		try {
			final ApiResponse apiRes = this.msClientUtils.callRestAPISync((String) eisParams.get("parentspanid"), prefixLog,
					apiReq, "apiFtOutside");
			final FtOutsideResult rs = FtOutsideConverter.convertFtOutside(apiRes);
			rs.setDuration(System.currentTimeMillis() - start);
			this.logger.info("--->End call FU9 with duration: {}<---", rs.getDuration());
			return rs;
		} catch (final EISException eis) {
			this.logger.info("--->Error call FU9: {}<---", eis);
			final ApiError apiErr = new ApiError();
			apiErr.setCode(exErrCode);
			apiErr.setDesc(eis.toString());
			final FtOutsideResult rs = new FtOutsideResult();
			rs.setError(apiErr);
			return rs;
		}
	}

	/**
	 * Same flow as FU8 with an FU11Transaction and logs labelled FU11.
	 */
	@SuppressWarnings("unchecked")
	public FtOutsideResult FU11(final String prefixLog, final EISInputParams eisParams) {
		final long start = System.currentTimeMillis();
		final ApiRequest apiReq = new ApiRequest();
		this.logger.info("--->Begin call FU11: {}<---", prefixLog);
		final ApiHeader header = (ApiHeader) eisParams.get("apiHeader");
		apiReq.setHeader(header);
		final ApiBody apiBody = new ApiBody();
		apiReq.setBody(apiBody);
		apiBody.put("command", "GET_TRANSACTION");
		final FU11Transaction transaction = (FU11Transaction) eisParams.get("transaction");
		final String exErrCode = (String) eisParams.get("exceptionCode");
		apiBody.put("transaction", transaction);
		try {
			final ApiResponse apiRes = this.msClientUtils.callRestAPISync((String) eisParams.get("parentspanid"), prefixLog,
					apiReq, "apiFtOutside");
			final FtOutsideResult rs = FtOutsideConverter.convertFtOutside(apiRes);
			rs.setDuration(System.currentTimeMillis() - start);
			this.logger.info("--->End call FU11 with duration: {}<---", rs.getDuration());
			return rs;
		} catch (final EISException eis) {
			this.logger.info("--->Error call FU11: {}<---", eis);
			final ApiError apiErr = new ApiError();
			apiErr.setCode(exErrCode);
			apiErr.setDesc(eis.toString());
			final FtOutsideResult rs = new FtOutsideResult();
			rs.setError(apiErr);
			return rs;
		}
	}

	/**
	 * Works like FU8, but the transaction must be an FU11_1Transaction.
	 */
	@SuppressWarnings("unchecked")
	public FtOutsideResult FU11_1(final String prefixLog, final EISInputParams eisParams) {
		final long start = System.currentTimeMillis();
		final ApiRequest apiReq = new ApiRequest();
		this.logger.info("--->Begin call FU11-1: {}<---", prefixLog);
		final ApiHeader header = (ApiHeader) eisParams.get("apiHeader");
		apiReq.setHeader(header);
		final ApiBody apiBody = new ApiBody();
		apiReq.setBody(apiBody);
		apiBody.put("command", "GET_TRANSACTION");
		// A transaction of another type fails here with ClassCastException, outside the try, so
		// the caller gets the exception instead of an error result.
		final FU11_1Transaction transaction = (FU11_1Transaction) eisParams.get("transaction");
		final String exErrCode = (String) eisParams.get("exceptionCode");
		apiBody.put("transaction", transaction);
		try {
			final ApiResponse apiRes = this.msClientUtils.callRestAPISync((String) eisParams.get("parentspanid"), prefixLog,
					apiReq, "apiFtOutside");
			final FtOutsideResult rs = FtOutsideConverter.convertFtOutside(apiRes);
			rs.setDuration(System.currentTimeMillis() - start);
			this.logger.info("--->End call FU11-1 with duration: {}<---", rs.getDuration());
			return rs;
		} catch (final EISException eis) {
			this.logger.info("--->Error call FU11-1: {}<---", eis);
			final ApiError apiErr = new ApiError();
			apiErr.setCode(exErrCode);
			apiErr.setDesc(eis.toString());
			final FtOutsideResult rs = new FtOutsideResult();
			rs.setError(apiErr);
			return rs;
		}
	}

}
