/*
 * Dagger module methods that build two app-level objects. The first is a DiscoveryComponent, made
 * as a separate Dagger component from a DiscoveryModule that wraps the Application, the
 * NetworkMonitor and the PropertyResolver. The second is a FirebaseJobDispatcher driven by
 * GooglePlayDriver. Each call constructs new objects.
 */
package com.welvarel.di;

import android.app.Application;

import com.firebase.jobdispatcher.FirebaseJobDispatcher;
import com.firebase.jobdispatcher.GooglePlayDriver;
import com.welvarel.discovery.NetworkMonitor;
import com.welvarel.discovery.PropertyResolver;
import com.welvarel.discovery.di.DaggerDiscoveryComponent;
import com.welvarel.discovery.di.DiscoveryComponent;
import com.welvarel.discovery.di.DiscoveryModule;

import kotlin.jvm.internal.Intrinsics;

public final class AppModule3 {

    public final DiscoveryComponent provideDiscoveryClient(
            Application application,
            NetworkMonitor networkStateManager,
            PropertyResolver hardwareAddressFinder) {

        // Each argument is checked before use, so a null throws here instead of reaching
        // DiscoveryModule.
        Intrinsics.checkParameterIsNotNull(application, "application");
        Intrinsics.checkParameterIsNotNull(networkStateManager, "networkStateManager");
        Intrinsics.checkParameterIsNotNull(hardwareAddressFinder, "hardwareAddressFinder");

        return DaggerDiscoveryComponent.builder().module(new DiscoveryModule(application, networkStateManager, hardwareAddressFinder)).build();
    }



    public final FirebaseJobDispatcher provideJobDispatcher(Application application) {
        Intrinsics.checkParameterIsNotNull(application, "application");
        // GooglePlayDriver schedules jobs through Google Play services, so the dispatcher depends
        // on them being present on the device.
        return new FirebaseJobDispatcher(new GooglePlayDriver(application));
    }
}
