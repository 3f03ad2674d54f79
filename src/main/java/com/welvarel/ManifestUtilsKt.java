/*
 * Reads string entries from the application's manifest meta-data, loading the meta-data Bundle
 * once and keeping it in a static cache.
 */
package com.welvarel;

import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

public final class ManifestUtilsKt {
    private static Bundle metaDataCache;
    
    /**
     * Returns null when the meta-data cannot be loaded or the key is absent.
     */
    public static final String getMetaString(Application $receiver, String key) {
        Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
        Intrinsics.checkParameterIsNotNull(key, "key");
        Bundle loadMetaData = loadMetaData($receiver);
        if (loadMetaData != null) {
            return loadMetaData.getString(key);
        }
        return null;
    }
    
    /**
     * 128 is PackageManager.GET_META_DATA, without which ApplicationInfo.metaData is not filled
     * in; a failed lookup leaves the cache empty, so the next call tries again.
     */
    private static Bundle loadMetaData(Application application) {
        Bundle metaData;
        if (metaDataCache != null) {
            return metaDataCache;
        }
        try {
            PackageManager pm = application.getPackageManager();
            metaDataCache = pm.getApplicationInfo(application.getPackageName(), 128).metaData;
            metaData = metaDataCache;
        } catch (PackageManager.NameNotFoundException e) {
            metaData = null;
        }
        return metaData;
    }
}
