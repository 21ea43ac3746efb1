/*
 * Wraps an SLF4J logger created for a given class, passing info messages, and error messages with
 * their throwable, straight through.
 */
package melnotro.ms.client.common;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SeabLogger {

	private final Logger logger;

	private SeabLogger(final Logger logger) {
		this.logger = logger;
	}

	public static SeabLogger getLogger(final Class<?> clazz) {
		return new SeabLogger(LoggerFactory.getLogger(clazz));
	}

	public void info(final String message) {
		logger.info(message);
	}

	public void error(final String message, final Throwable e) {
		logger.error(message, e);
	}
}
