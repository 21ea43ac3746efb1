package melnotro.ms.eis.t24enquiry;

import java.util.List;

import melnotro.ms.eis.beans.TKTCInfo;
import melnotro.ms.eis.model.BaseResult;

/**
 * Result holding the list of TKTCInfo entries; the list is stored and returned as given, with no
 * copy.
 */
public class AccountTCResult extends BaseResult {
    
	private List<TKTCInfo> lstTKTCInfo;
	
	/**
	 * @return the lstTKTCInfo
	 */
	public List<TKTCInfo> getLstTKTCInfo() {
		return lstTKTCInfo;
	}

	/**
	 * @param lstTKTCInfo the lstTKTCInfo to set
	 */
	public void setLstTKTCInfo(List<TKTCInfo> lstTKTCInfo) {
		this.lstTKTCInfo = lstTKTCInfo;
	}	
}
