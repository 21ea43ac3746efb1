/*
 * Carries the request fields of the FOS17-1 call as plain strings; FastOutside.FOS17_1 takes an
 * instance from the input params under "transaction" and puts it in the request body, where
 * Jackson turns it into JSON through the public getters. No field is checked or converted here, so
 * whatever the caller sets, including amounts and codes, goes out as the given text.
 */
package melnotro.ms.eis.fastoutside;

import com.fasterxml.jackson.annotation.JsonInclude;

/**
 * With NON_NULL, any field never set or set to null is left out of the JSON rather than sent as
 * null, so a caller drops a field from the request just by not setting it.
 */
@JsonInclude(value = JsonInclude.Include.NON_NULL)
public class FOS17_1Transaction {
	private String authenType;
	private String customerID;
	private String ofsUsername;
	/**
	 * Like every other field, this one is written into the outgoing JSON whenever it is non-null,
	 * because its getter is public.
	 */
	private String ofsPassword;
	private String company;
	private String debitAccount;
	private String creditAccount;

	private String ofs1;
	private String ofs2;
	private String orderingCustomer;
	private String creditBank;
	private String bankCodeId;
	private String benBankId;
	/**
	 * The amount is a String, so no rounding, scale or range check happens in this class; the text
	 * set by the caller is what gets serialized.
	 */
	private String transAmount;
	private String ccy;
	private String commissionCode;
	private String commissionType;
	private String commissionAmt;
	private String transDesc;
	private String transId;
	private String transType;
	private String username;
	private String debitAcctName;
	private String transferBy;

	/**
	 * Jackson takes the JSON property names from these getter names, so renaming a getter renames
	 * the key the remote side receives; for example getCustomerID yields the key "customerID".
	 */
	public String getAuthenType() {
		return authenType;
	}

	public String getCustomerID() {
		return customerID;
	}

	public String getOfsUsername() {
		return ofsUsername;
	}

	public String getOfsPassword() {
		return ofsPassword;
	}

	public String getCompany() {
		return company;
	}

	public String getDebitAccount() {
		return debitAccount;
	}

	public String getCreditAccount() {
		return creditAccount;
	}

	public String getOfs1() {
		return ofs1;
	}

	public String getOfs2() {
		return ofs2;
	}

	public String getOrderingCustomer() {
		return orderingCustomer;
	}

	public String getCreditBank() {
		return creditBank;
	}

	public String getBankCodeId() {
		return bankCodeId;
	}

	public String getBenBankId() {
		return benBankId;
	}

	public String getTransAmount() {
		return transAmount;
	}

	public String getCcy() {
		return ccy;
	}

	public String getCommissionCode() {
		return commissionCode;
	}

	public String getCommissionType() {
		return commissionType;
	}

	public String getCommissionAmt() {
		return commissionAmt;
	}

	public String getTransDesc() {
		return transDesc;
	}

	public String getTransId() {
		return transId;
	}

	public String getTransType() {
		return transType;
	}

	public String getUsername() {
		return username;
	}

	public String getDebitAcctName() {
		return debitAcctName;
	}

	public String getTransferBy() {
		return transferBy;
	}

	/**
	 * Setters store the argument as is, with no checks; passing null clears the field and, through
	 * NON_NULL, removes it from the JSON.
	 */
	public void setAuthenType(final String authenType) {
		this.authenType = authenType;
	}

	public void setCustomerID(final String customerID) {
		this.customerID = customerID;
	}

	public void setOfsUsername(final String ofsUsername) {
		this.ofsUsername = ofsUsername;
	}

	public void setOfsPassword(final String ofsPassword) {
		this.ofsPassword = ofsPassword;
	}

	public void setCompany(final String company) {
		this.company = company;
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

	public void setTransferBy(final String transferBy) {
		this.transferBy = transferBy;
	}
}
