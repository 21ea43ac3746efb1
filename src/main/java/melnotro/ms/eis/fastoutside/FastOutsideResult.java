/*
 * Holds the four transaction fields that FastOutsideConverter fills; Lombok generates the
 * accessors, and equals/hashCode ignore BaseResult's fields.
 */
package melnotro.ms.eis.fastoutside;

import lombok.Data;
import lombok.EqualsAndHashCode;
import melnotro.ms.eis.model.BaseResult;

@Data
@EqualsAndHashCode(callSuper = false)

public class FastOutsideResult extends BaseResult{

	private String transactionNo;
	private String napasResponseDate;
	private String napasResponseTime;
	private String napasSystemTraceID;
	
}
