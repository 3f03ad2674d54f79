/*
 * Binds the HTTP client configurer to a new no-op configurer on each call.
 */
package com.welvarel.di;

import com.welvarel.app.HttpClientConfigurer;
import com.welvarel.app.NoOpHttpClientConfigurer;

public final class AppModule2 {
	public final HttpClientConfigurer provideApp() {
		return new NoOpHttpClientConfigurer();
	}
}
