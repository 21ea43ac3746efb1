/*
 * Runs the library end to end against three local stub servers. It opens the gateway, T24 adapter
 * and CyberGate stubs and points the URL system properties at them. Then it builds a Spring
 * context scanning melnotro.ms, so the components and clients from EisClientConfig resolve those
 * URLs. Inside the context it makes a FOS12 and an FU8 transfer, posts a CBA1 callback message and
 * reads it back with CBA2 for the same partner and request id, and fetches a customer through
 * CusInfoDirectClient, printing each result. CyberLotus.main runs last, after the context has
 * closed but while the CyberGate stub is still open.
 */
package melnotro.ms.example;

import org.springframework.context.annotation.AnnotationConfigApplicationContext;

import melnotro.ms.eis.apiClient.CyberLotus;
import melnotro.ms.eis.callback.CBA1Enquiry;
import melnotro.ms.eis.callback.CBA2Enquiry;
import melnotro.ms.eis.callback.CBA2Result;
import melnotro.ms.eis.callback.CallBackApi;
import melnotro.ms.eis.fastoutside.FOS12Transaction;
import melnotro.ms.eis.fastoutside.FastOutside;
import melnotro.ms.eis.fastoutside.FastOutsideResult;
import melnotro.ms.eis.ftoutside.FTOutside;
import melnotro.ms.eis.ftoutside.FU8Transaction;
import melnotro.ms.eis.ftoutside.FtOutsideResult;
import melnotro.ms.eis.model.EISInputParams;
import melnotro.ms.eis.model.t24adaper.SeabEApiGetCustomerInfoResult;
import melnotro.ms.eis.t24adapter.CusInfoDirectClient;
import melnotro.ms.eis.util.EISParamUtils;
import melnotro.ms.stubs.CyberGateStub;
import melnotro.ms.stubs.EisGatewayStub;
import melnotro.ms.stubs.T24AdapterStub;
import melnotro.ms.utility.model.ApiHeader;

/**
 * How a service uses the library: it sets the URLs, scans melnotro.ms and calls the components.
 * Here the URLs point at the stand-ins in stubs/.
 */
public class EisExample {

	public static void main(final String[] args) throws Exception {
		// The try-with-resources closes all three stubs, in reverse order, even when a call
		// throws.
		try (EisGatewayStub gateway = new EisGatewayStub(); T24AdapterStub t24 = new T24AdapterStub();
				CyberGateStub cyberGate = new CyberGateStub()) {
			// Each API name becomes the key "<name>.url", the key MSClientUtil looks up on every
			// call. Each API gets its own path on the one gateway stub.
			for (String api : new String[] { "apiFastOutside", "apiFtOutside", "apiCallBack", "sendMail" }) {
				System.setProperty(api + ".url", gateway.url("/" + api));
			}
			// Both T24 clients share the adapter stub's root. These properties must be set before
			// the context starts, because EisClientConfig reads them only once, when it builds the
			// two T24adapterClient beans.
			System.setProperty("t24adapterExt.url", t24.url("/"));
			System.setProperty("t24adapterInt.url", t24.url("/"));
			// Scanning melnotro.ms picks up EisClientConfig and the components. The context is
			// closed at the end of this block, before CyberLotus runs.
			try (AnnotationConfigApplicationContext context = new AnnotationConfigApplicationContext("melnotro.ms")) {
				ApiHeader header = new ApiHeader();
				// params() puts this one header under "apiHeader" in every input map below.
				header.put("userID", "example");

				FOS12Transaction fos12 = new FOS12Transaction();
				fos12.setDebitAccount("0101000123");
				fos12.setTransAmount("1500000");
				fos12.setTransId("EX-FOS12-1");
				FastOutsideResult fos = context.getBean(FastOutside.class).FOS12("example", params(header, "transaction", fos12));
				System.out.println("FOS12 transactionNo: " + fos.getTransactionNo());

				FU8Transaction fu8 = new FU8Transaction();
				fu8.setDebitAccount("0101000123");
				fu8.setTransAmount("2500000");
				fu8.setTransId("EX-FU8-1");
				FtOutsideResult fu = context.getBean(FTOutside.class).FU8("example", params(header, "transaction", fu8));
				System.out.println("FU8 responseCode: " + fu.getResponseCode() + ", transactionNo: " + fu.getTransactionNo());

				CBA1Enquiry cba1 = new CBA1Enquiry();
				cba1.setPartnerid("PARTNER1");
				cba1.setRequestid("REQ1");
				cba1.setMessage("payment 42 settled");
				CallBackApi callBack = context.getBean(CallBackApi.class);
				// CBA1 posts the message under PARTNER1 and REQ1. The CBA2 call below asks with
				// the same two ids, so it must run after this post to find the message.
				System.out.println("CBA1 topic: " + callBack.CBA1("example", params(header, "enquiry", cba1)).getTopic());
				CBA2Enquiry cba2 = new CBA2Enquiry();
				cba2.setPartnerid("PARTNER1");
				cba2.setRequestid("REQ1");
				CBA2Result message = callBack.CBA2("example", params(header, "enquiry", cba2));
				System.out.println("CBA2 message: " + message.getMessage());

				SeabEApiGetCustomerInfoResult customer = context.getBean(CusInfoDirectClient.class)
						.seabEApiGetCustomerInfo("example", EISParamUtils.setInputT24adapter(
								new String[] { "INPUTTER", "VN0010001", "100001" }, "T24-ERR"));
				System.out.println("T24 customer: " + customer.getCustomerID() + " " + customer.getShortName() + " "
						+ customer.getCurrentAccount());
			}
			// This property is set only now, just before CyberLotus.main, and after the context
			// that used the other URLs has closed.
			System.setProperty("cyberLotus.url", cyberGate.url("/CyberGate_WS/services/CyberGate_Sign"));
			CyberLotus.main(new String[0]);
		}
	}

	/**
	 * Builds the input map each component call takes: the shared header, the payload under the key
	 * that call expects ("transaction" for transfers, "enquiry" for callbacks), and
	 * "exceptionCode" EX-99. The tests show EX-99 becomes the result's error code when the gateway
	 * cannot be reached.
	 */
	private static EISInputParams params(final ApiHeader header, final String key, final Object value) {
		EISInputParams params = new EISInputParams();
		params.put("apiHeader", header);
		params.put(key, value);
		params.put("exceptionCode", "EX-99");
		return params;
	}
}
