package melnotro.ms.stubs;

import java.io.IOException;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

/**
 * Stand-in for the notification service (/notification, body {phone, message}) and the file store
 * (/filestore, body {fileName, content in base64}; stored files served back at /files/docID). It
 * takes the JSON {header, body} requests of APIClient.preCallJson and answers seabRes XML; any
 * other path gets status ERROR with no error code.
 */
public class SeabServicesStub extends StandIn {

	private final ObjectMapper mapper = new ObjectMapper();

	private final AtomicLong sequence = new AtomicLong();

	private final Map<String, byte[]> files = new ConcurrentHashMap<>();

	/** The SMS sent: phone and message. */
	public final List<String[]> sms = new CopyOnWriteArrayList<>();

	public SeabServicesStub() throws IOException {
		super("application/xml");
	}

	@Override
	protected Object answer(final String path, final String request) throws Exception {
		if (path.startsWith("/files/")) {
			return files.get(path.substring("/files/".length()));
		}
		JsonNode body;
		try {
			body = mapper.readTree(request).get("body");
		} catch (IOException e) {
			body = null;
		}
		if (body == null || !body.isObject()) {
			return "<seabRes><body><status>ERROR</status></body><error><code>SEAB-400</code><desc>request not readable"
					+ "</desc></error></seabRes>";
		}
		if ("/notification".equals(path)) {
			if (blank(body.path("phone").asText(null))) {
				return reply("<utility><responseCode>12</responseCode></utility>", "phone number is missing");
			}
			sms.add(new String[] { body.path("phone").asText(), body.path("message").asText() });
			return reply("<utility><responseCode>00</responseCode></utility>", null);
		}
		if (!"/filestore".equals(path)) {
			return "<seabRes><body><status>ERROR</status></body><error><desc>no service at " + xml(path)
					+ "</desc></error></seabRes>";
		}
		if (blank(body.path("fileName").asText(null))) {
			return reply("<transaction><responseCode>12</responseCode></transaction>", "fileName is missing");
		}
		String docId = "DOC" + sequence.incrementAndGet();
		files.put(docId, Base64.getDecoder().decode(body.path("content").asText()));
		return reply("<transaction><responseCode>00</responseCode><fileName>" + xml(body.path("fileName").asText())
				+ "</fileName><docUrl>" + url("/files/" + docId) + "</docUrl><docID>" + docId
				+ "</docID></transaction>", null);
	}

	private static String reply(final String content, final String errorDesc) {
		return "<seabRes><body><status>OK</status>" + content + "</body>"
				+ (errorDesc == null ? "" : "<error><desc>" + errorDesc + "</desc></error>") + "</seabRes>";
	}
}
