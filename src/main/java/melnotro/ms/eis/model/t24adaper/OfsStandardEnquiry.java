/*
 * JAXB mapping of an ofsStandardEnquiry element: each enquiryRecord child in the shared namespace
 * becomes one EnquiryRecord in the list, which CusInfoDirectClient walks in order.
 */
package melnotro.ms.eis.model.t24adaper;

import java.util.List;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * OFS standard enquiry class data
 * 
 */

@XmlType(name = "ofsStandardEnquiry")
public class OfsStandardEnquiry {

	private List<EnquiryRecord> enquiryRecord;

	@XmlElement(name = "enquiryRecord", namespace = ServiceResponse.DEFAULT_NAMESPACE)
	public List<EnquiryRecord> getEnquiryRecord() {
		return enquiryRecord;
	}

	public void setEnquiryRecord(List<EnquiryRecord> enquiryRecord) {
		this.enquiryRecord = enquiryRecord;
	}

}
