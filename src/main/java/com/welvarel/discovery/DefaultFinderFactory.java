package com.welvarel.discovery;

/**
 * Stateless factory shared as one instance, but each provide call returns a new resolver.
 */
public final class DefaultFinderFactory implements a.a.d_2 {
    private static final DefaultFinderFactory INSTANCE = new DefaultFinderFactory();

    @Override
    public Object b() {
        return provide();
    }

    public ArpMacResolver provide() {
        return new ArpMacResolver();
    }

    public static a.a.d_2<ArpMacResolver> create() {
        return INSTANCE;
    }
}
