/*
 * Sends enquiry requests to a T24 adapter and turns the returned enquiry records into result
 * objects. Each public method fills one request template with the caller's params through
 * EisUtils.formatMessage, sends it through one of two injected T24adapterClient beans, parses the
 * reply and copies the columns of the enquiry records into its result. Each result carries an
 * ApiError that starts at OK_CODE and is replaced with the caller's errorApiCode when a step fails
 * or throws. So callers learn of failure from the error code, not from an exception. The three
 * templates are plain properties filled through setters and read at call time.
 */
package melnotro.ms.eis.t24adapter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Component;
import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import melnotro.ms.client.common.SeabLogger;
import melnotro.ms.client.t24adapter.T24adapterClient;
import melnotro.ms.eis.beans.TKTCInfo;
import melnotro.ms.eis.model.t24adaper.EnqConvert;
import melnotro.ms.eis.model.t24adaper.EnquiryRecord;
import melnotro.ms.eis.model.t24adaper.T24AdapterResponse;
import melnotro.ms.eis.t24enquiry.AMLResult;
import melnotro.ms.eis.t24enquiry.AccountTCResult;
import melnotro.ms.eis.t24enquiry.CustomerFindResult;
import melnotro.ms.eis.util.CheckerT24Adapter;
import melnotro.ms.eis.util.EisUtils;
import melnotro.ms.utility.XMLUtils;
import melnotro.ms.utility.model.ApiError;

@Component
public class T24EnquiryDirectClient {
	private SeabLogger logger = SeabLogger.getLogger(T24EnquiryDirectClient.class);

	/**
	 * External adapter client, used by the customer-find and account enquiries.
	 */
	@Autowired
	@Qualifier("t24adapterExt")
	T24adapterClient t24AdapterExt;

	/**
	 * Internal adapter client, used only by the AML enquiry.
	 */
	@Autowired
	@Qualifier("t24adapterInt")
	T24adapterClient t24AdapterInt;

	/**
	 * Default value of tocfName; no method in this class reads tocfName beyond its accessors.
	 */
	final String O_API_EXT = "<ofsSource>O.API.EXT</ofsSource>";

	private String tocfName = O_API_EXT;
	/**
	 * Request template for the AML enquiry, filled with params in getAMLInfo.
	 */
	private String amlRequest;

	private String getTKTCRequest;

	private String customerFind;

	/**
	 * Returns the first record's two leading columns as errorId and errorDetail. The ApiError code
	 * stays OK_CODE in that case, so callers must read errorId themselves to learn the outcome.
	 */
	public AMLResult getAMLInfo(String reqId, String[] params, String errorApiCode) {
		AMLResult result = new AMLResult();
		ApiError apiError = new ApiError();
		apiError.setCode(ApiError.OK_CODE);
		result.setError(apiError);
		try {
			String t24AdapterXml = EisUtils.formatMessage(amlRequest, params);

			String t24AdapterResponse = t24AdapterInt.processAndDecode(t24AdapterXml);

			Document document = XMLUtils.stringToDocument(t24AdapterResponse);

			// A failed adapter status ends the call early, with the description taken from the raw
			// response text rather than the parsed document.
			if (!EnqConvert.checkAdapterStatus(document)) {// not ready to response => stop here
				apiError.setCode(errorApiCode);
				apiError.setDesc(EnqConvert.getErrorDetail(t24AdapterResponse));
				result.setError(apiError);
				return result;
			}

			String t24XmlResponse = null;
			T24AdapterResponse t24Response = null;

			// Only the first field element whose name attribute is OFS_ONLINE is used. If none
			// matches, t24XmlResponse stays null and is still handed to EnqConvert.fromXml.
			NodeList nodeList = document.getElementsByTagName("field");

			// the enquiry payload is carried in the OFS_ONLINE field
			if (nodeList != null && nodeList.getLength() > 0) {
				for (int i = 0; i < nodeList.getLength(); i++) {
					Node node = nodeList.item(i);
					Attr attr = (Attr) node.getAttributes().getNamedItem("name");
					if (attr != null) {
						String attribute = attr.getValue();

						if ("OFS_ONLINE".equals(attribute)) {
							t24XmlResponse = node.getTextContent();
							break;
						}
					}
				}
			}

			t24Response = EnqConvert.fromXml(t24XmlResponse);
			if (t24Response == null) {
				apiError.setCode(errorApiCode);
				apiError.setDesc(" T24Response Response is null#" + t24XmlResponse);
				result.setError(apiError);
				return result;
			}
			// The null checks run outer to inner, so a missing serviceResponse is caught before
			// getOfsStandardEnquiry is called on it. An empty record list is reported like a
			// missing one.
			if (t24Response.getServiceResponse() == null
					|| t24Response.getServiceResponse().getOfsStandardEnquiry() == null
					|| t24Response.getServiceResponse().getOfsStandardEnquiry().getEnquiryRecord() == null
					|| t24Response.getServiceResponse().getOfsStandardEnquiry().getEnquiryRecord().size() <= 0) {
				apiError.setCode(errorApiCode);
				apiError.setDesc(" Not exist any CustomerInfo ");
				result.setError(apiError);
				return result;
			}

			List<EnquiryRecord> lstEnquiryRecord = t24Response.getServiceResponse().getOfsStandardEnquiry()
					.getEnquiryRecord();
			Iterator<EnquiryRecord> itr = lstEnquiryRecord.iterator();

			// only the first record is used
			while (itr.hasNext()) {
				EnquiryRecord enqRecord = itr.next();

				// A record with fewer than two columns, or a null column, throws here; the catch
				// below turns that into errorApiCode with the exception message.
				String errorId = enqRecord.getColumn().get(0).trim();
				String errorDetail = enqRecord.getColumn().get(1).trim();
				result.setErrorId(errorId);
				result.setErrorDetail(errorDetail);
				break;
			}

		} catch (Exception e) {
			// Every exception in the try block, from formatting, transport, parsing or column
			// access, ends here and is logged under reqId.
			logger.error(reqId, e);
			apiError.setCode(errorApiCode);
			apiError.setDesc(e.getMessage());
			result.setError(apiError);
			return result;
		}

		return result;
	}

