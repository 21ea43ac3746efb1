/*
 * Holds one transfer request as twenty-one string fields, each with a plain getter and setter and
 * no logic, checks or defaults, so every value leaves the object exactly as a caller set it. It
 * has the same fields as FOS13Transaction minus transType.
 */
package melnotro.ms.eis.fastoutside;

import com.fasterxml.jackson.annotation.JsonInclude;

/**
 * With Jackson this rule covers every field: null fields are omitted while empty strings are still
 * written, so clearing a field means setting it to null.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class FOS12Transaction {

	private String authenType;
	private String sessionId;
	private String customerID;
	private String company;
	/**
	 * The one-time code is stored as an ordinary field and is serialized like the rest whenever it
	 * is non-null.
	 */
	private String otp;
	private String approvalMethod;
	private String debitAccount;
	private String creditAccount;
	private String orderingCustomer;
	private String bankCodeId;
	private String benBankId;
	/**
	 * Amounts are text: nothing here parses, rounds or scales them, so 1000.50 set here goes out
	 * as those same characters, and ccy is never compared with them.
	 */
	private String transAmount;
	private String ccy;
	/**
	 * The three commission fields are independent; nothing keeps them consistent with each other
	 * or with transAmount.
	 */
	private String commissionCode;
	private String commissionType;
	private String commissionAmt;
	private String transDesc;
	private String transId;
	private String username;
	private String transferBy;
	private String debitAcctName;
	
	/**
	 * Getters return null for any field never set, and Jackson names the JSON properties after
	 * these getters.
	 */
	public String getAuthenType() {
		return this.authenType;
	}
	
	public String getSessionId() {
		return this.sessionId;
	}
	
	public String getCustomerID() {
		return this.customerID;
	}
	
	public String getCompany() {
		return this.company;
	}
	
	public String getOtp() {
		return this.otp;
	}
	
	public String getApprovalMethod() {
		return this.approvalMethod;
	}
	
	public String getDebitAccount() {
		return this.debitAccount;
	}
	
	public String getCreditAccount() {
		return this.creditAccount;
	}
	
	public String getOrderingCustomer() {
		return this.orderingCustomer;
	}
	
	public String getBankCodeId() {
		return this.bankCodeId;
	}
	
	public String getBenBankId() {
		return this.benBankId;
	}
	
	public String getTransAmount() {
		return this.transAmount;
	}
	
	public String getCcy() {
		return this.ccy;
	}
	
	public String getCommissionCode() {
		return this.commissionCode;
	}
	
	public String getCommissionType() {
		return this.commissionType;
	}
	
	public String getCommissionAmt() {
		return this.commissionAmt;
	}
	
	public String getTransDesc() {
		return this.transDesc;
	}
	
	public String getTransId() {
		return this.transId;
	}
	
	public String getUsername() {
		return this.username;
	}
	
	public String getTransferBy() {
		return this.transferBy;
	}
	
	public String getDebitAcctName() {
		return this.debitAcctName;
	}
	
	/**
	 * Setters keep the argument as given, without trimming or validation. They may be called in
	 * any order or repeated, and the last value wins.
	 */
	public void setAuthenType(final String authenType) {
		this.authenType = authenType;
	}
	
	public void setSessionId(final String sessionId) {
		this.sessionId = sessionId;
	}
	
	public void setCustomerID(final String customerID) {
		this.customerID = customerID;
	}
	
	public void setCompany(final String company) {
		this.company = company;
	}
	
	public void setOtp(final String otp) {
		this.otp = otp;
	}
	
	public void setApprovalMethod(final String approvalMethod) {
		this.approvalMethod = approvalMethod;
	}
	
	public void setDebitAccount(final String debitAccount) {
		this.debitAccount = debitAccount;
	}
	
	public void setCreditAccount(final String creditAccount) {
		this.creditAccount = creditAccount;
	}
	
	public void setOrderingCustomer(final String orderingCustomer) {
		this.orderingCustomer = orderingCustomer;
	}
	
	public void setBankCodeId(final String bankCodeId) {
		this.bankCodeId = bankCodeId;
	}
	
	public void setBenBankId(final String benBankId) {
		this.benBankId = benBankId;
	}
	
	public void setTransAmount(final String transAmount) {
		this.transAmount = transAmount;
	}
	
	public void setCcy(final String ccy) {
		this.ccy = ccy;
	}
	
	public void setCommissionCode(final String commissionCode) {
		this.commissionCode = commissionCode;
	}
	
	public void setCommissionType(final String commissionType) {
		this.commissionType = commissionType;
	}
	
	public void setCommissionAmt(final String commissionAmt) {
		this.commissionAmt = commissionAmt;
	}
	
	public void setTransDesc(final String transDesc) {
		this.transDesc = transDesc;
	}
	
	public void setTransId(final String transId) {
		this.transId = transId;
	}
	
	public void setUsername(final String username) {
		this.username = username;
	}
	
	public void setTransferBy(final String transferBy) {
		this.transferBy = transferBy;
	}
	
	public void setDebitAcctName(final String debitAcctName) {
		this.debitAcctName = debitAcctName;
	}
	
}
