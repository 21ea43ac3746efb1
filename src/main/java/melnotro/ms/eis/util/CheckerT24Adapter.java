package melnotro.ms.eis.util;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import melnotro.ms.eis.model.BaseResult;
import melnotro.ms.eis.model.t24adaper.EnqConvert;
import melnotro.ms.eis.model.t24adaper.T24AdapterResponse;
import melnotro.ms.utility.XMLUtils;
import melnotro.ms.utility.model.ApiError;

public class CheckerT24Adapter extends BaseResult {

	private T24AdapterResponse t24AdapterResponse;

	/**
	 * @return the t24AdapterResponse
	 */
	public T24AdapterResponse getT24AdapterResponse() {
		return t24AdapterResponse;
	}

	/**
	 * @param t24AdapterResponse the t24AdapterResponse to set
	 */
	public void setT24AdapterResponse(T24AdapterResponse t24AdapterResponse) {
		this.t24AdapterResponse = t24AdapterResponse;
	}
	
	/**
	 * Check T24 Adapter Response. If T24 Error response, set error Object.
	 * 
	 * @param t24AdapterResponse
	 * @param errorApiCode
	 * @return ApiError & T24AdapterResponse
	 */
	public static CheckerT24Adapter checkResT24(String t24AdapterResponse, String errorApiCode){
		CheckerT24Adapter result = new CheckerT24Adapter();
		// The same ApiError instance is already attached to the result, so later setCode calls
		// change the result even before setError runs again.
		ApiError apiError = new ApiError();
		apiError.setCode(ApiError.OK_CODE);
		
		//set value success.
		result.setError(apiError);	
		
		try {
			Document document = XMLUtils.stringToDocument(t24AdapterResponse);
			
			//Check Adapter Status Response
			if(!EnqConvert.checkAdapterStatus(document)) {
				//set value error.
				apiError.setCode(errorApiCode);
				apiError.setDesc(EnqConvert.getErrorDetail(t24AdapterResponse));
				result.setError(apiError);
			
				return result;
			}
			
			//Get T24 XML Response String. OFS_ONLINE
			String t24XmlResponse = null;
			T24AdapterResponse t24Response = null;
			// Only the first "field" element whose name attribute equals OFS_ONLINE is used; if
			// none matches, t24XmlResponse stays null and fromXml gets null.
			NodeList nodeList = document.getElementsByTagName("field");
			if (nodeList != null) {
				if (nodeList.getLength() > 0) {
					for (int i = 0; i < nodeList.getLength(); i++) {
						Node node = nodeList.item(i);
						Attr attr = (Attr) node.getAttributes().getNamedItem("name");
						if (attr != null) {
							String attribute = attr.getValue();
							if (SeabEisConstant.T24_CONFIG.OFS_ONLINE.equals(attribute)) {
								t24XmlResponse = node.getTextContent();
								break;
							}
						}
					}
				}
			}
			
			//Convert T24 XML Response to Object.
			t24Response = EnqConvert.fromXml(t24XmlResponse);
			if(t24Response == null) {
				//set value error.
				apiError.setCode(errorApiCode);
				apiError.setDesc(" T24Response Response is null#" + t24XmlResponse);
				result.setError(apiError);
			
				return result;
			}
			
			//set t24AdapterResponse.
			result.setT24AdapterResponse(t24Response);
			
		} catch (Exception e) {
			e.printStackTrace();
			
			//set value error.
			apiError.setCode(errorApiCode);
			// The exception message may be null, which then becomes the error description.
			apiError.setDesc(e.getMessage());
			result.setError(apiError);
			
			return result;
		}
		
		return result;
	}
}
