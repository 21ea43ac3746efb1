package melnotro.ms.client.common;

import lombok.Data;

/**
 * Header sent with an APIClient request.
 */
@Data
public class Header {

	/**
	 * Serialized as the request header, then preCallJson adds channel and reqId.
	 */
	private String userID;
}
