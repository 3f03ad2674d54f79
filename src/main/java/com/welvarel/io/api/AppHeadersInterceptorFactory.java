/*
 * Dagger factory for AppHeadersInterceptor. create hands out one shared factory, but get builds a
 * new interceptor on every call because nothing caches the result.
 */
package com.welvarel.io.api;

import dagger.internal.Factory;

public final class AppHeadersInterceptorFactory implements Factory<AppHeadersInterceptor> {
	private static final AppHeadersInterceptorFactory instance = new AppHeadersInterceptorFactory();
	
	@Override
	public AppHeadersInterceptor get() {
		return newInstance();
	}

	public static Factory<AppHeadersInterceptor> create() {
		return instance;
	}

	public AppHeadersInterceptor newInstance() {
		return new AppHeadersInterceptor();
	}
}