	/**
	 * Takes customer fields from the first enquiry record only and ignores any further records. It
	 * goes through the external client, and unlike the other two methods it stores column values
	 * untrimmed.
	 */
	public CustomerFindResult getCustomerFind(String reqId, String[] params, String errorApiCode) {
		CustomerFindResult result = new CustomerFindResult();
		ApiError apiError = new ApiError();
		apiError.setCode(ApiError.OK_CODE);
		result.setError(apiError);
		try {
			String t24AdapterXml = EisUtils.formatMessage(customerFind, params);

			String t24AdapterResponse = t24AdapterExt.processAndDecode(t24AdapterXml);

			Document document = XMLUtils.stringToDocument(t24AdapterResponse);

			if (!EnqConvert.checkAdapterStatus(document)) {// not ready to response => stop here
				apiError.setCode(errorApiCode);
				apiError.setDesc(EnqConvert.getErrorDetail(t24AdapterResponse));
				result.setError(apiError);
				return result;
			}

			String t24XmlResponse = null;
			T24AdapterResponse t24Response = null;

			NodeList nodeList = document.getElementsByTagName("field");
			if (nodeList != null && nodeList.getLength() > 0) {
				for (int i = 0; i < nodeList.getLength(); i++) {
					Node node = nodeList.item(i);
					Attr attr = (Attr) node.getAttributes().getNamedItem("name");
					if (attr != null) {
						String attribute = attr.getValue();

						if ("OFS_ONLINE".equals(attribute)) {
							t24XmlResponse = node.getTextContent();
							break;
						}
					}
				}
			}

			t24Response = EnqConvert.fromXml(t24XmlResponse);
			if (t24Response == null) {
				apiError.setCode(errorApiCode);
				apiError.setDesc(" T24Response Response is null#" + t24XmlResponse);
				result.setError(apiError);
				return result;
			}
			if (t24Response.getServiceResponse() == null
					|| t24Response.getServiceResponse().getOfsStandardEnquiry() == null
					|| t24Response.getServiceResponse().getOfsStandardEnquiry().getEnquiryRecord() == null
					|| t24Response.getServiceResponse().getOfsStandardEnquiry().getEnquiryRecord().size() <= 0) {
				apiError.setCode(errorApiCode);
				apiError.setDesc(" Not exist any CustomerInfo ");
				result.setError(apiError);
				return result;
			}

			List<EnquiryRecord> lstEnquiryRecord = t24Response.getServiceResponse().getOfsStandardEnquiry()
					.getEnquiryRecord();

			// Columns 4, 5, 9 and 13 are skipped. The record needs at least 16 columns, or the get
			// below throws and the catch reports errorApiCode.
			EnquiryRecord enqRecord = lstEnquiryRecord.get(0);

			result.setCustId(enqRecord.getColumn().get(0));
			result.setCustName(enqRecord.getColumn().get(1));
			result.setBirthDate(enqRecord.getColumn().get(2));
			result.setLegal(enqRecord.getColumn().get(3));
			result.setPhone(enqRecord.getColumn().get(6));
			result.setEmail(enqRecord.getColumn().get(7));
			result.setCoCode(enqRecord.getColumn().get(8));
			result.setSms1(enqRecord.getColumn().get(10));
			result.setLegalDocName(enqRecord.getColumn().get(11));
			result.setIssueDate(enqRecord.getColumn().get(12));

			result.setEbankId(enqRecord.getColumn().get(14));
			result.setAccountId(enqRecord.getColumn().get(15));

		} catch (Exception e) {
			logger.error(reqId, e);
			apiError.setCode(errorApiCode);
			apiError.setDesc(e.getMessage());
			result.setError(apiError);
			return result;
		}
		return result;
	}

