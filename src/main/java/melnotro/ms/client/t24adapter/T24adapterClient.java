/*
 * Posts a T24 request XML, as application/xml, to one adapter URL fixed at construction, and
 * returns the reply body unchanged. A non-2xx status throws IOException and the body is dropped.
 * The one-argument form logs with an empty prefix.
 */
package melnotro.ms.client.t24adapter;

import java.io.IOException;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Client of the T24 adapter: posts a T24Req XML to the adapter's URL and gives back its T24Res.
 */
public class T24adapterClient {

	private final Logger logger = LoggerFactory.getLogger(T24adapterClient.class);

	private final HttpClient httpClient = HttpClient.newHttpClient();

	/**
	 * EisClientConfig passes this URL from the environment once, when it creates the bean.
	 * Changing the property later does not affect an existing instance.
	 */
	private final String url;

	public T24adapterClient(final String url) {
		this.url = url;
	}

	public String processAndDecode(final String t24ReqXml) throws IOException, InterruptedException {
		return processAndDecode("", t24ReqXml);
	}

	public String processAndDecode(final String prefixLog, final String t24ReqXml)
			throws IOException, InterruptedException {
		logger.info("{}#T24 adapter call at {}", prefixLog, url);
		HttpResponse<String> response = httpClient.send(HttpRequest.newBuilder(URI.create(url))
				.header("Content-Type", "application/xml").POST(HttpRequest.BodyPublishers.ofString(t24ReqXml)).build(),
				HttpResponse.BodyHandlers.ofString());
		// The same 2xx test as in MSClientUtil: a 500 reply throws an IOException naming the
		// status code.
		if (response.statusCode() / 100 != 2) {
			throw new IOException("T24 adapter answered HTTP " + response.statusCode());
		}
		return response.body();
	}
}
