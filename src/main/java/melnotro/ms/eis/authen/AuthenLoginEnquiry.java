package melnotro.ms.eis.authen;

import com.fasterxml.jackson.annotation.JsonInclude;

/**
 * Enquiry of a login authentication call, put in the input map by EISParamUtils.setInputLoginAuthen.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class AuthenLoginEnquiry {
}
