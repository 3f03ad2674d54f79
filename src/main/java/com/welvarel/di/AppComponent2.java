/*
 * Dagger component interface that joins the accessors it extends with members-injection for the
 * application and ConfigureCameraService, plus getters for the HookRegistry, Moshi, two
 * OkHttpClients and camera script objects.
 */
package com.welvarel.di;

import com.welvarel.app.OwlrApplication;
import com.welvarel.app.services.ConfigureCameraService;
import com.welvarel.camera.HookRegistry;
import com.welvarel.io.cameras.CameraScriptManager;
import com.welvarel.io.cameras.CameraScriptPlayer;

public interface AppComponent2 extends AppExposedComponent, AppServices {

    /**
     * Members-injection fills the given instance's injected fields, so it must run before those
     * fields are read.
     */
    void injectApp(OwlrApplication owlrApplication);

    void injectConfigureCameraService(ConfigureCameraService configureCameraService);


    HookRegistry getPreferences();
    com.squareup.moshi.Moshi getMoshi();


    /**
     * A second OkHttpClient, distinct from okHttpClient below; callers must pick the accessor they
     * need.
     */
    okhttp3.OkHttpClient getHttpClient();
    /** The camera client: it answers a camera's auth challenge with the URL's user and password. */
    okhttp3.OkHttpClient okHttpClient();
    CameraScriptPlayer getScriptRunner();
    CameraScriptManager getCameraStore();


}
