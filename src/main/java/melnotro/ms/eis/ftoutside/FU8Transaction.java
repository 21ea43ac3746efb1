/*
 * Holds twenty-six String values that callers set one by one through setters; Jackson reads them
 * back through the getters to turn the object into JSON. Fields start as null, and nothing here
 * fills defaults, checks formats or links one field to another, so the caller decides which fields
 * a given request carries. Because of the NON_NULL rule on the class, a field the caller never
 * sets is left out of the JSON rather than written as null. Fu10Transaction has the same fields
 * without otp, approvalMethod and transType, and FU9Transaction shares eight of these names.
 */
package melnotro.ms.eis.ftoutside;

import com.fasterxml.jackson.annotation.JsonInclude;

/**
 * NON_NULL drops only null fields: an empty string set by a caller is still written, so leaving a
 * field out of the JSON means setting it to null.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class FU8Transaction {

    /**
     * No field has an initial value, so a fresh instance serializes to an empty JSON object.
     */
    private String authenType;
    private String sessionId;
    private String customerID;
    private String company;
    private String otp;
    private String approvalMethod;
    private String debitAccount;
    private String creditAccount;
    private String benCustomer;
    private String creditBranchName;
    private String pgd;
    private String benAccount;
    private String bankCode;
    private String benBranchId;
    /**
     * Amounts are kept as text and never parsed here, so whatever format the caller supplies, such
     * as a decimal point or leading zeros, reaches the JSON unchanged.
     */
    private String transAmount;
    private String debitCcy;
    private String creditCcy;
    private String commissionCode;
    private String commissionType;
    private String commissionAmt;
    private String transDesc;
    private String province;
    private String transId;
    private String transType;
    private String username;
    private String userSeanet;

    /**
     * Jackson finds properties through these getters. Under its default naming the getter name
     * gives the JSON key, so getCustomerID yields customerID, and renaming a getter changes the
     * wire format.
     */
    public String getAuthenType() {return authenType;}

    public String getSessionId() {return sessionId;}

    public String getCustomerID() {return customerID;}

    public String getCompany() {return company;}

    public String getOtp() {return otp;}

    public String getApprovalMethod() {return approvalMethod;}

    public String getDebitAccount() {return debitAccount;}

    public String getCreditAccount() {return creditAccount;}

    public String getBenCustomer() {return benCustomer;}

    public String getCreditBranchName() {return creditBranchName;}

    public String getPgd() {return pgd;}

    public String getBenAccount() {return benAccount;}

    public String getBankCode() {return bankCode;}

    public String getBenBranchId() {return benBranchId;}

    public String getTransAmount() {return transAmount;}

    public String getDebitCcy() {return debitCcy;}

    public String getCreditCcy() {return creditCcy;}

    public String getCommissionCode() {return commissionCode;}

    public String getCommissionType() {return commissionType;}

    public String getCommissionAmt() {return commissionAmt;}

    public String getTransDesc() {return transDesc;}

    public String getProvince() {return province;}

    public String getTransId() {return transId;}

    public String getTransType() {return transType;}

    public String getUsername() {return username;}

    public String getUserSeanet() {return userSeanet;}

    /**
     * Setters assign without checks, and passing null removes that field from the serialized
     * output.
     */
    public void setAuthenType(final String authenType) {this.authenType = authenType;}

    public void setSessionId(final String sessionId) {this.sessionId = sessionId;}

    public void setCustomerID(final String customerID) {this.customerID = customerID;}

    public void setCompany(final String company) {this.company = company;}

    public void setOtp(final String otp) {this.otp = otp;}

    public void setApprovalMethod(final String approvalMethod) {this.approvalMethod = approvalMethod;}

    public void setDebitAccount(final String debitAccount) {this.debitAccount = debitAccount;}

    public void setCreditAccount(final String creditAccount) {this.creditAccount = creditAccount;}

    public void setBenCustomer(final String benCustomer) {this.benCustomer = benCustomer;}

    public void setCreditBranchName(final String creditBranchName) {this.creditBranchName = creditBranchName;}

    public void setPgd(final String pgd) {this.pgd = pgd;}

    public void setBenAccount(final String benAccount) {this.benAccount = benAccount;}

    public void setBankCode(final String bankCode) {this.bankCode = bankCode;}

    public void setBenBranchId(final String benBranchId) {this.benBranchId = benBranchId;}

    public void setTransAmount(final String transAmount) {this.transAmount = transAmount;}

    public void setDebitCcy(final String debitCcy) {this.debitCcy = debitCcy;}

    public void setCreditCcy(final String creditCcy) {this.creditCcy = creditCcy;}

    public void setCommissionCode(final String commissionCode) {this.commissionCode = commissionCode;}

    public void setCommissionType(final String commissionType) {this.commissionType = commissionType;}

    public void setCommissionAmt(final String commissionAmt) {this.commissionAmt = commissionAmt;}

    public void setTransDesc(final String transDesc) {this.transDesc = transDesc;}

    public void setProvince(final String province) {this.province = province;}

    public void setTransId(final String transId) {this.transId = transId;}

    public void setTransType(final String transType) {this.transType = transType;}

    public void setUsername(final String username) {this.username = username;}

    public void setUserSeanet(final String userSeanet) {this.userSeanet = userSeanet;}
}
