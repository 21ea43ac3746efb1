package melnotro.ms.utility.model;

import java.util.LinkedHashMap;

/**
 * Header of an EIS API request; the caller puts its own entries (user, channel, request id...).
 */
public class ApiHeader extends LinkedHashMap<String, Object> {

	/**
	 * Insertion order is kept, so header entries are serialized in the order the caller put them.
	 */
	private static final long serialVersionUID = 1L;

}
