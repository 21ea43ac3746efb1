/*
 * Lombok-generated data holder that adds four String fields to BaseResult; equals and hashCode
 * compare only these four, not inherited fields.
 */
package melnotro.ms.eis.fastoutside;

import lombok.Data;
import lombok.EqualsAndHashCode;
import melnotro.ms.eis.model.BaseResult;

@Data
@EqualsAndHashCode(callSuper = false)
public class FtOutsideResult extends BaseResult {
	private String	transactionNo;
	private String	napasResponseDate;
	private String	napasResponseTime;
	private String	napasSystemTraceID;
}
