/*
 * Dagger factory for IpFetcher that creates a new fetcher on each get. DoubleCheck.lazy wraps the
 * client provider, so each fetcher asks for the OkHttpClient only on its first lookup and keeps
 * that one instance afterwards.
 */
package com.welvarel.io.api;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class IpFetcherFactory implements Factory<IpFetcher> {
	private final Provider<OkHttpClient> okHttpProvider;
	
	public IpFetcherFactory(Provider<OkHttpClient> provider) {
		assert provider != null;
		this.okHttpProvider = provider;
	}
	
	@Override
	public IpFetcher get() {
		return newInstance();
	}

	public static Factory<IpFetcher> create(Provider<OkHttpClient> provider) {
		return new IpFetcherFactory(provider);
	}

	public IpFetcher newInstance() {
		return new IpFetcher(DoubleCheck.lazy(okHttpProvider));
	}
}
