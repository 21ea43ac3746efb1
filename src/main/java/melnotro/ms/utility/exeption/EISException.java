package melnotro.ms.utility.exeption;

/**
 * A call to an EIS API that could not be made or answered.
 */
public class EISException extends Exception {

	/**
	 * A checked exception, so every caller of callRestAPISync must handle or declare it.
	 */
	private static final long serialVersionUID = 1L;

	public EISException(final String message, final Throwable cause) {
		super(message, cause);
	}
}
