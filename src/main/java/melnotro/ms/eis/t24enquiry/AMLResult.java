package melnotro.ms.eis.t24enquiry;

import melnotro.ms.eis.model.BaseResult;

/**
 * Result of an AML enquiry; on top of the shared BaseResult fields it carries the error id and
 * detail text.
 */
public class AMLResult extends BaseResult {
	private String errorId;
	
	private String errorDetail;

	/**
	 * @return the errorId
	 */
	public String getErrorId() {
		return errorId;
	}

	/**
	 * @param errorId the errorId to set
	 */
	public void setErrorId(String errorId) {
		this.errorId = errorId;
	}

	/**
	 * @return the errorDetail
	 */
	public String getErrorDetail() {
		return errorDetail;
	}

	/**
	 * @param errorDetail the errorDetail to set
	 */
	public void setErrorDetail(String errorDetail) {
		this.errorDetail = errorDetail;
	}
	
	
}
