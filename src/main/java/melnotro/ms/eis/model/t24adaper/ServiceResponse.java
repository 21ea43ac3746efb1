/*
 * JAXB mapping of the serviceResponse element, holding the single ofsStandardEnquiry that sits
 * between the root element and its enquiry records.
 */
package melnotro.ms.eis.model.t24adaper;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Service response class data
 * 
 */

@XmlType(name = "serviceResponse")
public class ServiceResponse {
	/**
	 * Namespace used by the shown mappings; elements in any other namespace are not bound to these
	 * properties.
	 */
	public final static String DEFAULT_NAMESPACE = "http://www.temenos.com/T24/OFSML/130";

	private OfsStandardEnquiry ofsStandardEnquiry;

	@XmlElement(name = "ofsStandardEnquiry", namespace = DEFAULT_NAMESPACE)
	public OfsStandardEnquiry getOfsStandardEnquiry() {
		return ofsStandardEnquiry;
	}

	public void setOfsStandardEnquiry(OfsStandardEnquiry ofsStandardEnquiry) {
		this.ofsStandardEnquiry = ofsStandardEnquiry;
	}
}
