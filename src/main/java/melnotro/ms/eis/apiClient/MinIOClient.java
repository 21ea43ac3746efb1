/*
 * Stores and reads objects in one MinIO bucket; the connection settings and bucket name are set
 * through the setters. Every operation first calls minioClient(), which builds a new client from
 * the current field values, so those fields must be set beforehand. Uploads stage the bytes in a
 * local file, because uploadObject takes a file name, and create the bucket when it is absent.
 * Reads stream the object in 16 KiB chunks and either Base64-encode the bytes or only count them.
 */
package melnotro.ms.eis.apiClient;

import io.minio.BucketExistsArgs;
import io.minio.GetObjectArgs;
import io.minio.GetObjectResponse;
import io.minio.MakeBucketArgs;
import io.minio.MinioClient;
import io.minio.UploadObjectArgs;
import io.minio.errors.MinioException;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MinIOClient {

	private final Logger logger = LoggerFactory.getLogger(MinIOClient.class);
	
	private String accessKey;
	private String accessSecret;
	private String minioUrl;
	private String defaultBucketName;
	private String defaultBaseFolder;

	/**
	 * Stores fileByte as object category/fileName, staging it at /tmp/fileName first; LOCATION is
	 * only a log prefix, and exceptions are logged and rethrown.
	 */
	public void uploadFile(String LOCATION, String category, String fileName, byte[] fileByte)
			throws Exception {
		logger.debug(LOCATION + "#BEGIN");
		FileOutputStream outputStream = null;
		try {
			MinioClient minioClient = this.minioClient();
			// Make the default bucket if it does not exist.
			boolean found = minioClient
					.bucketExists(BucketExistsArgs.builder().bucket(defaultBucketName).build());
			if (!found) {
				minioClient.makeBucket(MakeBucketArgs.builder().bucket(defaultBucketName).build());
			}
			
	            // fileName must resolve to a path inside /tmp. For example, ../etc/x normalizes to
	            // /etc/x and is rejected, and an empty name is rejected because it resolves to
	            // /tmp itself. A name such as a/b.pdf passes, but /tmp/a must already exist.
	            Path baseDir = Paths.get("/tmp").toAbsolutePath().normalize();
	            Path target = baseDir.resolve(fileName).normalize();
	            if (!target.startsWith(baseDir) || target.equals(baseDir)) {
	            	throw new IllegalArgumentException("Invalid file name: " + fileName);
	            }
	            File file = target.toFile();
	            
	            file.canWrite();
	            
	            file.canRead();

				// FileOutputStream is unbuffered, so the bytes are on disk before uploadObject
				// reads the file, even though the stream is closed only in the finally block.
				outputStream = new FileOutputStream(file);// save the file locally
				outputStream.write(fileByte);
				
				minioClient.uploadObject(
						UploadObjectArgs.builder().bucket(defaultBucketName).object(category + "/" + fileName).filename(file.getAbsolutePath()).build());
				// The local copy is only needed for the upload.
				file.delete();

		} catch (Exception e) {
			logger.error("LOCATION: " + e);
			throw e;
		} finally {
			if (outputStream != null) {
				try {
					outputStream.close();
				} catch (Exception ex) {
				}
			}

		}
		logger.debug(LOCATION + "#END");
	}

	
	
	/**
	 * Downloads fileURL into a temporary file and uploads it to the bucket root under fileName,
	 * with no category folder.
	 */
	public void uploadFileURL(String fileName, String fileURL)
			throws IOException, NoSuchAlgorithmException, InvalidKeyException {
	    try {
			MinioClient minioClient = this.minioClient();
			// Make the default bucket if it does not exist.
	      boolean found =
	      minioClient.bucketExists(BucketExistsArgs.builder().bucket(defaultBucketName).build());
	      if (!found) {
	        minioClient.makeBucket(MakeBucketArgs.builder().bucket(defaultBucketName).build());
	      }
	      
			URL url = new URL(fileURL);

			// fileName needs a dot, or partsName[1] throws ArrayIndexOutOfBoundsException. The
			// first two dot-separated parts become the temp-file prefix and suffix: report.pdf
			// gives prefix report and suffix pdf (no dot), and report.v2.pdf gives suffix v2.
			String[] partsName = fileName.split("\\.");
			String name = partsName[0];
			String extension = partsName[1];

			Path tempFile = Files.createTempFile(name, extension);

			try (InputStream in = url.openStream()) {
				// REPLACE_EXISTING is needed because createTempFile has already created the empty
				// file.
				Files.copy(in, tempFile, StandardCopyOption.REPLACE_EXISTING);
			}

	      minioClient.uploadObject(
	          UploadObjectArgs.builder()
	              .bucket(defaultBucketName)
	              .object(fileName)
	              .filename(tempFile.toString())
	              .build());
	      Files.deleteIfExists(tempFile);

	    } catch (MinioException e) {
	      logger.error("Error occurred: " + e);
	      logger.error("HTTP trace: " + e.httpTrace());
	      throw new IOException(e);
	    }
	  }
	
	
	/**
	 * Returns the Base64 encoding of object category/fileName as bytes, not a String; a 3-byte
	 * object gives 4 bytes. Any exception is logged and yields null.
	 */
	public byte[] getBase64File(String category, String fileName)
			throws IOException, NoSuchAlgorithmException, InvalidKeyException {

		byte[] fileContentBase64 = null;
		GetObjectResponse response = null;
		try {
			MinioClient minioClient = this.minioClient();
			
			response = minioClient.getObject(
					GetObjectArgs.builder()
							.bucket(defaultBucketName)
							.object(category+"/"+fileName)
							.build());
			
			final byte[] buf = new byte[16384];
			ByteArrayOutputStream content = new ByteArrayOutputStream();
			
            // read returns -1 at end of stream, so the loop stops on a negative count; the whole
            // object is held in memory before encoding.
            for (int bytesRead; (bytesRead = response.read(buf, 0, buf.length)) >= 0; ) {
            	content.write(buf, 0, bytesRead);
            }
            fileContentBase64 = Base64.getEncoder().encode(content.toByteArray());
            logger.info("fileName:"+fileName +"#fileContentBase64:"+fileContentBase64);
			
			
		} catch (Exception e) {
			logger.error("Error occurred: " + e);
		} finally {
			if (response != null) {
				try {
					response.close();
				} catch (Exception ex) {
				}
			}
		}
		
		return fileContentBase64;
	}
	
	
	/**
	 * Counts the object's bytes by reading it to the end; a 40000-byte object takes reads of
	 * 16384, 16384 and 7232 bytes before -1 ends the loop.
	 */
	public int getFileSize(String category, String fileName) {

		int fileSize = 0;
		GetObjectResponse response = null;
		try {
			MinioClient minioClient = this.minioClient();
			
			// Read the object from the default bucket to count its bytes
	           response = minioClient.getObject(
			    GetObjectArgs.builder()
			        .bucket(defaultBucketName)
			        .object(category+"/"+fileName)
			        .build());
	            
	            final byte[] buf = new byte[16384];
	            for (int bytesRead; (bytesRead = response.read(buf, 0, buf.length)) >= 0; ) {
	            	fileSize += bytesRead;
	            	}
	            logger.info("fileName:"+fileName +"#fileSize:"+fileSize);
	            
	            response.close();
			
		} catch (Exception e) {
			logger.error("Error occurred: " + e);
			// -1, not 0, so that a failure is not taken for an empty file.
			fileSize = -1;
		} finally {
			if (response != null) {
				try {
					response.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		
		return fileSize;
	}
	
	/**
	 * Builds a new client on each call from minioUrl, accessKey and accessSecret, so values set
	 * through the setters take effect on the next operation.
	 */
	public MinioClient minioClient() {
		return MinioClient.builder().endpoint(minioUrl)
				.credentials(accessKey, accessSecret).build();
	}

	public String getAccessKey() {
		return accessKey;
	}

	public void setAccessKey(String accessKey) {
		this.accessKey = accessKey;
	}

	public String getAccessSecret() {
		return accessSecret;
	}

	public void setAccessSecret(String accessSecret) {
		this.accessSecret = accessSecret;
	}

	public String getMinioUrl() {
		return minioUrl;
	}

	public void setMinioUrl(String minioUrl) {
		this.minioUrl = minioUrl;
	}

	public String getDefaultBucketName() {
		return defaultBucketName;
	}

	public void setDefaultBucketName(String defaultBucketName) {
		this.defaultBucketName = defaultBucketName;
	}

	public String getDefaultBaseFolder() {
		return defaultBaseFolder;
	}

	public void setDefaultBaseFolder(String defaultBaseFolder) {
		this.defaultBaseFolder = defaultBaseFolder;
	}


}
