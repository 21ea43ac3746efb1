/*
 * Holds ten String values for a request body that Jackson serializes to JSON, leaving out any that
 * are still null. Eight names match FU8Transaction, ofs1 and ofs2 appear only here, and there are
 * no account or amount fields.
 */
package melnotro.ms.eis.ftoutside;

import com.fasterxml.jackson.annotation.JsonInclude;

/**
 * A field never set, or set back to null, is left out of the JSON, while an empty string is still
 * written.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class FU9Transaction {

    private String authenType;
    private String sessionId;
    private String transId;
    private String company;
    private String approvalMethod;
    private String otp;
    /**
     * Both values are opaque strings, stored and returned as given with no parsing or joining.
     */
    private String ofs1;
    private String ofs2;
    private String transType;
    private String username;

    public String getAuthenType() {return authenType;}

    public String getSessionId() {return sessionId;}

    public String getTransId() {return transId;}

    public String getCompany() {return company;}

    public String getApprovalMethod() {return approvalMethod;}

    public String getOtp() {return otp;}

    public String getOfs1() {return ofs1;}

    public String getOfs2() {return ofs2;}

    public String getTransType() {return transType;}

    public String getUsername() {return username;}

    public void setAuthenType(final String authenType) {this.authenType = authenType;}

    public void setSessionId(final String sessionId) {this.sessionId = sessionId;}

    public void setTransId(final String transId) {this.transId = transId;}

    public void setCompany(final String company) {this.company = company;}

    public void setApprovalMethod(final String approvalMethod) {this.approvalMethod = approvalMethod;}

    public void setOtp(final String otp) {this.otp = otp;}

    public void setOfs1(final String ofs1) {this.ofs1 = ofs1;}

    public void setOfs2(final String ofs2) {this.ofs2 = ofs2;}

    public void setTransType(final String transType) {this.transType = transType;}

    public void setUsername(final String username) {this.username = username;}
}
