/*
 * Dagger factory that builds a new AccountUserDataSource on each get call, using the Application
 * its provider supplies; create is the static way to construct the factory.
 */
package com.welvarel.io.feedback;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountUserDataSourceFactory implements Factory<AccountUserDataSource> {

    private final Provider<Application> applicationProvider;

    public AccountUserDataSourceFactory(
            Provider<Application> applicationProvider) {
        // This check runs only when Java assertions are enabled.
        assert applicationProvider != null;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public AccountUserDataSource get() {
        return new AccountUserDataSource(
                applicationProvider.get());
    }

    public static Factory<AccountUserDataSource> create(
            Provider<Application> applicationProvider) {
        return new AccountUserDataSourceFactory(
                applicationProvider);
    }
}
