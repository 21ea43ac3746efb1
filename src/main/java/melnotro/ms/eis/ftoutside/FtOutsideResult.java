/*
 * Carries the three values FtOutsideConverter copies on success, and Lombok @Data generates the
 * accessors.
 */
package melnotro.ms.eis.ftoutside;

import lombok.Data;
import melnotro.ms.eis.model.BaseResult;

@Data
public class FtOutsideResult extends BaseResult {

    private String responseCode;

    private String transactionNo;

    private String reqID;
}
