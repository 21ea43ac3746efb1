/*
 * Runs the Spring-wired enquiry clients end to end against a local T24AdapterStub HTTP server. The
 * server starts first so that its random port is in the URL properties before the context scans
 * melnotro.ms. The enquiry client gets its three command templates once, in start. Each test then
 * calls a client with a user, a company and a key, and checks either the mapped result or the
 * ApiError built from the adapter's reply.
 */
package melnotro.ms.eis.t24adapter;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;

import melnotro.ms.eis.beans.TKTCInfo;
import melnotro.ms.eis.model.t24adaper.SeabEApiGetCustomerInfoResult;
import melnotro.ms.eis.t24enquiry.AMLResult;
import melnotro.ms.eis.t24enquiry.AccountTCResult;
import melnotro.ms.eis.t24enquiry.CustomerFindResult;
import melnotro.ms.eis.util.EISParamUtils;
import melnotro.ms.stubs.T24AdapterStub;
import melnotro.ms.utility.model.ApiError;

/**
 * CusInfoDirectClient and T24EnquiryDirectClient as a context scanning melnotro.ms wires them,
 * against the T24 adapter stand-in.
 */
class T24ClientsTest {

	/**
	 * One server for the whole class, shared by every test and closed in stop.
	 */
	private static T24AdapterStub adapter;

	private static AnnotationConfigApplicationContext context;

	private static T24EnquiryDirectClient enquiries;

	@BeforeAll
	static void start() throws Exception {
		adapter = new T24AdapterStub();
		// Set before the context below is created, so the port chosen at random is in place from
		// the start; ext and int are two paths on the same server.
		System.setProperty("t24adapterExt.url", adapter.url("/ext"));
		System.setProperty("t24adapterInt.url", adapter.url("/int"));
		context = new AnnotationConfigApplicationContext("melnotro.ms");
		enquiries = context.getBean(T24EnquiryDirectClient.class);
		// The enquiry name and field in each template are what the stub looks up, since it keys
		// records on the value after '=' in the command.
		enquiries.setAmlRequest(request("ENQ.SEAB.AML.CHECK", "CUSTOMER.ID"));
		enquiries.setCustomerFind(request("ENQ.SEAB.CUS.FIND", "SMS.1"));
		enquiries.setGetTKTCRequest(request("ENQ.SEAB.ACC.TKTC", "CUSTOMER"));
	}

	@AfterAll
	static void stop() {
		context.close();
		adapter.close();
	}

	/**
	 * The CDATA command follows ENQUIRY.SELECT,,{0}/{1},ENQUIRY,FIELD:EQ={2}. The stub splits it
	 * on commas, takes the fourth part as the enquiry name and takes the text after '=' as the
	 * key.
	 */
	private static String request(final String enquiry, final String field) {
		return "<T24Req><ofsId>OFS_ONLINE</ofsId><command><![CDATA[ENQUIRY.SELECT,,{0}/{1}," + enquiry + "," + field
				+ ":EQ={2}]]></command><runMode>ofsml</runMode></T24Req>";
	}

	/**
	 * Order matters: the entries fill {0}, {1} and {2} in turn, and the last one is the key the
	 * stub matches records on.
	 */
	private static String[] params(final String key) {
		return new String[] { "INPUTTER", "VN0010001", key };
	}

	@Test
	void customerInfoGivesItsFiveFieldsOrTheRecordsError() {
		CusInfoDirectClient client = context.getBean(CusInfoDirectClient.class);
		// setInputT24adapter packs the parameters and the error code into the map the client
		// reads; T24-ERR is the code expected on any failure.
		SeabEApiGetCustomerInfoResult rs = client.seabEApiGetCustomerInfo("t",
				EISParamUtils.setInputT24adapter(params("100001"), "T24-ERR"));
		assertNull(rs.getError());
		assertEquals(List.of("100001", "INDIVIDUAL", "NGUYEN VAN AN", "0101000123", "VN0010001"), List.of(
				rs.getCustomerID(), rs.getCustomerType(), rs.getShortName(), rs.getCurrentAccount(), rs.getCompany()));

		// For key 100009 the result is expected to be an error whose desc joins CUS-009 and its
		// message with '#', with no customer fields filled.
		SeabEApiGetCustomerInfoResult closed = client.seabEApiGetCustomerInfo("t",
				EISParamUtils.setInputT24adapter(params("100009"), "T24-ERR"));
		assertEquals("T24-ERR", closed.getError().getCode());
		assertEquals("CUS-009#Customer is closed", closed.getError().getDesc());
		assertNull(closed.getCustomerID());

		SeabEApiGetCustomerInfoResult unknown = client.seabEApiGetCustomerInfo("t",
				EISParamUtils.setInputT24adapter(params("999999"), "T24-ERR"));
		// A key with no record yields this fixed desc, spaces included.
		assertEquals(" Not exist any CustomerInfo ", unknown.getError().getDesc());
	}

