/*
 * Lists the shared services a component exposes to its dependents: database handles, session and
 * settings helpers, analytics, network state, camera repositories, script objects and the camera
 * facade. Getter names do not always match their types; for example, getRetrofit returns a
 * BriteDatabase. Choose an accessor by its return type.
 */
package com.welvarel.di;

import com.welvarel.app.AppRating;
import com.welvarel.app.RemoteConfigManager;
import com.welvarel.analytics.AnalyticsTracker;
import com.welvarel.discovery.NetworkMonitor;
import com.welvarel.firebase.FirebaseCameraRepository;
import com.welvarel.io.cameras.CameraFacade;
import com.welvarel.io.cameras.CameraScriptFinder;
import com.welvarel.io.cameras.CameraScriptPlayer;
import com.welvarel.io.cameras.ConfigureCameraQueue;
import com.welvarel.io.db.Database;
import com.welvarel.io.managers.CameraConfigLoader;
import com.welvarel.io.managers.CameraServiceApi;
import com.welvarel.io.managers.CameraSettingsRepository;
import com.welvarel.io.managers.WorldCameraManager;

public interface AppServices {
    /**
     * SqlBrite's BriteDatabase wraps a SQLite database and lets queries be observed as streams.
     */
    com.squareup.sqlbrite.BriteDatabase getRetrofit();
    Database getFileStore();

    AppRating getSessionManager();
    RemoteConfigManager getAppSettings();
    AnalyticsTracker getAnalytics();


    WorldCameraManager getConnectionManager();
    NetworkMonitor getNetworkState();
    CameraServiceApi getEventManager();
    CameraConfigLoader getCameraManager();

    CameraSettingsRepository getDeviceManager();
    FirebaseCameraRepository getFirebaseService();
    CameraScriptFinder getScriptFinder();
    ConfigureCameraQueue getCameraRepository();
    CameraScriptPlayer getScriptPlayer();
    CameraFacade getCameraController();

}
