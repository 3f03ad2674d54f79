/*
 * Process-wide build configuration kept in static fields. Companion.init stores debug, build type,
 * flavor, analytics and application id, forwards them to two other config companions, then marks
 * the holder initialized. The Companion getters and dev checks throw IllegalStateException until
 * then, while the outer static getters return the current field values, defaults included, without
 * any check. Nothing here synchronizes the static fields.
 */
package com.welvarel;

import com.welvarel.analytics.OwlrConfig2;

import kotlin.jvm.internal.Intrinsics;

public final class OwlrConfigHolder {
    private static String buildType = "release";
    private static boolean debug;
    private static String flavor = "dev";
    public static final Companion Companion = new Companion(null);
    private static boolean analyticsEnabled;
    private static String applicationId = "com.welvarel";
    /**
     * Set only at the end of Companion.init, after every other field and both downstream inits, so
     * an exception in those calls leaves it false.
     */
    private static boolean initialized;
    /**
     * Set by a build that must re-import the camera scripts on every start, not only on a version
     * upgrade.
     */
    public static boolean isForceUpgrade;
    
    public static final class Companion {
        private Companion() {}

        /**
         * Kotlin's synthetic constructor overload; the marker argument is ignored and may be null,
         * as in the Companion field.
         */
        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }
        
        /**
         * Fields are written first, then the downstream configs are initialized, and initialized
         * is set last, so guarded getters succeed only after all of it has completed. flavorFlavor
         * is checked and forwarded but not stored here.
         */
        public final void init(boolean debug, String buildType, String flavor, String flavorFlavor, boolean analyticsEnabled, String applicationId) {
            Intrinsics.checkParameterIsNotNull(buildType, "buildType");
            Intrinsics.checkParameterIsNotNull(flavor, "flavor");
            Intrinsics.checkParameterIsNotNull(flavorFlavor, "flavorFlavor");
            Intrinsics.checkParameterIsNotNull(applicationId, "applicationId");
            setDebug(debug);
            setBuildType(buildType);
            setFlavor(flavor);
            setAnalyticsEnabled(analyticsEnabled);
            setApplicationId(applicationId);
            com.welvarel.data.OwlrConfig.Companion.init(debug, buildType, flavor, flavorFlavor, applicationId);
            OwlrConfig2.Companion.init(debug, buildType, flavor);
            com.welvarel.OwlrConfigHolder.setInitialized(true);
        }
        
        public final void setDebug(boolean debug) {
            com.welvarel.OwlrConfigHolder.setDebug(debug);
        }
        
        /**
         * Throws IllegalStateException before init rather than returning the false default.
         */
        public final boolean isDebug() {
            if (com.welvarel.OwlrConfigHolder.isInitialized()) {
                return com.welvarel.OwlrConfigHolder.isDebug();
            }
            throw new IllegalStateException("You must Init OwlrConfig.class");
        }
        
        public final void setBuildType(String str) {
            Intrinsics.checkParameterIsNotNull(str, "<set-?>");
            com.welvarel.OwlrConfigHolder.setBuildType(str);
        }
        
        public final void setFlavor(String str) {
            Intrinsics.checkParameterIsNotNull(str, "<set-?>");
            com.welvarel.OwlrConfigHolder.setFlavor(str);
        }
        
        public final String getFlavor() {
            if (com.welvarel.OwlrConfigHolder.isInitialized()) {
                return com.welvarel.OwlrConfigHolder.getFlavor();
            }
            throw new IllegalStateException("You must Init OwlrConfig.class");
        }
        
        public final void setAnalyticsEnabled(boolean z) {
            com.welvarel.OwlrConfigHolder.setAnalyticsEnabled(z);
        }
        
        public final boolean isAnalyticsEnabled() {
            if (com.welvarel.OwlrConfigHolder.isInitialized()) {
                return com.welvarel.OwlrConfigHolder.isAnalyticsEnabled();
            }
            throw new IllegalStateException("You must Init OwlrConfig.class");
        }
        
        /**
         * True when debug is on or the flavor contains dev in any letter case; flavors Development
         * and prodDEV count, prod does not.
         */
        public final boolean isDevBuild() {
            if (com.welvarel.OwlrConfigHolder.isInitialized()) {
                return isDebug() || kotlin.text.StringsKt.contains((CharSequence) getFlavor(), (CharSequence) "dev", true);
            } else {
                throw new IllegalStateException("You must Init OwlrConfig.class");
            }
        }
        
        /**
         * Same rule as isDevBuild.
         */
        public final boolean isDevMode() {
            if (com.welvarel.OwlrConfigHolder.isInitialized()) {
                return isDebug() || kotlin.text.StringsKt.contains((CharSequence) getFlavor(), (CharSequence) "dev", true);
            } else {
                throw new IllegalStateException("You must Init OwlrConfig.class");
            }
        }
        
        public final void setApplicationId(String str) {
            Intrinsics.checkParameterIsNotNull(str, "<set-?>");
            com.welvarel.OwlrConfigHolder.setApplicationId(str);
        }
    }
    
    /**
     * Static entry point with the same behavior and order as Companion.init.
     */
    public static final void initialize(boolean debug, String buildType, String flavor, String flavorFlavor, boolean analyticsEnabled, String applicationId) {
        Companion.init(debug, buildType, flavor, flavorFlavor, analyticsEnabled, applicationId);
    }

    public static final void setBuildType(String str) {
        buildType = str;
    }
    
    public static final void setInitialized(boolean z) {
        initialized = z;
    }
    
    public static final boolean isInitialized() {
        return initialized;
    }
    
    public static final void setFlavor(String str) {
        flavor = str;
    }
    
    public static final void setDebug(boolean z) {
        debug = z;
    }
    
    /**
     * Unguarded read: returns false before init, unlike Companion.isDebug, which throws.
     */
    public static final boolean isDebug() {
        return debug;
    }
    
    /**
     * Unguarded read: returns dev before init.
     */
    public static final String getFlavor() {
        return flavor;
    }
    
    public static final void setApplicationId(String str) {
        applicationId = str;
    }
    
    public static final void setAnalyticsEnabled(boolean z) {
        analyticsEnabled = z;
    }
    
    public static final boolean isAnalyticsEnabled() {
        return analyticsEnabled;
    }

    /**
     * Crash reports are sent by the same builds that send analytics.
     */
    public static final boolean isCrashReportingEnabled() {
        return analyticsEnabled;
    }
}
