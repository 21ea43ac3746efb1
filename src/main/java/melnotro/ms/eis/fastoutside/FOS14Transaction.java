/*
 * Describes one transfer through twenty-four string fields with getters and setters and nothing
 * else: no validation, defaults or derived values. Against FOS13Transaction it adds ofs1, ofs2 and
 * creditBank and drops transferBy. A caller filling it from the same data must set those three
 * separately and has nowhere to put a transferBy value.
 */
package melnotro.ms.eis.fastoutside;

import com.fasterxml.jackson.annotation.JsonInclude;

/**
 * Null fields are left out of the JSON and empty strings are kept, so an unset ofs1 or ofs2 is
 * absent rather than blank.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class FOS14Transaction {

	private String authenType;
	private String sessionId;
	private String customerID;
	private String company;
	private String otp;
	private String approvalMethod;
	private String debitAccount;
	private String creditAccount;
	/**
	 * ofs1 and ofs2 are two unrelated free-text strings; nothing here joins them, splits them or
	 * limits their length.
	 */
	private String ofs1;
	private String ofs2;
	private String orderingCustomer;
	/**
	 * creditBank sits next to bankCodeId and benBankId with no rule tying the three together, so
	 * each may be set or left null on its own.
	 */
	private String creditBank;
	private String bankCodeId;
	private String benBankId;
	/**
	 * Amounts stay text, so 500 and 500.00 are different values here and are sent as written.
	 */
	private String transAmount;
	private String ccy;
	private String commissionCode;
	private String commissionType;
	private String commissionAmt;
	private String transDesc;
	private String transId;
	/**
	 * transType is a free string; no set of allowed values is enforced.
	 */
	private String transType;
	private String username;
	private String debitAcctName;
	
	/**
	 * Getters return null for fields never set, which is what lets the NON_NULL rule drop them.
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
	
	public String getOfs1() {
		return this.ofs1;
	}
	
	public String getOfs2() {
		return this.ofs2;
	}
	
	public String getOrderingCustomer() {
		return this.orderingCustomer;
	}
	
	public String getCreditBank() {
		return this.creditBank;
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
	
	public String getTransType() {
		return this.transType;
	}
	
	public String getUsername() {
		return this.username;
	}
	
	public String getDebitAcctName() {
		return this.debitAcctName;
	}
	
	/**
	 * Each setter stores its argument as is, with the last write winning and no check against the
	 * other fields.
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
	
	public void setOfs1(final String ofs1) {
		this.ofs1 = ofs1;
	}
	
	public void setOfs2(final String ofs2) {
		this.ofs2 = ofs2;
	}
	
	public void setOrderingCustomer(final String orderingCustomer) {
		this.orderingCustomer = orderingCustomer;
	}
	
	public void setCreditBank(final String creditBank) {
		this.creditBank = creditBank;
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
	
	public void setTransType(final String transType) {
		this.transType = transType;
	}
	
	public void setUsername(final String username) {
		this.username = username;
	}
	
	public void setDebitAcctName(final String debitAcctName) {
		this.debitAcctName = debitAcctName;
	}
	
}