	@Test
	void amlCheckGivesErrorIdAndDetailTrimmed() {
		// The AML call itself succeeds with OK_CODE; the finding is carried in errorId and
		// errorDetail, and the detail is expected to be trimmed.
		AMLResult rs = enquiries.getAMLInfo("req-1", params("100666"), "AML-ERR");
		assertEquals(ApiError.OK_CODE, rs.getError().getCode());
		assertEquals("AML-01", rs.getErrorId());
		assertEquals("Named on a sanctions list", rs.getErrorDetail());
	}

	@Test
	void customerFindMapsTheTwelveColumns() {
		CustomerFindResult rs = enquiries.getCustomerFind("req-2", params("0912345678"), "FIND-ERR");
		assertEquals(ApiError.OK_CODE, rs.getError().getCode());
		// The twelve columns, in record order, map onto these twelve getters.
		assertEquals(List.of("100001", "NGUYEN VAN AN", "19850412", "ID", "0912345678", "an.nguyen@mail.test",
				"VN0010001", "0912345678", "CCCD", "20200115", "EB100001", "0101000123"),
				List.of(rs.getCustId(), rs.getCustName(), rs.getBirthDate(), rs.getLegal(), rs.getPhone(),
						rs.getEmail(), rs.getCoCode(), rs.getSms1(), rs.getLegalDocName(), rs.getIssueDate(),
						rs.getEbankId(), rs.getAccountId()));
	}

	@Test
	void accountsAreOnlyThoseOfTheCategoriesAskedFor() {
		// The last argument lists the wanted categories, each in angle brackets; only accounts of
		// those categories are expected back.
		AccountTCResult rs = enquiries.getAccountTCResult("req-3", params("100001"), "ACC-ERR", "<1001><1002>");
		assertEquals(ApiError.OK_CODE, rs.getError().getCode());
		List<TKTCInfo> accounts = rs.getLstTKTCInfo();
		assertEquals(List.of("1001", "1002"), List.of(accounts.get(0).getCategory(), accounts.get(1).getCategory()));
		assertEquals(2, accounts.size());
		TKTCInfo current = accounts.get(0);
		assertEquals("0101000123", current.getAccountId());
		assertEquals("14500000", current.getAvailBalance());
		// Empty columns map to empty strings, not null.
		assertEquals("", current.getOnlineLimit());
		assertEquals("", current.getLimitExp());
		assertEquals("100001", current.getCustomerId());
		assertEquals("20261231", accounts.get(1).getOverDraftDate());
	}

	@Test
	void noAccountOfTheCategoriesOrAnUnknownEnquiryIsAnError() {
		// A customer with none of the asked categories is an error carrying the given code, not an
		// empty list.
		AccountTCResult none = enquiries.getAccountTCResult("req-4", params("100002"), "ACC-ERR", "<1001><1002>");
		assertEquals("ACC-ERR", none.getError().getCode());
		assertEquals("No records", none.getError().getDesc());
		assertNull(none.getLstTKTCInfo());

		// The stub answers an enquiry it does not know with an A-ERROR/FAILED status, and the
		// client is expected to put that whole status element, as XML text, into the error desc.
		enquiries.setGetTKTCRequest(request("ENQ.SEAB.NOT.THERE", "CUSTOMER"));
		try {
			AccountTCResult unknown = enquiries.getAccountTCResult("req-5", params("100001"), "ACC-ERR", "<1001>");
			assertEquals("ACC-ERR", unknown.getError().getCode());
			assertTrue(unknown.getError().getDesc().startsWith("<status><code>A-ERROR</code><t24Code>FAILED</t24Code>"));
			assertTrue(unknown.getError().getDesc().endsWith("</status>"));
		} finally {
			// Restored in finally because enquiries is one bean shared by every test in the class,
			// and JUnit does not fix their order.
			enquiries.setGetTKTCRequest(request("ENQ.SEAB.ACC.TKTC", "CUSTOMER"));
		}
	}
}
