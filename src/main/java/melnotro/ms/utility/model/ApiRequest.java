/*
 * The header and body pair that MSClientUtil serializes as the JSON request.
 */
package melnotro.ms.utility.model;

import lombok.Data;

@Data
public class ApiRequest {

	private ApiHeader header;

	private ApiBody body;
}
