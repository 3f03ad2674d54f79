/*
 * Dagger factory whose shared static instance builds a new ArpMacResolver on every get or provide
 * call, keeping no state of its own.
 */
package com.welvarel.discovery;

public final class DefaultFinderFactory implements dagger.internal.Factory {
    private static final DefaultFinderFactory INSTANCE = new DefaultFinderFactory();

    @Override
    public Object get() {
        return provide();
    }

    public ArpMacResolver provide() {
        return new ArpMacResolver();
    }

    public static dagger.internal.Factory<ArpMacResolver> create() {
        return INSTANCE;
    }
}
