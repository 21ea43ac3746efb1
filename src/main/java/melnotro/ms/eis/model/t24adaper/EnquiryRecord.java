package melnotro.ms.eis.model.t24adaper;

import java.util.List;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * One record of an OFS standard enquiry: its columns in order.
 */
@XmlType(name = "enquiryRecord")
public class EnquiryRecord {

	private List<String> column;

	/**
	 * Only column elements in the ServiceResponse default namespace are bound. The list stays null
	 * when a record has none.
	 */
	@XmlElement(name = "column", namespace = ServiceResponse.DEFAULT_NAMESPACE)
	public List<String> getColumn() {
		return column;
	}

	public void setColumn(List<String> column) {
		this.column = column;
	}
}
