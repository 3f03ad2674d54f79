/*
 * HttpClientConfigurer whose prepare and configureClient do nothing, leaving the OkHttp builder
 * unchanged.
 */
package com.welvarel.app;

import okhttp3.OkHttpClient;

public final class NoOpHttpClientConfigurer implements HttpClientConfigurer {

	@Override
	public void prepare() {
	}

	@Override
	public void configureClient(OkHttpClient.Builder okHttpClient) {
	}
}
