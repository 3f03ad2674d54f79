/*
 * Wraps one SharedPreferences instance, given at construction, to read and write app-level
 * settings: last-used time, onboarding and rating-prompt state, a stored version name and code,
 * and per-camera password-warning flags. Each setter edits and applies a single key, so writes
 * from different methods never overwrite each other's keys. The static file names can be read
 * through Companion without an instance, and they are the names OwlrBackupAgent registers for
 * backup.
 */
package com.welvarel.app.preferences;

import android.content.SharedPreferences;
import android.support.annotation.NonNull;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * App preferences.
 */
public final class AppPreferences {
    /**
     * Also the prefix of CONTENT_PROVIDER_NAME, which becomes "OWLR_PREFERENCES_CONTENT_PROVIDER",
     * so renaming it changes both file names the backup agent registers.
     */
    private static final String PREFERENCES_NAME = "OWLR_PREFERENCES";
    private static final String CONTENT_PROVIDER_NAME = PREFERENCES_NAME + "_CONTENT_PROVIDER";
    public static final Companion Companion = new Companion(null);
    private final SharedPreferences preferences;

    public AppPreferences(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public Date getLastUsedTime() {
        // With no stored value the default of 0 gives the Date at millisecond 0 of the epoch, so
        // callers get a time far in the past rather than null.
        Calendar instance = GregorianCalendar.getInstance(Locale.getDefault());
        instance.setTimeInMillis(preferences.getLong("lastUsedTime", 0));
        return instance.getTime();
    }

    public void updateLastUsedTime() {
        // A new Calendar holds the current time. apply() updates the in-memory value at once and
        // writes it to disk in the background.
        Calendar c = GregorianCalendar.getInstance(Locale.getDefault());
        preferences.edit().putLong("lastUsedTime", c.getTimeInMillis()).apply();
    }

    public boolean isOnboardingSeen() {
        return preferences.getBoolean("onboardingSeen", false);
    }

    public void setOnboardingSeen(boolean onboardingSeen) {
        preferences.edit().putBoolean("onboardingSeen", onboardingSeen).apply();
    }

    public static String getPreferencesName() {
        return PREFERENCES_NAME;
    }

    public static String getContentProviderName() {
        return CONTENT_PROVIDER_NAME;
    }

    public String getVersionName() {
        // Until saveCurrentVersion has run, this getter reports the same constant that method
        // writes, so saved and unsaved states read the same.
        return preferences.getString("com.welvarel.version.name", "2.7.3");
    }

    public int getVersionCode() {
        return preferences.getInt("com.welvarel.version.code", 22819);
    }

    /**
     * Writes the name and the code in one editor so that both are applied together.
     */
    public void saveCurrentVersion() {
        preferences.edit().putString("com.welvarel.version.name", "2.7.3").putInt("com.welvarel.version.code", 22819).apply();
    }

    /********************************************************************************************
     * App Rating Prompt
     * ******************************************************************************************/
    public boolean isAppRatingShown() {
        return preferences.getBoolean("com.welvarel.apprating.shown", false);
    }

    public void setAppRatingShown(boolean shown) {
        preferences.edit().putBoolean("com.welvarel.apprating.shown", shown).apply();
    }

    public long getAppRatingSession() {
        return preferences.getLong("com.welvarel.apprating.session", 0);
    }

    public void setAppRatingSession(long time) {
        preferences.edit().putLong("com.welvarel.apprating.session", time).apply();
    }

    public int getAppRatingOpened() {
        return preferences.getInt("com.welvarel.apprating.opened", 0);
    }

    public void setAppRatingOpened(int opened) {
        preferences.edit().putInt("com.welvarel.apprating.opened", opened).apply();
    }

    /**
     * Getter for password warning preference, that will let know, if warning was shown or not.
     *
     * @param cameraId Camera id.
     * @return True if the password warning for this camera should be shown.
     */
    public boolean shouldShowPasswordWarning(@NonNull String cameraId) {
        // The flag is kept per camera, so id "cam1" uses the key
        // "com.welvarel.password.warning.cam1". The stored flag is negated, so the result stays
        // true until setPasswordWarningShown has run for that id.
        return !preferences.getBoolean("com.welvarel.password.warning." + cameraId, false);
    }

    /**
     * Set password warning preference to true.
     *
     * @param cameraId Camera id.
     */
    public void setPasswordWarningShown(@NonNull String cameraId) {
        // Only ever writes true, and nothing in this class clears the flag, so once it is set the
        // warning stays off for that camera.
        preferences.edit().putBoolean("com.welvarel.password.warning." + cameraId, true).apply();
    }

    /**
     * Gives access to the preference file names without an instance.
     */
    public static final class Companion {
        private Companion() {
        }

        /**
         * The static Companion field uses this public constructor. The marker argument is ignored
         * and may be null.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final String getPreferencesName() {
            return AppPreferences.getPreferencesName();
        }

        public final String getContentProviderName() {
            return AppPreferences.getContentProviderName();
        }
    }
}
