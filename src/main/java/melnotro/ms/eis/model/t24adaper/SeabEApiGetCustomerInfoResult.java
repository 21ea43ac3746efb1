/*
 * Result of a customer-info enquiry: success data in five string fields, plus the inherited error
 * and duration. Callers should check getError() first, because CusInfoDirectClient can set an
 * error after it has already copied an earlier record's fields, leaving both present.
 */
package melnotro.ms.eis.model.t24adaper;

import melnotro.ms.eis.model.BaseResult;

/**
 * Column 0 to 4 map to the success fields below; errorId and errorDetail are not set by
 * CusInfoDirectClient.
 */
public class SeabEApiGetCustomerInfoResult extends BaseResult{

	/**
	 * When several records succeed, these five fields hold the last record's values, since each
	 * record overwrites them in turn.
	 */
	private String customerID;
	private String customerType;
	private String shortName;
	private String currentAccount;
	private String company;
	private String errorId;
	private String errorDetail;
	
	public String getCustomerID() {
		return customerID;
	}
	public void setCustomerID(String customerID) {
		this.customerID = customerID;
	}
	public String getCustomerType() {
		return customerType;
	}
	public void setCustomerType(String customerType) {
		this.customerType = customerType;
	}
	public String getShortName() {
		return shortName;
	}
	public void setShortName(String shortName) {
		this.shortName = shortName;
	}
	public String getCurrentAccount() {
		return currentAccount;
	}
	public void setCurrentAccount(String currentAccount) {
		this.currentAccount = currentAccount;
	}
	public String getCompany() {
		return company;
	}
	public void setCompany(String company) {
		this.company = company;
	}
	public String getErrorId() {
		return errorId;
	}
	public void setErrorId(String errorId) {
		this.errorId = errorId;
	}
	public String getErrorDetail() {
		return errorDetail;
	}
	public void setErrorDetail(String errorDetail) {
		this.errorDetail = errorDetail;
	}

	
}
