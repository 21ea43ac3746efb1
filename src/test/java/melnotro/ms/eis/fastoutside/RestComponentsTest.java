/*
 * Starts the gateway stub, sets the URL property of each API and only then builds a context
 * scanning melnotro.ms, so the wired components use the stub. The tests run every FastOutside and
 * FTOutside transfer and check the numbers the gateway returns. They also check that 200
 * concurrent calls on the shared beans each get their own answer, and that a refused or
 * unreachable call fills the error. Finally they check that a CBA1 post can be read back with CBA2
 * and that a sent mail reaches the stub's outbox.
 */
package melnotro.ms.eis.fastoutside;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import melnotro.ms.eis.callback.CBA1Enquiry;
import melnotro.ms.eis.callback.CBA2Enquiry;
import melnotro.ms.eis.callback.CBA2Result;
import melnotro.ms.eis.callback.CallBackApi;
import melnotro.ms.eis.ftoutside.FTOutside;
import melnotro.ms.eis.ftoutside.FU10_1Transaction;
import melnotro.ms.eis.ftoutside.FU11Transaction;
import melnotro.ms.eis.ftoutside.FU11_1Transaction;
import melnotro.ms.eis.ftoutside.FU8Transaction;
import melnotro.ms.eis.ftoutside.FU9Transaction;
import melnotro.ms.eis.ftoutside.Fu10Transaction;
import melnotro.ms.eis.mail.Paramlist;
import melnotro.ms.eis.mail.SendMailClient;
import melnotro.ms.eis.mail.Utility;
import melnotro.ms.eis.model.EISInputParams;
import melnotro.ms.eis.util.EISParamUtils;
import melnotro.ms.stubs.EisGatewayStub;
import melnotro.ms.utility.model.ApiHeader;

/**
 * FastOutside, FTOutside, CallBackApi and SendMailClient as a context scanning melnotro.ms wires
 * them, against the EIS API gateway stand-in.
 */
class RestComponentsTest {

	/**
	 * Unknown properties are ignored so convertValue can push the same three keys into every
	 * transaction class and skip any key a class lacks.
	 */
	private static final ObjectMapper MAPPER = new ObjectMapper()
			.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

	private static EisGatewayStub gateway;

	private static AnnotationConfigApplicationContext context;

	@BeforeAll
	static void start() throws Exception {
		// The stub must be running and the properties set before the context is built below.
		gateway = new EisGatewayStub();
		for (String api : new String[] { "apiFastOutside", "apiFtOutside", "apiCallBack", "sendMail" }) {
			System.setProperty(api + ".url", gateway.url("/" + api));
		}
		context = new AnnotationConfigApplicationContext("melnotro.ms");
	}

	@AfterAll
	static void stop() {
		context.close();
		gateway.close();
	}

	/**
	 * exceptionCode EX-99 is the code expected when the gateway cannot be reached. A fresh empty
	 * header is built for every call.
	 */
	private static EISInputParams params(final String key, final Object value) {
		EISInputParams params = new EISInputParams();
		params.put("apiHeader", new ApiHeader());
		params.put(key, value);
		params.put("exceptionCode", "EX-99");
		params.put("parentspanid", "span-1");
		return params;
	}

	/** A transfer of the given class with a debit account, an amount and a transId, where it has them. */
	private static EISInputParams transfer(final Class<?> type) {
		// transId is "TR-" plus the class's simple name. For example, FU8Transaction gives
		// "TR-FU8Transaction", and FU8's reqID must echo it at the assertion below.
		return params("transaction", MAPPER.convertValue(
				Map.of("debitAccount", "0101000123", "transAmount", "1500000", "transId", "TR-" + type.getSimpleName()),
				type));
	}

