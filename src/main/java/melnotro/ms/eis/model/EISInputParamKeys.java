/*
 * Key names for EISInputParams entries; the clients shown repeat these strings as literals.
 */
package melnotro.ms.eis.model;

public interface EISInputParamKeys {
	String API_HEADER="apiHeader";
	String EXCEPTION_CODE="exceptionCode";
	String ERROR_CODE="errCode";
	String STRING_ARR="stringArr";
	String ENQUIRY="enquiry";
    String PARENT_SPANID="parentspanid";
	String TRANSACTION="transaction";
}
