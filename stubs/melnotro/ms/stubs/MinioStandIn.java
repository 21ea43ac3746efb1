package melnotro.ms.stubs;

import java.net.URI;

import org.gaul.s3proxy.AuthenticationType;
import org.gaul.s3proxy.S3Proxy;
import org.jclouds.ContextBuilder;
import org.jclouds.blobstore.BlobStoreContext;

/**
 * Stand-in for the MinIO server: S3Proxy (org.gaul:s3proxy) over jclouds' in-memory blob store,
 * on 127.0.0.1, taking the given access key and secret.
 */
public final class MinioStandIn {

	private MinioStandIn() {
	}

	public static S3Proxy start(final String accessKey, final String secret) throws Exception {
		S3Proxy proxy = S3Proxy.builder()
				.blobStore(ContextBuilder.newBuilder("transient").build(BlobStoreContext.class).getBlobStore())
				.endpoint(URI.create("http://127.0.0.1:0"))
				.awsAuthentication(AuthenticationType.AWS_V2_OR_V4, accessKey, secret).build();
		proxy.start();
		while (!"STARTED".equals(proxy.getState())) {
			Thread.sleep(10);
		}
		return proxy;
	}
}
