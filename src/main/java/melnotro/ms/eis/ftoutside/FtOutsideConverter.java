/*
 * Maps an ApiResponse body into an FtOutsideResult, copying three transaction values on success or
 * the response error otherwise.
 */
package melnotro.ms.eis.ftoutside;

import java.util.LinkedHashMap;

import melnotro.ms.utility.model.ApiResponse;

public class FtOutsideConverter {

    public static FtOutsideResult convertFtOutside(ApiResponse apiRes) {
        FtOutsideResult rs = new FtOutsideResult();

        String status = (String) apiRes.getBody().get("status");
        // With the literal first, a missing status gives false rather than a NullPointerException,
        // so it takes the error branch.
        if ("OK".equals(status)) {
            LinkedHashMap<String, Object> transactionMap = (LinkedHashMap<String, Object>) apiRes.getBody().get("transaction");
            rs.setResponseCode((String) transactionMap.get("responseCode"));
            rs.setTransactionNo((String) transactionMap.get("transactionNo"));
            rs.setReqID((String) transactionMap.get("reqID"));
        } else {
            rs.setError(apiRes.getError());
        }

        return rs;
    }
}
