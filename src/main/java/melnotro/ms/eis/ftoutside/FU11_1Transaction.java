/*
 * Payload for FU11_1, matching FU11Transaction except that ofsUsername and ofsPassword take the
 * place of sessionId; Jackson omits null fields.
 */
package melnotro.ms.eis.ftoutside;

import com.fasterxml.jackson.annotation.JsonInclude;

import lombok.Getter;
import lombok.Setter;

@JsonInclude(JsonInclude.Include.NON_NULL)
@Getter
@Setter
public class FU11_1Transaction {
	private String authenType;
	private String ofsUsername;
	private String ofsPassword;
	private String transId;
	private String company;
	private String ofs1;
	private String ofs2;
	private String transType;
	private String username;
    
}
