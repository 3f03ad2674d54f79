/*
 * Holds the four cursor-to-object mappers in one place so database code can get the right row
 * converter through a getter. Each field starts as the shared INSTANCE of the matching mapper, so
 * loading this class also loads those mapper classes. The getters read static fields, so the
 * INSTANCE object only serves as a handle for calling them.
 */
package com.welvarel.io.db;

import android.database.Cursor;

import com.welvarel.data.CameraFeature;
import com.welvarel.data.CameraScript;
import com.welvarel.data.DiscoveredCamera;
import com.welvarel.data.NotificationChannel;

import kotlin.jvm.functions.Function1;

public final class CursorMappers {
    public static final CursorMappers INSTANCE;
    /**
     * This field is public and not final, so other code may replace the mapper, and the getter
     * then returns the replacement.
     */
    public static Function1<Cursor, DiscoveredCamera> discoveredCameraMapper = DiscoveredCameraMapper.INSTANCE;
    private static Function1<Cursor, CameraFeature> cameraFeatureMapper = CameraFeatureMapper.INSTANCE;
    private static Function1<Cursor, CameraScript> cameraScriptMapper = CameraScriptMapper.INSTANCE;
    /**
     * Like discoveredCameraMapper, this field can be reassigned from outside. The two private
     * mappers can only change inside this class.
     */
    public static Function1<Cursor, NotificationChannel> notificationChannelMapper = NotificationChannelMapper.INSTANCE;

    public final Function1<Cursor, DiscoveredCamera> getDiscoveredCameraMapper() {
        return discoveredCameraMapper;
    }

    public final Function1<Cursor, CameraFeature> getCameraFeatureMapper() {
        return cameraFeatureMapper;
    }

    public final Function1<Cursor, CameraScript> getCameraScriptMapper() {
        return cameraScriptMapper;
    }

    public final Function1<Cursor, NotificationChannel> getNotificationChannelMapper() {
        return notificationChannelMapper;
    }

    private CursorMappers() {
    }

    static {
        CursorMappers cursorMappers = new CursorMappers();
        INSTANCE = cursorMappers;
    }
}
