/*
 * Starts the services stub and a context scanning melnotro.ms once for the whole class. It then
 * sends requests through NotificationClient and FileStoreClient, built from body templates, and
 * checks how each result's error is chosen. The asserts show: code OK when the response code is
 * "00"; the caller's code with "responseCode#message" when the reply refuses; the reply's own
 * SEAB-400 when the request cannot be read; "FAILED#exception" when the connection fails. The
 * CyberLotus test signs a PDF over SOAP against a CyberGate stub that is opened only for that
 * test.
 */
package melnotro.ms.eis.apiClient;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.HexFormat;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;

import melnotro.ms.client.common.Header;
import melnotro.ms.eis.filestore.UploadFileResult;
import melnotro.ms.eis.notificationApi.SendSMSResult;
import melnotro.ms.stubs.CyberGateStub;
import melnotro.ms.stubs.SeabServicesStub;
import melnotro.ms.utility.model.ApiError;

/**
 * NotificationClient and FileStoreClient against the notification and file store stand-in,
 * CyberLotus against the CyberGate stand-in.
 */
class ApiClientsTest {

	/**
	 * The quotes around {0} and {1} come from the template, so each param must arrive JSON-escaped
	 * to keep the body valid.
	 */
	private static final String SMS_BODY = "{\"phone\":\"{0}\",\"message\":\"{1}\"}";

	private static SeabServicesStub services;

	private static AnnotationConfigApplicationContext context;

	/**
	 * The header is shared by every test. Its userID is set once, in start.
	 */
	private static final Header HEADER = new Header();

	@BeforeAll
	static void start() throws Exception {
		services = new SeabServicesStub();
		// NotificationClient comes from this context, while the file store test builds its
		// FileStoreClient with new.
		context = new AnnotationConfigApplicationContext("melnotro.ms");
		HEADER.setUserID("teller1");
	}

	@AfterAll
	static void stop() {
		// The context is closed before the stub it called.
		context.close();
		services.close();
	}

	/**
	 * The setters reconfigure the context's NotificationClient before each send. A path starting
	 * with "http" is used as the whole URL, and any other path is resolved against the services
	 * stub.
	 */
	private static SendSMSResult sms(final String path, final String body, final String... params) {
		NotificationClient client = context.getBean(NotificationClient.class);
		client.setApiName("sendSms");
		client.setUrl(path.startsWith("http") ? path : services.url(path));
		client.setSendSmsBody(body);
		return client.sendSms(HEADER, params, "SMS-ERR", "req-1");
	}

	@Test
	void smsIsSentAndKept() {
		SendSMSResult rs = sms("/notification", SMS_BODY, "0912345678", "OTP \"123456\"");
		assertEquals(ApiError.OK_CODE, rs.getError().getCode());
		assertEquals("00", rs.getResponseCode());
		assertArrayEquals(new String[] { "0912345678", "OTP \"123456\"" }, services.sms.get(services.sms.size() - 1));
	}

	@Test
	void smsErrorsComeFromTheResponseCodeTheStatusOrTheCall() {
		// An empty phone makes the stub refuse with response code 12. The error takes the caller's
		// SMS-ERR and a description of "12#" followed by the stub's message.
		SendSMSResult refused = sms("/notification", SMS_BODY, "", "hello");
		assertEquals("SMS-ERR", refused.getError().getCode());
		assertEquals("12#phone number is missing", refused.getError().getDesc());

		// This template turns the body into a JSON string instead of an object. The stub answers
		// with its own SEAB-400, which becomes both the code and the description prefix.
		SendSMSResult unreadable = sms("/notification", "\"{0}\"", "0912345678");
		assertEquals("SEAB-400", unreadable.getError().getCode());
		assertEquals("SEAB-400#request not readable", unreadable.getError().getDesc());

		// Posting to the mail path still ends with the caller's code, SMS-ERR.
		SendSMSResult noErrorCode = sms("/mail", SMS_BODY, "0912345678", "hello");
		assertEquals("SMS-ERR", noErrorCode.getError().getCode());

		// The file store path answers with no response code, so the description starts with a bare
		// "#".
		SendSMSResult noResponseCode = sms("/filestore", SMS_BODY, "0912345678", "hello");
		assertEquals("SMS-ERR", noResponseCode.getError().getCode());
		assertEquals("#fileName is missing", noResponseCode.getError().getDesc());

		// Nothing listens on port 1, so the connection fails. The description is "FAILED#"
		// followed by the exception text.
		SendSMSResult failed = sms("http://127.0.0.1:1/notification", SMS_BODY, "0912345678", "hello");
		assertEquals("SMS-ERR", failed.getError().getCode());
		assertTrue(failed.getError().getDesc().startsWith("FAILED#java.net.ConnectException"));
	}

