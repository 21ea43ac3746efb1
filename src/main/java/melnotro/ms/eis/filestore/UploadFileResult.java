package melnotro.ms.eis.filestore;

import lombok.Data;
import lombok.EqualsAndHashCode;
import melnotro.ms.eis.util.APIClientResult;

/**
 * Result of FileStoreClient.uploadFile; its error starts as OK.
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class UploadFileResult extends APIClientResult {

	private String fileName;
	private String fileUrl;
	private String docId;
	/**
	 * "00" when the store accepts the file, as ApiClientsTest checks.
	 */
	private String responseCode;
}
