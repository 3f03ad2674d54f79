/*
 * Dagger factory that makes a new ManifestMetadata on each get() call, so each call repeats the
 * PackageManager lookup. A failing lookup is thrown out of get().
 */
package com.welvarel.app;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ManifestMetadataFactory implements Factory<ApplicationMetadata.ManifestMetadata> {

    public ManifestMetadataFactory(Provider<Application> provider) {
        // This check is enforced only when assertions are enabled.
        assert provider != null;
        this.provider = provider;
    }

    @Override
    public ApplicationMetadata.ManifestMetadata get() {
        return new ApplicationMetadata.ManifestMetadata(provider.get());
    }

    public static Factory<ApplicationMetadata.ManifestMetadata> create(Provider<Application> provider) {
        return new ManifestMetadataFactory(provider);
    }

    private final Provider<Application> provider;
}