	@Test
	void everyFastTransferComesBackWithTheGatewaysNumbers() {
		FastOutside fos = context.getBean(FastOutside.class);
		List<FastOutsideResult> results = List.of(fos.FOS12("t", transfer(FOS12Transaction.class)),
				fos.FOS13("t", transfer(FOS13Transaction.class)), fos.FOS14("t", transfer(FOS14Transaction.class)),
				fos.FOS14_1("t", transfer(FOS14_1Transaction.class)), fos.FOS15("t", transfer(FOS15Transaction.class)),
				fos.FOS15_1("t", transfer(FOS15_1Transaction.class)), fos.FOS16("t", transfer(FOS16Transaction.class)),
				fos.FOS16_1("t", transfer(FOS16_1Transaction.class)), fos.FOS17("t", transfer(FOS17Transaction.class)),
				fos.FOS17_1("t", transfer(FOS17_1Transaction.class)));
		// BASIC_ISO_DATE gives eight digits, year, month and day, with no separators, which the
		// Napas response date must match.
		String today = LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE);
		for (FastOutsideResult rs : results) {
			// Success here leaves the error null, unlike the ApiClientsTest results, which carry
			// OK_CODE.
			assertNull(rs.getError());
			assertTrue(rs.getTransactionNo().startsWith("FT"));
			assertEquals(today, rs.getNapasResponseDate());
			assertEquals(6, rs.getNapasResponseTime().length());
			assertEquals(6, rs.getNapasSystemTraceID().length());
		}
		// Ten calls must give ten distinct transaction numbers.
		assertEquals(10, results.stream().map(FastOutsideResult::getTransactionNo).distinct().count());
	}

	@Test
	void everyOutsideTransferComesBackWithResponseCodeAndItsReqId() {
		FTOutside ft = context.getBean(FTOutside.class);
		// The names are listed in the same order as the calls below, so index i pairs each result
		// with its class. Fu10Transaction keeps its lower-case u.
		String[] types = { "FU8Transaction", "FU9Transaction", "Fu10Transaction", "FU10_1Transaction",
				"FU11Transaction", "FU11_1Transaction" };
		List<melnotro.ms.eis.ftoutside.FtOutsideResult> results = List.of(ft.FU8("t", transfer(FU8Transaction.class)),
				ft.FU9("t", transfer(FU9Transaction.class)), ft.FU10("t", transfer(Fu10Transaction.class)),
				ft.FU10_1("t", transfer(FU10_1Transaction.class)), ft.FU11("t", transfer(FU11Transaction.class)),
				ft.FU11_1("t", transfer(FU11_1Transaction.class)));
		for (int i = 0; i < types.length; i++) {
			assertNull(results.get(i).getError());
			assertEquals("00", results.get(i).getResponseCode());
			assertTrue(results.get(i).getTransactionNo().startsWith("FT"));
			assertEquals("TR-" + types[i], results.get(i).getReqID());
		}
	}

	@Test
	void concurrentCallsOnTheSharedBeansKeepTheirOwnRequestsAndResults() throws Exception {
		FTOutside ft = context.getBean(FTOutside.class);
		CallBackApi callBack = context.getBean(CallBackApi.class);
		// 8 threads share the FTOutside and CallBackApi beans across 200 tasks. Each task checks
		// its own reqID and topic, so any state leaking between calls would show up as a
		// mismatched id.
		ExecutorService pool = Executors.newFixedThreadPool(8);
		try {
			List<Callable<Void>> calls = IntStream.range(0, 200).mapToObj(i -> (Callable<Void>) () -> {
				FU8Transaction fu8 = new FU8Transaction();
				fu8.setDebitAccount("0101000123");
				fu8.setTransAmount("1000");
				fu8.setTransId("TR-" + i);
				assertEquals("TR-" + i, ft.FU8("t", params("transaction", fu8)).getReqID());
				CBA1Enquiry post = new CBA1Enquiry();
				post.setPartnerid("P" + i);
				post.setRequestid("R" + i);
				post.setMessage("m");
				assertEquals("callback.P" + i, callBack.CBA1("t", params("enquiry", post)).getTopic());
				return null;
			}).collect(Collectors.toList());
			// invokeAll waits for every task. get rethrows a failed assertion, wrapped in
			// ExecutionException, so the test fails.
			for (Future<Void> call : pool.invokeAll(calls)) {
				call.get();
			}
		} finally {
			// Shutting the pool down in finally stops its threads from outliving the test, even on
			// failure.
			pool.shutdown();
		}
	}

	@Test
	void refusedTransferCarriesTheGatewaysError() {
		// No debitAccount is set. The gateway answers EIS-400 "debitAccount is missing", which is
		// copied into the error with no transaction number.
		FOS12Transaction transaction = new FOS12Transaction();
		transaction.setTransAmount("1500000");
		FastOutsideResult rs = context.getBean(FastOutside.class).FOS12("t", params("transaction", transaction));
		assertNull(rs.getTransactionNo());
		assertEquals("EIS-400", rs.getError().getCode());
		assertEquals("debitAccount is missing", rs.getError().getDesc());
	}

	@Test
	void unreachableGatewayGivesTheCallersExceptionCode() {
		String url = System.getProperty("apiFastOutside.url");
		String ftUrl = System.getProperty("apiFtOutside.url");
		FTOutside ft = context.getBean(FTOutside.class);
		// This call runs while the URLs are still good. The check at the end shows its result is
		// not touched by the later failures.
		melnotro.ms.eis.ftoutside.FtOutsideResult done = ft.FU9("t", transfer(FU9Transaction.class));
		// Nothing listens on port 1. The properties change on the live context, and the failures
		// below show the next calls use the new URLs.
		System.setProperty("apiFastOutside.url", "http://127.0.0.1:1/apiFastOutside");
		System.setProperty("apiFtOutside.url", "http://127.0.0.1:1/apiFtOutside");
		try {
			FastOutsideResult rs = context.getBean(FastOutside.class).FOS13("t", transfer(FOS13Transaction.class));
			assertEquals("EX-99", rs.getError().getCode());
			assertTrue(rs.getError().getDesc().contains("EISException"));
			assertNull(rs.getTransactionNo());

			melnotro.ms.eis.ftoutside.FtOutsideResult failed = ft.FU9("t", transfer(FU9Transaction.class));
			assertEquals("EX-99", failed.getError().getCode());
			assertNull(failed.getTransactionNo());
			assertNull(done.getError());
		} finally {
			// Restored in finally so the other tests, whose order is not fixed, still reach the
			// gateway.
			System.setProperty("apiFastOutside.url", url);
			System.setProperty("apiFtOutside.url", ftUrl);
		}
	}

	@Test
	void callbackMessagePostedByCba1IsReadBackByCba2() {
		CallBackApi callBack = context.getBean(CallBackApi.class);
		CBA1Enquiry post = new CBA1Enquiry();
		post.setPartnerid("PARTNER1");
		post.setRequestid("REQ-7");
		post.setMessage("payment 42 settled");
		// The topic is "callback." followed by the partner id.
		assertEquals("callback.PARTNER1", callBack.CBA1("t", params("enquiry", post)).getTopic());

		CBA2Enquiry read = new CBA2Enquiry();
		read.setPartnerid("PARTNER1");
		read.setRequestid("REQ-7");
		// Same partner and request id as the post, so the posted message comes back with requestid
		// echoed.
		CBA2Result rs = callBack.CBA2("t", params("enquiry", read));
		assertNull(rs.getError());
		assertEquals("payment 42 settled", rs.getMessage());
		assertEquals("REQ-7", rs.getRequestid());

		// A request id that was never posted gives EIS-400 and no message.
		read.setRequestid("REQ-8");
		CBA2Result missing = callBack.CBA2("t", params("enquiry", read));
		assertNull(missing.getMessage());
		assertEquals("EIS-400", missing.getError().getCode());
	}

	@Test
	void mailArrivesInTheOutbox() {
		Paramlist paramlist = new Paramlist();
		paramlist.setTo_add("an.nguyen@mail.test");
		paramlist.setSubject("Transfer done");
		paramlist.setBodym("Your transfer FT1 is done.");
		Utility utility = new Utility();
		utility.setParamlist(paramlist);
		context.getBean(SendMailClient.class).sendMail("t", EISParamUtils.setInputSendMail("span-1", new ApiHeader(), utility));
		// The last outbox entry is the mail this test just sent.
		Map<String, Object> mail = gateway.outbox.get(gateway.outbox.size() - 1);
		assertEquals("an.nguyen@mail.test", mail.get("to_add"));
		assertEquals("Transfer done", mail.get("subject"));
		assertEquals("Your transfer FT1 is done.", mail.get("bodym"));
	}
}
