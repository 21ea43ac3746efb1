package melnotro.ms.client.common;

import lombok.Data;

/**
 * Outcome of APIClient.preCallJson: status SUCCESS with the reply text, or the failure's status
 * and exception.
 */
@Data
public class ApiClientResult {

	/**
	 * "SUCCESS", "HTTP_" plus the status code, or "FAILED".
	 */
	private String status;

	private String result;

	private Exception exception;
}
