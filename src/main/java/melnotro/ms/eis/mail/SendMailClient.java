/*
 * Sends a mail request through the shared REST client: the caller's header and Utility payload are
 * taken from EISInputParams and wrapped in an ApiRequest whose body names the SendNormalMail
 * command. The request is then sent synchronously under the operation name sendMail.
 */
package melnotro.ms.eis.mail;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

import melnotro.ms.client.apiclient.MSClientUtil;
import melnotro.ms.eis.model.EISInputParams;
import melnotro.ms.utility.exeption.EISException;
import melnotro.ms.utility.model.ApiBody;
import melnotro.ms.utility.model.ApiHeader;
import melnotro.ms.utility.model.ApiRequest;

@Component
public class SendMailClient {

	@Autowired
	MSClientUtil msClientUtils;
	
	private final Logger logger = LoggerFactory.getLogger(SendMailClient.class);
	
    public void sendMail(String prefixLog,EISInputParams eisParams) {
    	ApiHeader header = (ApiHeader) eisParams.get("apiHeader");
    	Utility utility  = (Utility) eisParams.get("utility");
		
		ApiRequest apiReq = new ApiRequest();
		apiReq.setHeader(header);
		
		ApiBody apiBody = new ApiBody();
        apiReq.setBody(apiBody);
        
        apiBody.put("command", "SendNormalMail");
        apiBody.put("utility", utility);
 
		// The reply is not read, and an EISException is only logged, so the caller cannot tell
		// whether the mail went out.
		try {
			msClientUtils.callRestAPISync((String) eisParams.get("parentspanid"), prefixLog,
					apiReq, "sendMail");
		} catch (EISException eis) {
			logger.error("{}{}", prefixLog, eis);
		}
	}
}
