/*
 * Declares the discovery component: a builder that takes a DiscoveryModule, a cameraDiscovery
 * accessor, and a constant service name.
 */
package com.welvarel.discovery.di;

import com.welvarel.discovery.CameraDiscoverer;

public interface DiscoveryComponent {
    public static final ServiceName SERVICE_NAME = ServiceName.INSTANCE;

    CameraDiscoverer cameraDiscovery();

    public interface ComponentBuilder {
        DiscoveryComponent build();

        /**
         * Must be called before build, which otherwise throws IllegalStateException in
         * DaggerDiscoveryComponent.
         */
        ComponentBuilder module(DiscoveryModule discoveryModule);
    }

    public final class ServiceName {
        static final ServiceName INSTANCE = new ServiceName();
        private static final String NAME = "dagger_service_discovery";

        private ServiceName() {
        }

        public final String getName() {
            return NAME;
        }
    }
}
