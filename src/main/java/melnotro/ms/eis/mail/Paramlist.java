package melnotro.ms.eis.mail;

import com.fasterxml.jackson.annotation.JsonInclude;

/**
 * Null fields are left out when serialized, so an unset parameter never reaches the mail service
 * as an explicit null.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class Paramlist {
	
	/**
	 * Field names keep their underscores because Jackson derives the JSON property names from
	 * these getters.
	 */
	private String from_add;
	
	private String to_add;
	
	private String subject;
	
	/**
	 * Kept as a string rather than a boolean, so any value the mail service accepts is passed
	 * through unchanged.
	 */
	private String is_html_body;
	
	private String mail_priority;
	
	private String bodym;

	public String getFrom_add() {
		return from_add;
	}

	public String getTo_add() {
		return to_add;
	}

	public String getSubject() {
		return subject;
	}

	public String getIs_html_body() {
		return is_html_body;
	}

	public String getMail_priority() {
		return mail_priority;
	}

	public String getBodym() {
		return bodym;
	}

	/**
	 * @param from_add the from_add to set
	 */
	public void setFrom_add(String from_add) {
		this.from_add = from_add;
	}

	/**
	 * @param to_add the to_add to set
	 */
	public void setTo_add(String to_add) {
		this.to_add = to_add;
	}

	/**
	 * @param subject the subject to set
	 */
	public void setSubject(String subject) {
		this.subject = subject;
	}

	/**
	 * @param is_html_body the is_html_body to set
	 */
	public void setIs_html_body(String is_html_body) {
		this.is_html_body = is_html_body;
	}

	/**
	 * @param mail_priority the mail_priority to set
	 */
	public void setMail_priority(String mail_priority) {
		this.mail_priority = mail_priority;
	}

	/**
	 * @param bodym the bodym to set
	 */
	public void setBodym(String bodym) {
		this.bodym = bodym;
	}

}
