package com.welvarel.app;

import okhttp3.OkHttpClient;

/**
 * Configures the {@link OkHttpClient.Builder} that will be
 * used to perform HTTP calls.
 */
public interface HttpClientConfigurer {

	/**
	 * Prepare the configurer for use.
	 */
	void prepare();

	/**
	 * Configure the client.
	 */
	void configureClient(OkHttpClient.Builder okHttpClient);

}
