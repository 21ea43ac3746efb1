/*
 * Posts an ApiRequest as JSON to the URL configured for the API name and maps the JSON reply into
 * an ApiResponse. The URL is read from the property resolver on every call, so a property changed
 * at run time applies to the next call. Every failure comes out as an EISException: a missing URL,
 * a non-2xx status, an I/O error or an unreadable reply. One mapper and one HTTP client serve all
 * calls on an instance.
 */
package melnotro.ms.client.apiclient;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.core.env.PropertyResolver;

import com.fasterxml.jackson.databind.ObjectMapper;

import melnotro.ms.utility.exeption.EISException;
import melnotro.ms.utility.model.ApiRequest;
import melnotro.ms.utility.model.ApiResponse;

/**
 * Sends EIS API requests as JSON to the URL set for the API name ("apiName.url").
 */
public class MSClientUtil {

	private final Logger logger = LoggerFactory.getLogger(MSClientUtil.class);

	private final ObjectMapper mapper = new ObjectMapper();

	private final HttpClient httpClient = HttpClient.newHttpClient();

	private final PropertyResolver properties;

	public MSClientUtil(final PropertyResolver properties) {
		this.properties = properties;
	}

	public ApiResponse callRestAPISync(final String parentSpanId, final String prefixLog, final ApiRequest apiReq,
			final String apiName) throws EISException {
		// A missing property leaves url null. URI.create then throws inside the try, so that case
		// also becomes an EISException.
		String url = properties.getProperty(apiName + ".url");
		logger.info("{}#{} call {} at {}", prefixLog, parentSpanId, apiName, url);
		try {
			HttpRequest request = HttpRequest.newBuilder(URI.create(url)).header("Content-Type", "application/json")
					.POST(HttpRequest.BodyPublishers.ofString(mapper.writeValueAsString(apiReq))).build();
			HttpResponse<String> response = httpClient.send(request, HttpResponse.BodyHandlers.ofString());
			// Integer division keeps the status class: 200/100 and 204/100 are both 2 and pass,
			// while 302/100 = 3 and 404/100 = 4 throw. The reply body goes into the message.
			if (response.statusCode() / 100 != 2) {
				throw new IllegalStateException("HTTP " + response.statusCode() + ": " + response.body());
			}
			return mapper.readValue(response.body(), ApiResponse.class);
		} catch (InterruptedException e) {
			// Restores the interrupt flag that send cleared, so the caller's thread still sees the
			// interruption after the EISException.
			Thread.currentThread().interrupt();
			throw new EISException(apiName + " interrupted", e);
		} catch (Exception e) {
			throw new EISException(apiName + " at " + url + " failed: " + e, e);
		}
	}
}
