/*
 * Jackson payload wrapper holding one Paramlist; with NON_NULL, a null paramlist is left out of
 * the JSON entirely.
 */
package melnotro.ms.eis.mail;

import com.fasterxml.jackson.annotation.JsonInclude;

@JsonInclude(JsonInclude.Include.NON_NULL)
public class Utility {
	
	private Paramlist paramlist;

	public Paramlist getParamlist() {
		return paramlist;
	}

	/**
	 * @param paramlist the paramlist to set
	 */
	public void setParamlist(Paramlist paramlist) {
		this.paramlist = paramlist;
	}
}
