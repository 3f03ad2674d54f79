/*
 * Dagger factory for AuthInterceptor that builds a new interceptor on each get, asking the
 * injected provider for UserPreferences each time, so every interceptor receives whatever instance
 * that provider supplies.
 */
package com.welvarel.io.api;

import com.welvarel.app.preferences.UserPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthInterceptorFactory implements Factory<AuthInterceptor> {
	private final Provider<UserPreferences> provider_;
	
	public AuthInterceptorFactory(Provider<UserPreferences> provider) {
		assert provider != null;
		this.provider_ = provider;
	}
	
	@Override
	public AuthInterceptor get() {
		return newInstance();
	}

	public static Factory<AuthInterceptor> create(Provider<UserPreferences> provider) {
		return new AuthInterceptorFactory(provider);
	}

	public AuthInterceptor newInstance() {
		return new AuthInterceptor(provider_.get());
	}
}
