/*
 * Builds the clients that the components autowire from the Spring Environment. MSClientUtil gets
 * the environment itself and resolves each API URL per call. The two T24 adapter clients read
 * their URL once, at startup. The bean names t24adapterExt and t24adapterInt let an injection
 * point choose between two beans of the same type.
 */
package melnotro.ms.eis.config;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.core.env.Environment;

import melnotro.ms.client.apiclient.MSClientUtil;
import melnotro.ms.client.t24adapter.T24adapterClient;

/**
 * The clients that the components autowire, from the properties "apiName.url",
 * "t24adapterExt.url" and "t24adapterInt.url".
 */
@Configuration
public class EisClientConfig {

	@Bean
	public MSClientUtil msClientUtil(final Environment environment) {
		return new MSClientUtil(environment);
	}

	@Bean("t24adapterExt")
	public T24adapterClient t24adapterExt(final Environment environment) {
		return new T24adapterClient(environment.getProperty("t24adapterExt.url"));
	}

	@Bean("t24adapterInt")
	public T24adapterClient t24adapterInt(final Environment environment) {
		return new T24adapterClient(environment.getProperty("t24adapterInt.url"));
	}
}
