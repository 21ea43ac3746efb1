/*
 * A Lombok @Data bean for one account row. Every field is a String, balances, limits and dates
 * included, so no parsing or formatting happens here. Getters, setters, equals and hashCode come
 * from Lombok.
 */
package melnotro.ms.eis.beans;

import lombok.Data;

/**
 * One account of the account enquiry, of a category asked for.
 */
@Data
public class TKTCInfo {

	private String username;
	private String signOnName;
	private String cusName;
	private String accountId;
	private String product;
	private String workingBalance;
	private String onlineLimit;
	private String availBalance;
	private String limitExp;
	private String rate;
	private String category;
	private String company;
	private String legalType;
	private String legalIssAuth;
	private String legalIssDate;
	private String overDraftDate;
	private String phone;
	private String customerId;
}
