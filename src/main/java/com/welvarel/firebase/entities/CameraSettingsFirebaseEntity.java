/*
 * Mutable holder for a camera's motion alert settings as stored in the database, filled by
 * CameraFirebaseEntity.fromCommon and read back in toCommon.
 */
package com.welvarel.firebase.entities;

import kotlin.jvm.internal.Intrinsics;

public final class CameraSettingsFirebaseEntity {
    /**
     * Starts as "" and the setter rejects null, so the address is never null.
     */
    private String emailAddress = "";
    private boolean isEmailEnabled;
    private boolean isPushEnabled;
    /**
     * Defaults to 0; any int is accepted with no range check.
     */
    private int motionSensitivity;

    public final boolean isPushEnabled() {
        return this.isPushEnabled;
    }

    public final void setPushEnabled(boolean isPushEnabled) {
        this.isPushEnabled = isPushEnabled;
    }

    public final boolean isEmailEnabled() {
        return this.isEmailEnabled;
    }

    public final void setEmailEnabled(boolean isEmailEnabled) {
        this.isEmailEnabled = isEmailEnabled;
    }

    public final String getEmailAddress() {
        return this.emailAddress;
    }

    public final void setEmailAddress(String emailAddress) {
        Intrinsics.checkParameterIsNotNull(emailAddress, "<set-?>");
        this.emailAddress = emailAddress;
    }

    public final int getMotionSensitivity() {
        return this.motionSensitivity;
    }

    public final void setMotionSensitivity(int motionSensitivity) {
        this.motionSensitivity = motionSensitivity;
    }
}
