/*
 * Untyped named inputs for a call; each reader casts values itself.
 */
package melnotro.ms.eis.model;

import java.util.HashMap;

public class EISInputParams extends HashMap<String, Object> {

	private static final long serialVersionUID = 1L;

}
