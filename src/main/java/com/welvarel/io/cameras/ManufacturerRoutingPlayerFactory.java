/*
 * Dagger factory that builds a new ManufacturerRoutingPlayer on every get, reading one
 * OkHttpClient and one registry from its providers. It implements the raw Factory type, so get
 * returns Object, and create hands it back typed as a Factory of ManufacturerRoutingPlayer through
 * an unchecked conversion.
 */
package com.welvarel.io.cameras;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ManufacturerRoutingPlayerFactory implements Factory {
    private static final boolean assertionsOff;
    private final Provider<OkHttpClient> okHttpProvider;
    private final Provider<CameraScriptPlayerRegistry> cameraScriptPlayerFactoryProvider;

    /**
     * No caching: each call queries both providers and constructs a fresh player.
     */
    public final ManufacturerRoutingPlayer createRoutingPlayer() {
        ManufacturerRoutingPlayer result = new ManufacturerRoutingPlayer(this.okHttpProvider.get(), this.cameraScriptPlayerFactoryProvider.get());
        return result;
    }

    /**
     * With assertionsOff true the null guards never throw, so a null provider surfaces only as a
     * NullPointerException in createRoutingPlayer.
     */
    public ManufacturerRoutingPlayerFactory(Provider<OkHttpClient> okHttpProvider, Provider<CameraScriptPlayerRegistry> cameraScriptPlayerFactoryProvider) {
        if(!assertionsOff && okHttpProvider == null) {
            throw new AssertionError();
        } else {
            this.okHttpProvider = okHttpProvider;
            if(!assertionsOff && cameraScriptPlayerFactoryProvider == null) {
                throw new AssertionError();
            } else {
                this.cameraScriptPlayerFactoryProvider = cameraScriptPlayerFactoryProvider;
            }
        }
    }

    public static Factory<ManufacturerRoutingPlayer> create(Provider<OkHttpClient> okHttpProvider, Provider<CameraScriptPlayerRegistry> cameraScriptPlayerFactoryProvider) {
        return new ManufacturerRoutingPlayerFactory(okHttpProvider, cameraScriptPlayerFactoryProvider);
    }

    @Override
    public Object get() {
        return this.createRoutingPlayer();
    }

    static {
        assertionsOff = true;
    }
}
