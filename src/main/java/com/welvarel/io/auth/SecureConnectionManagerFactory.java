/*
 * Dagger factory that builds a new DefaultSecureConnectionManager on every get call. Only the
 * factory itself is a shared singleton, so each manager has its own lazy objects and callback
 * queues.
 */
package com.welvarel.io.auth;

import dagger.internal.Factory;

import org.jetbrains.annotations.NotNull;

public final class SecureConnectionManagerFactory implements Factory<DefaultSecureConnectionManager> {

    @Override
    public DefaultSecureConnectionManager get() {
        return createManager();
    }

    public DefaultSecureConnectionManager createManager() {
        return new DefaultSecureConnectionManager();
    }

    @NotNull
    public static Factory<DefaultSecureConnectionManager> getInstance() {
        return INSTANCE;
    }

    private static final SecureConnectionManagerFactory INSTANCE =
            new SecureConnectionManagerFactory();
}