	/**
	 * Keeps each record whose category column appears in categoryTKTC. Both request and response
	 * are logged under reqId before the reply is checked.
	 */
	public AccountTCResult getAccountTCResult(String reqId, String[] params, String errorApiCode, String categoryTKTC) {
		AccountTCResult result = new AccountTCResult();
		ApiError apiError = new ApiError();
		apiError.setCode(ApiError.OK_CODE);
		result.setError(apiError);
		try {
			String t24AdapterXml = EisUtils.formatMessage(getTKTCRequest, params);

			logger.info(reqId + "#t24AdapterXml: " + t24AdapterXml);
			String t24AdapterResponse = t24AdapterExt.processAndDecode(t24AdapterXml);
			logger.info(reqId + "#t24AdapterResponse: " + t24AdapterResponse);

			// CheckerT24Adapter does the adapter status check and parsing here, so the OFS_ONLINE
			// lookup of the other two methods is not repeated.
			CheckerT24Adapter checkerT24 = CheckerT24Adapter.checkResT24(t24AdapterResponse, errorApiCode);

			// The checker's own ApiError replaces the result's error, so its description and code
			// come from the checker, not from this method.
			if (!ApiError.OK_CODE.equals(checkerT24.getError().getCode())) {
				result.setError(checkerT24.getError());
				return result;
			}
			T24AdapterResponse t24Response = checkerT24.getT24AdapterResponse();
			if (t24Response.getServiceResponse() == null
					|| t24Response.getServiceResponse().getOfsStandardEnquiry() == null
					|| t24Response.getServiceResponse().getOfsStandardEnquiry().getEnquiryRecord() == null
					|| t24Response.getServiceResponse().getOfsStandardEnquiry().getEnquiryRecord().size() <= 0) {
				apiError.setCode(errorApiCode);
				apiError.setDesc("Not exist any Account");
				result.setError(apiError);
				return result;
			}

			List<EnquiryRecord> lstEnquiryRecord = t24Response.getServiceResponse().getOfsStandardEnquiry()
					.getEnquiryRecord();

			// a non-blank first column of the first record carries an error code
			EnquiryRecord firstRecord = lstEnquiryRecord.get(0);
			// Only the first record is checked. With errCode "E1" and a second column "bad
			// account", the description becomes "E1#bad account".
			String errCode = firstRecord.getColumn().get(0);
			if (!StringUtils.isBlank(errCode)) {
				apiError.setCode(errorApiCode);
				apiError.setDesc(errCode+"#"+firstRecord.getColumn().get(1));
				result.setError(apiError);
				return result;
			}
			List<TKTCInfo> lstData = new ArrayList<TKTCInfo>();
			// Every record needs at least 21 columns, even ones later skipped by category, since
			// column 13 is read first and the rest only on a match. Columns 0, 1 and 10 are never
			// copied.
			for (EnquiryRecord enqRecord : lstEnquiryRecord) {
				TKTCInfo tktc = new TKTCInfo();
				String category = enqRecord.getColumn().get(13);
				// categoryTKTC is matched as text holding angle-bracketed codes. With categoryTKTC
				// "<1001><1002>", a category of " 1001 " trims to 1001 and matches "<1001>". A
				// blank category never matches.
				if (!StringUtils.isBlank(category) && categoryTKTC.contains("<" + category.trim() + ">")) {
					// Each copied column maps blank to "" and otherwise is trimmed, so no TKTCInfo
					// field is left null.
					tktc.setUsername(StringUtils.isBlank(enqRecord.getColumn().get(2)) ? "" : enqRecord.getColumn().get(2).trim());
					tktc.setSignOnName(StringUtils.isBlank(enqRecord.getColumn().get(3)) ? "" : enqRecord.getColumn().get(3).trim());

					tktc.setCusName(StringUtils.isBlank(enqRecord.getColumn().get(4)) ? "" : enqRecord.getColumn().get(4).trim());
					tktc.setAccountId(StringUtils.isBlank(enqRecord.getColumn().get(5)) ? "" : enqRecord.getColumn().get(5).trim());
					tktc.setProduct(StringUtils.isBlank(enqRecord.getColumn().get(6)) ? "" : enqRecord.getColumn().get(6).trim());

					tktc.setWorkingBalance(StringUtils.isBlank(enqRecord.getColumn().get(7)) ? "" : enqRecord.getColumn().get(7).trim());
					tktc.setOnlineLimit(StringUtils.isBlank(enqRecord.getColumn().get(8)) ? "" : enqRecord.getColumn().get(8).trim());
					tktc.setAvailBalance(StringUtils.isBlank(enqRecord.getColumn().get(9)) ? "" : enqRecord.getColumn().get(9).trim());

					tktc.setLimitExp(StringUtils.isBlank(enqRecord.getColumn().get(11)) ? "" : enqRecord.getColumn().get(11).trim());
					tktc.setRate(StringUtils.isBlank(enqRecord.getColumn().get(12)) ? "" : enqRecord.getColumn().get(12).trim());
					tktc.setCategory(StringUtils.isBlank(enqRecord.getColumn().get(13)) ? "" : enqRecord.getColumn().get(13).trim());
					
					tktc.setCompany(StringUtils.isBlank(enqRecord.getColumn().get(14)) ? "" : enqRecord.getColumn().get(14).trim());
					tktc.setLegalType(StringUtils.isBlank(enqRecord.getColumn().get(15)) ? "" : enqRecord.getColumn().get(15).trim());
					tktc.setLegalIssAuth(StringUtils.isBlank(enqRecord.getColumn().get(16)) ? "" : enqRecord.getColumn().get(16).trim());
					tktc.setLegalIssDate(StringUtils.isBlank(enqRecord.getColumn().get(17)) ? "" : enqRecord.getColumn().get(17).trim());
					tktc.setOverDraftDate(StringUtils.isBlank(enqRecord.getColumn().get(18)) ? "" : enqRecord.getColumn().get(18).trim());
					tktc.setPhone(StringUtils.isBlank(enqRecord.getColumn().get(19)) ? "" : enqRecord.getColumn().get(19).trim());
					tktc.setCustomerId(StringUtils.isBlank(enqRecord.getColumn().get(20)) ? "" : enqRecord.getColumn().get(20).trim());
					lstData.add(tktc);
				}
			}

			// When no record matched, the list is not set on the result and the error becomes
			// errorApiCode with "No records".
			if (lstData != null && lstData.size() > 0) {
				result.setLstTKTCInfo(lstData);

			} else {
				apiError.setCode(errorApiCode);
				apiError.setDesc("No records");
				result.setError(apiError);
			}

		} catch (Exception e) {
			logger.error(reqId, e);
			apiError.setCode(errorApiCode);
			apiError.setDesc(e.getMessage());
			result.setError(apiError);
			return result;
		}

		return result;
	}

	/**
	 * Accessors for tocfName, whose default is O_API_EXT.
	 */
	public String getTocfName() {
		return tocfName;
	}

	public void setTocfName(String tocfName) {
		this.tocfName = tocfName;
	}

	public String getAmlRequest() {
		return amlRequest;
	}

	/**
	 * Setters let configuration provide the templates after construction; each call reads the
	 * current value.
	 */
	public void setAmlRequest(String amlRequest) {
		this.amlRequest = amlRequest;
	}

	public String getCustomerFind() {
		return customerFind;
	}

	public void setCustomerFind(String customerFind) {
		this.customerFind = customerFind;
	}

	/**
	 * The getter is named getGetTKTCRequest to pair with setGetTKTCRequest, so by bean naming the
	 * property is getTKTCRequest.
	 */
	public String getGetTKTCRequest() {
		return getTKTCRequest;
	}

	public void setGetTKTCRequest(String getTKTCRequest) {
		this.getTKTCRequest = getTKTCRequest;
	}

}
