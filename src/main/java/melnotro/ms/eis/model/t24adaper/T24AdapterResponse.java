/*
 * Root JAXB type from which EnqConvert's context is built; it matches the element named T24 in the
 * shared namespace and exposes its serviceResponse child, which is null when that child is absent.
 */
package melnotro.ms.eis.model.t24adaper;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * T24 adapter response class data
 * 
 */
@XmlRootElement(name = "T24", namespace = ServiceResponse.DEFAULT_NAMESPACE)
public class T24AdapterResponse {
	
	private ServiceResponse serviceResponse;

	@XmlElement(name = "serviceResponse", namespace = ServiceResponse.DEFAULT_NAMESPACE)
	public ServiceResponse getServiceResponse() {
		return serviceResponse;
	}

	public void setServiceResponse(ServiceResponse serviceResponse) {
		this.serviceResponse = serviceResponse;
	}

}
