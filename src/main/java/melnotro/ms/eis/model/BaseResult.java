package melnotro.ms.eis.model;

import melnotro.ms.utility.model.ApiError;

/**
 * Common result base; a non-null error marks a failed call.
 */
public class BaseResult {

	private ApiError error;
	
	/**
	 * Set in milliseconds by the REST components on a call that gets a reply; it stays 0 otherwise.
	 */
	private long duration;

	public ApiError getError() {
		return error;
	}

	public long getDuration() {
		return duration;
	}

	public void setError(ApiError error) {
		this.error = error;
	}

	public void setDuration(long duration) {
		this.duration = duration;
	}
}
