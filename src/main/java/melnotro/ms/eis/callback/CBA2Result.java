/*
 * Receives message, partnerid and requestid from convertCBA2 when the reply status is OK. Error
 * and duration come through inherited setters.
 */
package melnotro.ms.eis.callback;

import lombok.Data;
import melnotro.ms.eis.model.BaseResult;

/**
 * Lombok skips the accessors written out below and adds equals, hashCode and toString over these
 * three fields.
 */
@Data
public class CBA2Result extends BaseResult {

	private String message;
	private String partnerid;
	private String requestid;
	
	public String getMessage() {
		return this.message;
	}
	
	public String getPartnerid() {
		return this.partnerid;
	}
	
	public String getRequestid() {
		return this.requestid;
	}
	
	public void setMessage(final String message) {
		this.message = message;
	}
	
	public void setPartnerid(final String partnerid) {
		this.partnerid = partnerid;
	}
	
	public void setRequestid(final String requestid) {
		this.requestid = requestid;
	}
	
}
