/*
 * An API error's code and description. OK_CODE "00" means success.
 */
package melnotro.ms.utility.model;

import lombok.Data;

@Data
public class ApiError {

	public static final String OK_CODE = "00";

	private String code;

	private String desc;
}
