/*
 * Dagger factory that returns the PropertyResolver stored in the DiscoveryModule, rejecting null
 * with a NullPointerException.
 */
package com.welvarel.discovery.di;

import com.welvarel.discovery.PropertyResolver;

public final class PropertyResolverFactory implements dagger.internal.Factory {
    /**
     * Constant true, so the constructor's null assertion never throws.
     */
    private static final boolean assertionsDisabled = true;
    private final DiscoveryModule module;

    @Override
    public Object get() {
        return provide();
    }

    public PropertyResolver provide() {
        // The component does not wrap this in DoubleCheck, so each get calls the module again,
        // which returns the same stored resolver.
        return (PropertyResolver) dagger.internal.Preconditions.checkNotNull(this.module.providePropertyResolver(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public PropertyResolverFactory(DiscoveryModule discoveryModule) {
        if (!assertionsDisabled && discoveryModule == null) {
            throw new AssertionError();
        }
        this.module = discoveryModule;
    }

    public static dagger.internal.Factory<PropertyResolver> create(DiscoveryModule discoveryModule) {
        return new PropertyResolverFactory(discoveryModule);
    }
}
