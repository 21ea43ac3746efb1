package melnotro.ms.eis.notificationApi;

import lombok.Data;
import lombok.EqualsAndHashCode;
import melnotro.ms.eis.util.APIClientResult;

/**
 * Result of NotificationClient.sendSms; its error starts as OK.
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class SendSMSResult extends APIClientResult {

	/**
	 * "00" when the service accepts the SMS, as the tests check.
	 */
	private String responseCode;
}
