/*
 * Turns an enquiry reply into a result by checking the body's status against OK exactly. A match
 * copies data fields from the body. Anything else, for example ok in lower case or a missing
 * status, copies the response's error and leaves the data fields null.
 */
package melnotro.ms.eis.callback;

import melnotro.ms.utility.model.ApiResponse;

public class CallBackApiConverter {

	public static CBA1Result convertCBA1(final ApiResponse apiRes) {
		
        CBA1Result rs = new CBA1Result();
		
        // A status value that is not a String fails this cast with ClassCastException.
        String status = (String) apiRes.getBody().get("status");
		if ("OK".equals(status)) {
			String topic = (String) apiRes.getBody().get("topic");
			rs.setTopic(topic);
		} else {
			rs.setError(apiRes.getError());
		}
		
		return rs;
	}
	
	public static CBA2Result convertCBA2(final ApiResponse apiRes) {
		
        CBA2Result rs = new CBA2Result();
		
        String status = (String) apiRes.getBody().get("status");
		if ("OK".equals(status)) {
			String message = (String) apiRes.getBody().get("message");
			String partnerid = (String) apiRes.getBody().get("partnerid");
			String requestid = (String) apiRes.getBody().get("requestid");
			rs.setMessage(message);
			rs.setPartnerid(partnerid);
			rs.setRequestid(requestid);
		} else {
			rs.setError(apiRes.getError());
		}
		
		return rs;
	}
	
}