	@Test
	void uploadedFileIsServedBackAtItsDocUrl() throws Exception {
		byte[] content = "%PDF-1.4 statement".getBytes(StandardCharsets.UTF_8);
		// This client is built directly, so its setters do not touch any bean in the context.
		FileStoreClient client = new FileStoreClient();
		client.setApiName("fileStore");
		client.setUrl(services.url("/filestore"));
		client.setUploadFileBody("{\"fileName\":\"{0}\",\"content\":\"{1}\"}");
		UploadFileResult rs = client.uploadFile(HEADER,
				new String[] { "statement.pdf", Base64.getEncoder().encodeToString(content) }, "FS-ERR", "req-2");
		assertEquals(ApiError.OK_CODE, rs.getError().getCode());
		assertEquals("00", rs.getResponseCode());
		assertEquals("statement.pdf", rs.getFileName());
		// fileUrl is the stub's /files/ path plus the returned docId. Fetching it with a plain
		// HttpClient checks that the Base64 upload round-trips to the same bytes.
		assertEquals(services.url("/files/" + rs.getDocId()), rs.getFileUrl());
		byte[] served = HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create(rs.getFileUrl())).build(),
				HttpResponse.BodyHandlers.ofByteArray()).body();
		assertArrayEquals(content, served);

		// "[{0}]" with "1" makes the body the JSON array [1], which the stub rejects with
		// SEAB-400.
		client.setUploadFileBody("[{0}]");
		UploadFileResult unreadable = client.uploadFile(HEADER, new String[] { "1" }, "FS-ERR", "req-3");
		assertEquals("SEAB-400", unreadable.getError().getCode());

		// The mail path gives no file store answer, so the caller's FS-ERR is used.
		client.setUrl(services.url("/mail"));
		client.setUploadFileBody("{\"fileName\":\"{0}\"}");
		assertEquals("FS-ERR", client.uploadFile(HEADER, new String[] { "a.pdf" }, "FS-ERR", "req-5").getError().getCode());
	}

	@Test
	void pdfIsSignedThroughTheSoapService() throws Exception {
		// This stub lives only for this test and is closed by the try-with-resources.
		try (CyberGateStub cyberGate = new CyberGateStub()) {
			byte[] pdf = "%PDF-1.4 contract".getBytes(StandardCharsets.UTF_8);
			String response = new CyberLotus(cyberGate.url("/CyberGate_WS/services/CyberGate_Sign"), 5000)
					.signPDFFile12(new String[] { "cert.pfx", Base64.getEncoder().encodeToString(pdf), "sign", "HN",
							"1", "0", "50", "50", "100", "", "0" }, "req-4");
			assertTrue(response.contains("<CyberGate_ws_signbytepdf_p12_fileResponse"));
			assertTrue(response.contains("<filenamep12>cert.pfx</filenamep12>"));
			assertTrue(response.contains("<page>1</page>"));
			// The reply contains the SHA-256 hex of the PDF, which shows the service received the
			// same bytes that were Base64-encoded above.
			assertTrue(response.contains(HexFormat.of().formatHex(MessageDigest.getInstance("SHA-256").digest(pdf))));
			// The reply is checked to carry no ns1: or ns2: prefixes.
			assertFalse(response.contains("ns1:") || response.contains("ns2:"));
		}
	}
}
