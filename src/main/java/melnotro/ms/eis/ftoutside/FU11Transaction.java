/*
 * Payload of eight String fields that FU11 puts into its request body; with Jackson, any field
 * left null is omitted from the JSON.
 */
package melnotro.ms.eis.ftoutside;

import com.fasterxml.jackson.annotation.JsonInclude;

import lombok.Getter;
import lombok.Setter;

@JsonInclude(JsonInclude.Include.NON_NULL)
@Getter
@Setter
public class FU11Transaction {
	private String authenType;
	private String sessionId;
	private String transId;
	private String company;
	private String ofs1;
	private String ofs2;
	private String transType;
	private String username;
    
}
