/*
 * Carries the enquiry that CallBackApi.CBA1 reads from its input params under the key enquiry and
 * puts, unchanged, into the request body next to the GET_TRANSACTION command. Its five string
 * fields have plain accessors and no checks or defaults.
 */
package melnotro.ms.eis.callback;

import com.fasterxml.jackson.annotation.JsonInclude;

/**
 * Under Jackson, a field left null is dropped from the JSON rather than written as null, while an
 * empty string is still written.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class CBA1Enquiry {

	private String authenType;
	private String command;
	private String partnerid;
	private String requestid;
	private String message;
	
	public String getAuthenType() {
		return this.authenType;
	}
	
	public String getCommand() {
		return this.command;
	}
	
	public String getPartnerid() {
		return this.partnerid;
	}
	
	public String getRequestid() {
		return this.requestid;
	}
	
	public String getMessage() {
		return this.message;
	}
	
	public void setAuthenType(final String authenType) {
		this.authenType = authenType;
	}
	
	public void setCommand(final String command) {
		this.command = command;
	}
	
	public void setPartnerid(final String partnerid) {
		this.partnerid = partnerid;
	}
	
	public void setRequestid(final String requestid) {
		this.requestid = requestid;
	}
	
	public void setMessage(final String message) {
		this.message = message;
	}

}
