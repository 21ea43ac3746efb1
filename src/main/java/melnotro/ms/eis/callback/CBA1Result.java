package melnotro.ms.eis.callback;

import lombok.Data;
import lombok.EqualsAndHashCode;
import melnotro.ms.eis.model.BaseResult;

/**
 * Result of a CBA1 call: the topic, filled only when the reply status is OK.
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class CBA1Result extends BaseResult {

	/**
	 * e.g. "callback.PARTNER1" for partner id PARTNER1, as the tests check.
	 */
	private String topic;
}
