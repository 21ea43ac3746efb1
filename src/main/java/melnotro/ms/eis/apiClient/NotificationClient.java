/*
 * Sends an SMS by passing bodyParams and the configured sendSmsBody to the inherited preCallJson
 * call, then maps the XML reply onto a SendSMSResult. The reply is checked in turn for call status
 * SUCCESS, body status OK, an empty error code and a utility responseCode of 00. Success records
 * only that code, and every other path fills the result's APIError.
 */
package melnotro.ms.eis.apiClient;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;
import org.springframework.util.StringUtils;
import org.w3c.dom.Document;

import melnotro.ms.client.common.APIClient;
import melnotro.ms.client.common.APIError;
import melnotro.ms.client.common.ApiClientResult;
import melnotro.ms.client.common.Header;
import melnotro.ms.client.common.XMLUtils;
import melnotro.ms.eis.notificationApi.SendSMSResult;

@Component
public class NotificationClient extends APIClient {

	private final Logger logger = LoggerFactory.getLogger(NotificationClient.class);

	private String sendSmsBody;
	
	public String getSendSmsBody() {
		return sendSmsBody;
	}

	public void setSendSmsBody(String sendSmsBody) {
		this.sendSmsBody = sendSmsBody;
	}

	public SendSMSResult sendSms(Header apiHeader_, String[] bodyParams, String errorApiCode, String reqId) {

		final String LOCATION = this.getApiName() + "#" + apiHeader_.getUserID() + "#" + reqId + ":";
		ApiClientResult result;
		SendSMSResult smsResult = new SendSMSResult();
		APIError apiError = smsResult.getError();
		String status;
		String errorCode, errorDesc;
		Document doc;

		try {
			result = preCallJson("JAVA", apiHeader_, bodyParams, sendSmsBody, reqId);
			if ("SUCCESS".equals(result.getStatus()) && result.getResult() != null) {
				logger.debug(LOCATION + result.getResult());
				doc = XMLUtils.stringToDocument(result.getResult());
				status = XMLUtils.getStringValueByXpath(doc, "/seabRes/body/status/text()");
				errorCode = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/code/text()");

				// Needs both an OK status and an empty error code; otherwise the service's error
				// code is returned as the error code, or errorApiCode when the service gives none.
				if ("OK".equals(status) && StringUtils.isEmpty(errorCode)) {

					// The response code sits in the utility section and is only consulted after
					// status OK and an empty error code.
					String responseCode = XMLUtils.getStringValueByXpath(doc,"/seabRes/body/utility/responseCode/text()");
					// An empty responseCode still counts as a failure even though the status was
					// OK.
					if (StringUtils.isEmpty(responseCode)) {
						errorDesc = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/desc/text()");
						apiError.setCode(errorApiCode);
						apiError.setDesc(errorCode + "#" + errorDesc);
					} else if (!"00".equals(responseCode)) {

						errorDesc = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/desc/text()");
						apiError.setCode(errorApiCode);
						apiError.setDesc(responseCode + "#" + errorDesc);

					} else {// 00: success
						// Success sets only the response code; apiError keeps whatever getError()
						// gave it.
						smsResult.setResponseCode(responseCode);
					}
				} else {
					errorDesc = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/desc/text()");
					// For example, error code E12 with text Bad number yields code E12 and
					// description E12#Bad number.
					apiError.setCode(StringUtils.isEmpty(errorCode) ? errorApiCode : errorCode);
					apiError.setDesc(errorCode + "#" + errorDesc);
				}
			} else {
				apiError.setCode(errorApiCode);
				// Reached when the call status is not SUCCESS or the result is null.
				apiError.setDesc(result.getStatus() + "#" + result.getException());
			}

		} catch (Exception e) {
			logger.error("--->Fail to sendSms: {}<---", LOCATION + "#" + e.toString());
			// Exceptions, including one from parsing the reply as XML, return at once with the
			// exception text and the API name joined by #.
			apiError.setCode(errorApiCode);
			apiError.setDesc(e.toString() + "#" + this.getApiName());
			smsResult.setError(apiError);
			return smsResult;
		}

		smsResult.setError(apiError);
		logger.debug(LOCATION + "END");
		return smsResult;
	}

}
