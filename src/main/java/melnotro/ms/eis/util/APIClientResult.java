/*
 * Holds an API error that starts out with the OK code, so a result counts as successful until
 * setError replaces it.
 */
package melnotro.ms.eis.util;

import melnotro.ms.client.common.APIError;

public class APIClientResult {
	
	private APIError error = new APIError();
    
    public APIClientResult() {
      error.setCode(APIError.OK_CODE);
    }

	public void setError(final APIError error) {
	  this.error = error;
	}
	
	public APIError getError() {
	  return error;
	}
}
