/*
 * Loads the camera finder service class by name for CameraFinderLauncher's lazy value. It returns
 * null when loading throws any exception, and the launcher then skips starting the service.
 */
package com.welvarel.controller.app.service;

import kotlin.jvm.internal.Lambda;

final class CameraFinderServiceClassLoader extends Lambda implements kotlin.jvm.functions.Function0 {
    public static final CameraFinderServiceClassLoader INSTANCE = new CameraFinderServiceClassLoader();

    @Override
    public Object invoke() {
        return this.loadCameraFinderServiceClass();
    }

    public final Class<?> loadCameraFinderServiceClass() {
        Class serviceClass = null;

        try {
            serviceClass = java.lang.Class.forName("com.welvarel.controller.app.service.CameraFinderService");
        } catch (Exception e) {
            // class absent: null is returned
        }

        return serviceClass;
    }

    CameraFinderServiceClassLoader() {
        super(0);
    }
}
