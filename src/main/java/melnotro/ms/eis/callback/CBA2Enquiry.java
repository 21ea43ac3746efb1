/*
 * Plays the same role as CBA1Enquiry but for CallBackApi.CBA2, and has no message field. The
 * caller sets the four strings, and they are sent as given.
 */
package melnotro.ms.eis.callback;

import com.fasterxml.jackson.annotation.JsonInclude;

/**
 * Only null fields are left out of the JSON, so clearing a field means setting it to null, not to
 * an empty string.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class CBA2Enquiry {

	private String authenType;
	private String command;
	private String partnerid;
	private String requestid;
	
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
	
}
