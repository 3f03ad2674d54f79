/*
 * Dagger factory that builds a new DatabaseHelper on each get call. At that moment it takes the
 * application, the database name and the error handler from their providers, constructs the
 * helper, and runs member injection on it before returning it. No instance is cached here, so two
 * calls give two helpers.
 */
package com.welvarel.io.db;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import android.app.Application;
import android.database.DatabaseErrorHandler;

import javax.inject.Provider;

public final class DatabaseHelperFactory implements Factory<DatabaseHelper> {
    private final MembersInjector<DatabaseHelper> membersInjector;
    private final Provider<Application> applicationProvider;
    private final Provider<String> nameProvider;
    private final Provider<DatabaseErrorHandler> errorHandlerProvider;

    @Override
    public DatabaseHelper get() {
        return newDatabaseHelper();
    }

    public DatabaseHelperFactory(MembersInjector<DatabaseHelper> membersInjector,
                          Provider<Application> applicationProvider,
                          Provider<String> nameProvider,
                          Provider<DatabaseErrorHandler> errorHandlerProvider) {
        // These are plain Java asserts, so the null checks run only when assertions are enabled.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert applicationProvider != null;
        this.applicationProvider = applicationProvider;
        assert nameProvider != null;
        this.nameProvider = nameProvider;
        assert errorHandlerProvider != null;
        this.errorHandlerProvider = errorHandlerProvider;
    }

    /**
     * Each provider is asked once per call. MembersInjectors.injectMembers injects into the new
     * helper and returns that same helper.
     */
    public DatabaseHelper newDatabaseHelper() {
        return
                MembersInjectors.injectMembers(
                        membersInjector,
                        new DatabaseHelper(
                                applicationProvider.get(),
                                nameProvider.get(),
                                errorHandlerProvider.get()));
    }

    /**
     * Static entry point that does the same as the constructor but returns the result under the
     * Factory interface type.
     */
    public static Factory<DatabaseHelper> create(
            MembersInjector<DatabaseHelper> membersInjector,
            Provider<Application> applicationProvider,
            Provider<String> nameProvider,
            Provider<DatabaseErrorHandler> errorHandlerProvider) {
        return new DatabaseHelperFactory(
                membersInjector, applicationProvider, nameProvider, errorHandlerProvider);
    }
}
