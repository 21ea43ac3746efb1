/*
 * Runs MinIOClient against an in-memory S3Proxy started with a key and a secret. The client is
 * configured once for the class, with "eis-docs" as its default bucket. The tests check that
 * uploaded bytes read back as Base64 with the right size, that a file fetched from a file: URI
 * lands in the default bucket under its name, that a wrong secret fails with IOException, and that
 * file names leaving the temporary directory are refused.
 */
package melnotro.ms.eis.apiClient;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Base64;

import org.gaul.s3proxy.S3Proxy;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import io.minio.StatObjectArgs;
import melnotro.ms.stubs.MinioStandIn;

/**
 * MinIOClient against S3Proxy in memory.
 */
class MinIOClientTest {

	private static S3Proxy s3;

	private static MinIOClient client;

	@BeforeAll
	static void start() throws Exception {
		// The client below uses the same key and secret that the proxy was started with.
		s3 = MinioStandIn.start("minio-key", "minio-secret");
		client = new MinIOClient();
		client.setMinioUrl("http://127.0.0.1:" + s3.getPort());
		client.setAccessKey("minio-key");
		client.setAccessSecret("minio-secret");
		client.setDefaultBucketName("eis-docs");
	}

	@AfterAll
	static void stop() throws Exception {
		s3.stop();
	}

	@Test
	void uploadedFileIsReadBackAsBase64WithItsSize() throws Exception {
		byte[] content = "contract 2026-12 signed".getBytes(StandardCharsets.UTF_8);
		client.uploadFile("t", "contracts", "minio-contract.txt", content);
		// getBase64File returns Base64 as bytes, so it is compared with the encoder's byte output,
		// not with a String.
		assertArrayEquals(Base64.getEncoder().encode(content), client.getBase64File("contracts", "minio-contract.txt"));
		assertEquals(content.length, client.getFileSize("contracts", "minio-contract.txt"));
	}

	@Test
	void fileFromAUrlIsStoredUnderItsName() throws Exception {
		Path source = Files.createTempFile("minio-source", ".pdf");
		Files.write(source, new byte[] { 1, 2, 3, 4, 5 });
		// The source is a temporary file's file: URI. The stat below looks in "eis-docs", the
		// default bucket, not in "contracts".
		client.uploadFileURL("report.pdf", source.toUri().toString());
		assertEquals(5, client.minioClient()
				.statObject(StatObjectArgs.builder().bucket("eis-docs").object("report.pdf").build()).size());

		MinIOClient wrongSecret = new MinIOClient();
		wrongSecret.setMinioUrl(client.getMinioUrl());
		wrongSecret.setAccessKey("minio-key");
		wrongSecret.setAccessSecret("wrong-secret");
		wrongSecret.setDefaultBucketName("eis-docs");
		// This client has the same URL, key and bucket as the working one, so only the secret
		// explains the IOException.
		assertThrows(IOException.class, () -> wrongSecret.uploadFileURL("refused.pdf", source.toUri().toString()));
	}

	@Test
	void fileNameThatClimbsOutOfTmpIsRefused() {
		// A name with "../", and the bare name ".", are both refused with
		// IllegalArgumentException.
		assertThrows(IllegalArgumentException.class,
				() -> client.uploadFile("t", "contracts", "../etc/minio-escape.txt", new byte[] { 1 }));
		assertThrows(IllegalArgumentException.class, () -> client.uploadFile("t", "contracts", ".", new byte[] { 1 }));
	}
}
