/*
 * Maps a camera record between the app's CameraSettings model and the shape stored in the Realtime
 * Database. fromCommon copies the manufacturer, the version and the optional motion alert settings
 * into a new entity. toCommon builds a CameraSettings back from the entity's fields plus its key.
 * Firebase's bean mapping reads and writes the entity through its public getters and setters,
 * while the key is kept out of the stored data and must be set separately.
 */
package com.welvarel.firebase.entities;

import com.google.firebase.database.Exclude;
import com.google.firebase.database.IgnoreExtraProperties;
import com.welvarel.data.CameraSettings;
import com.welvarel.data.HasKey;
import com.welvarel.data.MotionAlertsSettings;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Unknown properties found in stored data are skipped instead of breaking deserialization.
 */
@IgnoreExtraProperties
public final class CameraFirebaseEntity implements HasKey {
    public static final Companion Companion = new Companion(null);
    /**
     * Fields start non-null, so a record missing them maps to empty strings rather than null.
     */
    private String key = "";
    private String manufacturer = "";
    /**
     * Null when the camera has no motion alert settings; both conversions keep that null.
     */
    private CameraSettingsFirebaseEntity settings;
    private String version = "";

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * The key is not copied, so the result carries "" until setKey is called. A null
         * manufacturer makes setManufacturer throw, while a null version becomes "".
         */
        public static CameraFirebaseEntity fromCommon(CameraSettings cameraSettings) {
            Intrinsics.checkParameterIsNotNull(cameraSettings, "cameraSettings");
            CameraFirebaseEntity cameraFirebaseEntity = new CameraFirebaseEntity();
            cameraFirebaseEntity.setManufacturer(cameraSettings.getCameraManufacturer());
            String cameraVersion = cameraSettings.getCameraVersion();
            // The source may have no version; the entity's non-null field gets "" instead.
            if (cameraVersion == null) {
                cameraVersion = "";
            }
            cameraFirebaseEntity.setVersion(cameraVersion);
            MotionAlertsSettings motionAlertsSetting = cameraSettings.getMotionAlertsSetting();
            CameraSettingsFirebaseEntity cameraSettingsFirebaseEntity;
            if (motionAlertsSetting != null) {
                cameraSettingsFirebaseEntity = new CameraSettingsFirebaseEntity();
                cameraSettingsFirebaseEntity.setPushEnabled(motionAlertsSetting.isPushEnabled());
                cameraSettingsFirebaseEntity.setEmailEnabled(motionAlertsSetting.isEmailEnabled());
                // A null e-mail address throws here, since setEmailAddress rejects null.
                cameraSettingsFirebaseEntity.setEmailAddress(motionAlertsSetting.getEmailAddress());
                cameraSettingsFirebaseEntity.setMotionSensitivity(motionAlertsSetting.getMotionSensitivity());
            } else {
                cameraSettingsFirebaseEntity = null;
            }
            cameraFirebaseEntity.setSettings(cameraSettingsFirebaseEntity);
            return cameraFirebaseEntity;
        }
    }

    /**
     * Excluded so the key is not written as a property of the stored object; it lives outside the
     * mapped fields.
     */
    @Exclude
    public String getKey() {
        return this.key;
    }

    public void setKey(String key) {
        Intrinsics.checkParameterIsNotNull(key, "<set-?>");
        this.key = key;
    }

    public final String getManufacturer() {
        return this.manufacturer;
    }

    public final void setManufacturer(String manufacturer) {
        Intrinsics.checkParameterIsNotNull(manufacturer, "<set-?>");
        this.manufacturer = manufacturer;
    }

    public final String getVersion() {
        return this.version;
    }

    public final void setVersion(String version) {
        Intrinsics.checkParameterIsNotNull(version, "<set-?>");
        this.version = version;
    }

    public final CameraSettingsFirebaseEntity getSettings() {
        return this.settings;
    }

    public final void setSettings(CameraSettingsFirebaseEntity cameraSettingsFirebaseEntity) {
        this.settings = cameraSettingsFirebaseEntity;
    }

    /**
     * Inverse of fromCommon except for the key, which comes from getKey; with no settings, the
     * result's motion alerts are null. Example: manufacturer "M", version "", settings null and
     * key "k" give CameraSettings("k", "M", "", null).
     */
    public final CameraSettings toCommon() {
        MotionAlertsSettings motionAlertsSettings;
        String key = getKey();
        String manufacturer = this.manufacturer;
        String version = this.version;
        CameraSettingsFirebaseEntity cameraSettingsFirebaseEntity = this.settings;
        if (cameraSettingsFirebaseEntity != null) {
            CameraSettingsFirebaseEntity cameraSettingsFirebaseEntity2 = cameraSettingsFirebaseEntity;
            motionAlertsSettings = new MotionAlertsSettings(cameraSettingsFirebaseEntity2.isPushEnabled(), cameraSettingsFirebaseEntity2.isEmailEnabled(), cameraSettingsFirebaseEntity2.getEmailAddress(), cameraSettingsFirebaseEntity2.getMotionSensitivity());
        } else {
            motionAlertsSettings = null;
        }
        return new CameraSettings(key, manufacturer, version, motionAlertsSettings);
    }
}
