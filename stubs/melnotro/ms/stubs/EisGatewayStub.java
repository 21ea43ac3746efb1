package melnotro.ms.stubs;

import java.io.IOException;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

import com.fasterxml.jackson.databind.ObjectMapper;

/**
 * Stand-in for the EIS API gateway, at /apiFastOutside, /apiFtOutside, /apiCallBack and /sendMail.
 * It takes the JSON {header, body} requests of MSClientUtil and answers {body, error}: new
 * transaction numbers and times for transfers, callback messages stored by CBA1 and given back by
 * CBA2, mails kept in the outbox. A request missing a required field gets status ERROR and an error.
 */
public class EisGatewayStub extends StandIn {

	private final ObjectMapper mapper = new ObjectMapper();

	private final AtomicLong sequence = new AtomicLong(100000);

	private final Map<String, String> callbacks = new ConcurrentHashMap<>();

	/** The paramlists of the mails sent, in order. */
	public final List<Map<String, Object>> outbox = new CopyOnWriteArrayList<>();

	public EisGatewayStub() throws IOException {
		super("application/json");
	}

	@Override
	@SuppressWarnings("unchecked")
	protected Object answer(final String path, final String request) throws Exception {
		Map<String, Object> body = (Map<String, Object>) mapper.readValue(request, Map.class).get("body");
		Map<String, Object> reply = new LinkedHashMap<>();
		try {
			switch (path) {
			case "/apiFastOutside":
				Map<String, Object> fos = transfer(body);
				long trace = sequence.get() % 1000000;
				LocalDateTime now = LocalDateTime.now();
				reply.put("transaction", Map.of("transactionNo", fos.get("transactionNo"), "napasSystemTraceID",
						String.format("%06d", trace), "napasResponseDate", now.format(DateTimeFormatter.BASIC_ISO_DATE),
						"napasResponseTime", now.format(DateTimeFormatter.ofPattern("HHmmss"))));
				break;
			case "/apiFtOutside":
				Map<String, Object> fu = transfer(body);
				fu.put("responseCode", "00");
				reply.put("transaction", fu);
				break;
			case "/apiCallBack":
				callBack((Map<String, Object>) body.get("enquiry"), reply);
				break;
			case "/sendMail":
				Map<String, Object> paramlist = (Map<String, Object>) ((Map<String, Object>) body.get("utility"))
						.get("paramlist");
				require(!blank(paramlist.get("to_add")), "to_add is missing");
				outbox.add(paramlist);
				break;
			default:
				throw new IllegalArgumentException("no API at " + path);
			}
			reply.put("status", "OK");
			return mapper.writeValueAsString(Map.of("body", reply));
		} catch (IllegalArgumentException refused) {
			return mapper.writeValueAsString(Map.of("body", Map.of("status", "ERROR"), "error",
					Map.of("code", "EIS-400", "desc", refused.getMessage())));
		}
	}

	/**
	 * A transfer needs a debit account and a positive amount; a step that carries neither (an
	 * approval of an earlier transfer) needs its transId.
	 */
	@SuppressWarnings("unchecked")
	private Map<String, Object> transfer(final Map<String, Object> body) {
		Map<String, Object> transaction = (Map<String, Object>) body.get("transaction");
		require(transaction != null, "transaction is missing");
		if (transaction.containsKey("debitAccount") || transaction.containsKey("transAmount")) {
			require(!blank(transaction.get("debitAccount")), "debitAccount is missing");
			require(positive(transaction.get("transAmount")), "transAmount is not a positive number");
		} else {
			require(!blank(transaction.get("transId")), "transId is missing");
		}
		Map<String, Object> result = new LinkedHashMap<>();
		result.put("transactionNo", "FT" + sequence.incrementAndGet());
		result.put("reqID", transaction.get("transId"));
		return result;
	}

	private void callBack(final Map<String, Object> enquiry, final Map<String, Object> reply) {
		require(enquiry != null && !blank(enquiry.get("partnerid")) && !blank(enquiry.get("requestid")),
				"partnerid and requestid are required");
		String key = enquiry.get("partnerid") + "/" + enquiry.get("requestid");
		if (enquiry.containsKey("message")) {
			callbacks.put(key, String.valueOf(enquiry.get("message")));
			reply.put("topic", "callback." + enquiry.get("partnerid"));
		} else {
			require(callbacks.containsKey(key), "no message for " + key);
			reply.put("message", callbacks.get(key));
			reply.put("partnerid", enquiry.get("partnerid"));
			reply.put("requestid", enquiry.get("requestid"));
		}
	}

	private static boolean positive(final Object amount) {
		try {
			return Double.parseDouble(String.valueOf(amount)) > 0;
		} catch (NumberFormatException e) {
			return false;
		}
	}

	private static void require(final boolean condition, final String message) {
		if (!condition) {
			throw new IllegalArgumentException(message);
		}
	}
}
