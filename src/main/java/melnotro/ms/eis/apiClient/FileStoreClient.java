/*
 * Uploads a file by passing bodyParams and the configured uploadFileBody to the inherited
 * preCallJson call, then maps the XML reply onto an UploadFileResult. Success needs four checks in
 * turn: call status SUCCESS with a non-null result, body status OK, an empty error code, and
 * transaction responseCode 00. Only then are the file name, URL, document id and response code
 * copied. Every other path fills the result's APIError instead.
 */
package melnotro.ms.eis.apiClient;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.StringUtils;
import org.w3c.dom.Document;

import melnotro.ms.client.common.APIClient;
import melnotro.ms.client.common.APIError;
import melnotro.ms.client.common.ApiClientResult;
import melnotro.ms.client.common.Header;
import melnotro.ms.client.common.XMLUtils;
import melnotro.ms.eis.filestore.UploadFileResult;

public class FileStoreClient extends APIClient {

	private final Logger logger = LoggerFactory.getLogger(FileStoreClient.class);
	
	private String uploadFileBody;

	public String getUploadFileBody() {
		return uploadFileBody;
	}

	public void setUploadFileBody(String uploadFileBody) {
		this.uploadFileBody = uploadFileBody;
	}
	
	public UploadFileResult uploadFile(Header apiHeader_, String[] bodyParams, String errorApiCode, String reqId) {

		// Log prefix of the form apiName#userID#reqId: used by every log line of this call.
		final String LOCATION = this.getApiName() + "#" + apiHeader_.getUserID() + "#" + reqId + ":";
		ApiClientResult result;
		UploadFileResult uploadResult = new UploadFileResult();
		APIError apiError = uploadResult.getError();
		String status;
		String errorCode, errorDesc;

		try {
			result = preCallJson("JAVA", apiHeader_, bodyParams, uploadFileBody, reqId);
			if ("SUCCESS".equals(result.getStatus()) && result.getResult() != null) {
				logger.debug(LOCATION + result.getResult());
				Document doc = XMLUtils.stringToDocument(result.getResult());

				status = XMLUtils.getStringValueByXpath(doc, "/seabRes/body/status/text()");
				errorCode = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/code/text()");

				// The transaction is read only when the status is OK and no error code is present;
				// otherwise the service's own error code, or errorApiCode when it gives none, is
				// passed back as the code.
				if ("OK".equals(status) && StringUtils.isEmpty(errorCode)) {

					String responseCode = XMLUtils.getStringValueByXpath(doc,"/seabRes/body/transaction/responseCode/text()");
					// A missing responseCode counts as an error even with status OK; errorCode is
					// empty here, so the description begins with that empty lookup value, then #
					// and the error text.
					if (StringUtils.isEmpty(responseCode)) {
						errorDesc = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/desc/text()");
						apiError.setCode(errorApiCode);
						apiError.setDesc(errorCode + "#" + errorDesc);
					} else if (!"00".equals(responseCode)) {

						errorDesc = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/desc/text()");
						apiError.setCode(errorApiCode);
						// Example: responseCode 05 with error text Timeout gives code errorApiCode
						// and description 05#Timeout.
						apiError.setDesc(responseCode + "#" + errorDesc);

					} else {// 00: success
						String fileName = XMLUtils.getStringValueByXpath(doc, "/seabRes/body/transaction/fileName/text()");
						String fileUrl = XMLUtils.getStringValueByXpath(doc, "/seabRes/body/transaction/docUrl/text()");
						String docId = XMLUtils.getStringValueByXpath(doc, "/seabRes/body/transaction/docID/text()");
						
						uploadResult.setFileName(fileName);
						uploadResult.setFileUrl(fileUrl);
						uploadResult.setDocId(docId);
						uploadResult.setResponseCode(responseCode);
					}
				} else {
					errorDesc = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/desc/text()");
					apiError.setCode(StringUtils.isEmpty(errorCode) ? errorApiCode : errorCode);
					apiError.setDesc(errorCode + "#" + errorDesc);
				}
			} else {
				apiError.setCode(errorApiCode);
				// The description joins the call status and its recorded exception with #.
				apiError.setDesc(result.getStatus() + "#" + result.getException());
			}

		} catch (Exception e) {
			logger.error("--->Fail to uploadResult: {}<---", LOCATION + "#" + e.toString());
			// Any exception, including one from parsing the reply as XML, returns at once with
			// errorApiCode and the exception text followed by the API name.
			apiError.setCode(errorApiCode);
			apiError.setDesc(e.toString() + "#" + this.getApiName());
			uploadResult.setError(apiError);
			return uploadResult;
		}

		// On success apiError is still attached, left exactly as getError() returned it.
		uploadResult.setError(apiError);
		logger.debug(LOCATION + "END");
		return uploadResult;
	}

}
