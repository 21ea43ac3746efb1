package melnotro.ms.utility.model;

import lombok.Data;

/**
 * Reply of an EIS API: the body carries "status" ("OK" on success) and the data; error is set when
 * the status is not OK.
 */
@Data
public class ApiResponse {

	private ApiBody body;

	/**
	 * Read with a default ObjectMapper, so an unknown top-level field in the reply fails the whole
	 * read.
	 */
	private ApiError error;
}
