/*
 * Request payload that FU10_1 places in its body. When Jackson serializes it, null fields are left
 * out, so only the values a caller sets reach the service. Every field is a String with Lombok
 * getters and setters, and several are declared together in comma lists.
 */
package melnotro.ms.eis.ftoutside;

import com.fasterxml.jackson.annotation.JsonInclude;

import lombok.Getter;
import lombok.Setter;

@JsonInclude(JsonInclude.Include.NON_NULL)
@Getter
@Setter
public class FU10_1Transaction {
	private String authenType;
	private String ofsUsername,
	               ofsPassword,
	               customerID,
	               company,
        		   otp,        		   
        		   approvalMethod;

    private String debitAccount,    
    			   creditAccount;
    
    
	private String benCustomer,
                   creditBranchName,
                   pgd,
                   benAccount,
                   bankCode,
                   benBranchId,

			       transAmount,
			       debitCcy,
			       creditCcy,
			       commissionCode,
			       commissionType,
			       commissionAmt,
			       transDesc,

			       province,

			       transId,
			       transType,
			       username,
			       userSeanet;
    
}
