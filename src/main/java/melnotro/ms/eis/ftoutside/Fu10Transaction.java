/*
 * Holds twenty-three String values for a request body that Jackson serializes to JSON, leaving out
 * any field still null. The field set equals FU8Transaction's without otp, approvalMethod and
 * transType, in the same order. The two classes share no supertype, so a change to a common field
 * has to be made in each one. Getters and setters are plain reads and writes with no validation or
 * defaults, so the caller decides which fields appear.
 */
package melnotro.ms.eis.ftoutside;

import com.fasterxml.jackson.annotation.JsonInclude;

/**
 * NON_NULL drops only null values, so an empty string is still written as a key with an empty
 * value.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class Fu10Transaction {

    /**
     * With no initial values, a new instance serializes to an empty JSON object until setters run.
     */
    private String authenType;
    private String sessionId;
    private String customerID;
    private String company;
    private String debitAccount;
    private String creditAccount;
    private String benCustomer;
    private String creditBranchName;
    private String pgd;
    private String benAccount;
    private String bankCode;
    private String benBranchId;
    /**
     * The amount and commission amount stay as text, and no parsing or rounding happens here, so a
     * value like 1000.50 is sent exactly as set.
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
    private String username;
    private String userSeanet;

    /**
     * Jackson discovers properties through these getters. Under default naming getBenBranchId
     * gives the key benBranchId, so renaming a getter changes the JSON.
     */
    public String getAuthenType() {return authenType;}

    public String getSessionId() {return sessionId;}

    public String getCustomerID() {return customerID;}

    public String getCompany() {return company;}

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

    public String getUsername() {return username;}

    public String getUserSeanet() {return userSeanet;}

    /**
     * Each setter overwrites its field without checks, and setting null later removes that key
     * from the next serialization.
     */
    public void setAuthenType(final String authenType) {this.authenType = authenType;}

    public void setSessionId(final String sessionId) {this.sessionId = sessionId;}

    public void setCustomerID(final String customerID) {this.customerID = customerID;}

    public void setCompany(final String company) {this.company = company;}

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

    public void setUsername(final String username) {this.username = username;}

    public void setUserSeanet(final String userSeanet) {this.userSeanet = userSeanet;}
}
