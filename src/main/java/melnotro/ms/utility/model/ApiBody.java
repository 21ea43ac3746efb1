package melnotro.ms.utility.model;

import java.util.LinkedHashMap;

/**
 * Body of an EIS API request or response: "command", "status", "transaction", "enquiry"...
 */
public class ApiBody extends LinkedHashMap<String, Object> {

	/**
	 * Insertion order is kept, so JSON keys are written in the order they were put.
	 */
	private static final long serialVersionUID = 1L;

}
