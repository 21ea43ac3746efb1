/*
 * Looks up one customer by running an OFS enquiry through the external adapter client and mapping
 * the reply into a SeabEApiGetCustomerInfoResult. The request is built from the template and the
 * stringArr input, then sent and parsed to a DOM. After the status check, the inner OFS XML is
 * taken from the OFS_ONLINE field, unmarshalled, and its records copied column by column. Each
 * failure returns a result whose error carries the caller's errCode rather than propagating an
 * exception.
 */
package melnotro.ms.eis.t24adapter;

import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Component;
import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import melnotro.ms.client.t24adapter.T24adapterClient;
import melnotro.ms.eis.model.EISInputParams;
import melnotro.ms.eis.model.t24adaper.EnqConvert;
import melnotro.ms.eis.model.t24adaper.EnquiryRecord;
import melnotro.ms.eis.model.t24adaper.SeabEApiGetCustomerInfoResult;
import melnotro.ms.eis.model.t24adaper.T24AdapterResponse;
import melnotro.ms.eis.util.EisUtils;
import melnotro.ms.utility.XMLUtils;
import melnotro.ms.utility.model.ApiError;

@Component
public class CusInfoDirectClient {	
	@Autowired
	@Qualifier("t24adapterExt")
	T24adapterClient t24AdapterExt;
	/**
	 * Marker element that the built request is searched for and replaced with tocfName.
	 */
	final String O_API_EXT="<ofsSource>O.API.EXT</ofsSource>";
	private String tocfName = O_API_EXT;
	/**
	 * Request template whose placeholders {0}, {1} and {2} are filled from the params array by
	 * EisUtils.formatMessage.
	 */
	private final String ENQ_SEAB_API_CU_05_INFOR ="<T24Req><ofsId>OFS_ONLINE</ofsId><ofsSource>SBOFS</ofsSource><timeout>60</timeout><gzip>true</gzip><securityContext><userName/><password/><company/></securityContext><command><![CDATA[ENQUIRY.SELECT,,{0}/{1},ENQ.SEAB.API.CU.05.INFOR,@ID:EQ={2}]]></command><runMode>ofsml</runMode></T24Req>";
	
	private final Logger logger = LoggerFactory.getLogger(CusInfoDirectClient.class);
	
	public SeabEApiGetCustomerInfoResult seabEApiGetCustomerInfo(String prefixLog, EISInputParams eisParams) {
		// stringArr must supply the template's placeholder values; errCode becomes the code of
		// every error this method returns.
		String[] params = (String[]) eisParams.get("stringArr");
		String errorApiCode = (String) eisParams.get("errCode");
		SeabEApiGetCustomerInfoResult  result = new SeabEApiGetCustomerInfoResult();
		ApiError apiError = new ApiError();
		try {
			String t24AdapterXml = EisUtils.formatMessage(ENQ_SEAB_API_CU_05_INFOR, params);
			// Swaps the O_API_EXT ofsSource element for tocfName's text wherever it occurs in the
			// request.
			if(!StringUtils.isEmpty(tocfName))
			{
				t24AdapterXml = t24AdapterXml.replace(O_API_EXT,tocfName);
			}

			String t24AdapterResponse = t24AdapterExt.processAndDecode(prefixLog, t24AdapterXml);			
			Document document = XMLUtils.stringToDocument(t24AdapterResponse);
			// A failed status returns at once, with the raw status block as the description.
			if (!EnqConvert.checkAdapterStatus(document)) {
				apiError.setCode(errorApiCode);
				apiError.setDesc(EnqConvert.getErrorDetail(t24AdapterResponse));
				result.setError(apiError);
				return result;
			}

    String t24XmlResponse = null;
    T24AdapterResponse t24Response = null;

    // the OFS response is carried as text in the field named OFS_ONLINE
    NodeList nodeList = document.getElementsByTagName("field");


    // Takes the text of the first field whose name attribute is OFS_ONLINE; without one,
    // t24XmlResponse stays null.
    if (nodeList != null && nodeList.getLength() > 0) {
        for (int i = 0; i < nodeList.getLength(); i++) {
            Node node = nodeList.item(i);

            Attr attr = (Attr) node.getAttributes().getNamedItem(
                    "name");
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

			

			// fromXml returns null when unmarshalling fails.
			if (t24Response == null) {
				apiError.setCode(errorApiCode);
				apiError.setDesc(" T24Response Response is null#" + t24XmlResponse);
				result.setError(apiError);
				return result;
			}


			// A missing level or an empty record list means no customer matched.
			if (t24Response.getServiceResponse() == null || t24Response.getServiceResponse().getOfsStandardEnquiry() == null
				|| t24Response.getServiceResponse().getOfsStandardEnquiry().getEnquiryRecord() == null || t24Response.getServiceResponse().getOfsStandardEnquiry().getEnquiryRecord().size()<=0) {
					apiError.setCode(errorApiCode);
					apiError.setDesc(" Not exist any CustomerInfo ");
					result.setError(apiError);
					return result;
			}
			List<EnquiryRecord> lstEnquiryRecord =t24Response.getServiceResponse().getOfsStandardEnquiry().getEnquiryRecord();
			// Records are read in order: each success overwrites the five fields, so records A
			// then B leave B's values, while the first error record returns at once.
			for(EnquiryRecord enqRecord: lstEnquiryRecord)
			{
				// A non-blank column 5 marks an error record, reported as id#description from
				// columns 5 and 6.
				String errorID=enqRecord.getColumn().get(5);
				if(!StringUtils.isBlank(errorID)) // ERROR_RECORD
				{
					String errorDesc = enqRecord.getColumn().get(6);
					apiError.setCode(errorApiCode);
					apiError.setDesc(errorID + "#" + errorDesc);
					result.setError(apiError);
					return result;

				}
				//Success
					result.setCustomerID(enqRecord.getColumn().get(0));
					result.setCustomerType(enqRecord.getColumn().get(1));
					result.setShortName(enqRecord.getColumn().get(2));
					result.setCurrentAccount(enqRecord.getColumn().get(3));
					result.setCompany(enqRecord.getColumn().get(4));	
			}
			
			return result;
		}
		catch (Exception e) {
			// Any exception from building, sending, parsing or reading columns is logged and
			// reported with its message as the description.
			logger.error("{}{}", prefixLog, e);
			apiError.setCode(errorApiCode);
			apiError.setDesc(e.getMessage());
			result.setError(apiError);
			return result;
		}
	}

}
