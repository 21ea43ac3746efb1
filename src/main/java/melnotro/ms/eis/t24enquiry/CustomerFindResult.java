/*
 * A Lombok bean of string fields for a found customer. Because callSuper is false, equals and
 * hashCode ignore BaseResult's fields, so results with different errors can compare equal.
 */
package melnotro.ms.eis.t24enquiry;

import lombok.Data;
import lombok.EqualsAndHashCode;
import melnotro.ms.eis.model.BaseResult;

/**
 * Customer found by the customer-find enquiry.
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class CustomerFindResult extends BaseResult {

	private String custId;
	private String custName;
	private String birthDate;
	private String legal;
	private String phone;
	private String email;
	private String coCode;
	private String sms1;
	private String legalDocName;
	private String issueDate;
	private String ebankId;
	private String accountId;
}
