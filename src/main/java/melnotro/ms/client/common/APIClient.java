package melnotro.ms.client.common;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

import com.fasterxml.jackson.core.io.JsonStringEncoder;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;

/**
 * Base of the clients that post a JSON request built from a body template to one service URL.
 * The name and URL are set by the caller.
 */
public class APIClient {

	/**
	 * One HTTP client is shared by every instance and subclass.
	 */
	private static final HttpClient HTTP_CLIENT = HttpClient.newHttpClient();

	private final ObjectMapper mapper = new ObjectMapper();

	private String apiName;

	private String url;

	/**
	 * Fills {0}, {1}, ... of the JSON body template with the params, escaped as JSON text, and
	 * posts {"header": header with channel and reqId, "body": body} to the URL.
	 */
	public ApiClientResult preCallJson(final String channel, final Header header, final String[] bodyParams,
			final String bodyTemplate, final String reqId) {
		ApiClientResult result = new ApiClientResult();
		try {
			String body = bodyTemplate;
			// Values are escaped but not quoted, so the template must hold the quotes, as in
			// "\"{0}\"". A null array leaves the template unchanged, and a null value becomes "".
			// "{1}" includes its braces, so it never matches inside "{10}".
			for (int i = 0; bodyParams != null && i < bodyParams.length; i++) {
				String value = bodyParams[i] == null ? "" : new String(JsonStringEncoder.getInstance().quoteAsString(bodyParams[i]));
				body = body.replace("{" + i + "}", value);
			}
			ObjectNode request = mapper.createObjectNode();
			ObjectNode headerNode = mapper.valueToTree(header);
			// channel and reqId overwrite any header field with the same name.
			request.set("header", headerNode.put("channel", channel).put("reqId", reqId));
			// The filled template must parse as JSON. Otherwise readTree throws and the result is
			// FAILED.
			request.set("body", mapper.readTree(body));
			HttpResponse<String> response = HTTP_CLIENT.send(HttpRequest.newBuilder(URI.create(url))
					.header("Content-Type", "application/json")
					.POST(HttpRequest.BodyPublishers.ofString(mapper.writeValueAsString(request))).build(),
					HttpResponse.BodyHandlers.ofString());
			// A non-2xx reply throws nothing: the status becomes e.g. "HTTP_404" and the body is
			// still kept.
			result.setStatus(response.statusCode() / 100 == 2 ? "SUCCESS" : "HTTP_" + response.statusCode());
			result.setResult(response.body());
		} catch (Exception e) {
			result.setStatus("FAILED");
			result.setException(e);
		}
		return result;
	}

	public String getApiName() {
		return apiName;
	}

	public void setApiName(final String apiName) {
		this.apiName = apiName;
	}

	public void setUrl(final String url) {
		this.url = url;
	}
}
