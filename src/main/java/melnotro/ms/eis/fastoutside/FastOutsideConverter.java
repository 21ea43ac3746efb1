/*
 * Maps an ApiResponse into a FastOutsideResult: a body status of "OK" copies four string fields
 * from the body's "transaction" map, and any other status, including a missing one, copies the
 * response's ApiError instead.
 */
package melnotro.ms.eis.fastoutside;

import java.util.LinkedHashMap;

import melnotro.ms.utility.model.ApiResponse;

public class FastOutsideConverter {
	public static FastOutsideResult convertFtOutside(final ApiResponse apiRes) {
		FastOutsideResult rs = new FastOutsideResult();

		String status = (String) apiRes.getBody().get("status");

		if ("OK".equals(status)) {

			@SuppressWarnings("unchecked")

			LinkedHashMap<String, Object> transactionMap = (LinkedHashMap<String, Object>) apiRes.getBody()
					.get("transaction");

			
			// An "OK" body with no "transaction" map makes this line throw NullPointerException.
			rs.setTransactionNo((String) transactionMap.get("transactionNo"));
			rs.setNapasResponseDate((String) transactionMap.get("napasResponseDate"));
			rs.setNapasResponseTime((String) transactionMap.get("napasResponseTime"));
			rs.setNapasSystemTraceID((String) transactionMap.get("napasSystemTraceID"));
			
		} else {
			rs.setError(apiRes.getError());
		}

		return rs;
	}
}
