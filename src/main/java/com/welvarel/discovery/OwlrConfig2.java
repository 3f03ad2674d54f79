/*
 * Holds process-wide build settings in static fields. Companion.init, or initialize which calls
 * it, stores the debug flag, build type and flavor and then marks the class initialized; the
 * Companion's isDebug, getFlavor and isDevBuild throw IllegalStateException until that has
 * happened. The outer static accessors read and write the same fields without that check.
 */
package com.welvarel.discovery;

import kotlin.text.StringsKt;

public final class OwlrConfig2 {
    private static boolean debug;
    private static String buildType = "release";
    private static String flavor = "dev";
    /**
     * Only init and setInitialized write this; the Companion getters depend on it.
     */
    private static boolean initialized;

    public static final Companion Companion = new Companion((kotlin.jvm.internal.DefaultConstructorMarker) null);

    public static final class Companion {
        private Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Companion setters skip the initialized check, so they can run before init.
         */
        public final void setDebug(boolean debug) {
            OwlrConfig2.debug = debug;
        }

        public final boolean isDebug() {
            if (!OwlrConfig2.initialized) {
                throw new IllegalStateException("You must Init OwlrConfig.class");
            }
            return OwlrConfig2.debug;
        }

        public final void setBuildType(String buildType) {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(buildType, "<set-?>");
            OwlrConfig2.buildType = buildType;
        }

        public final void setFlavor(String flavor) {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(flavor, "<set-?>");
            OwlrConfig2.flavor = flavor;
        }

        public final String getFlavor() {
            if (!OwlrConfig2.initialized) {
                throw new IllegalStateException("You must Init OwlrConfig.class");
            }
            return OwlrConfig2.flavor;
        }

        /**
         * True when debug is on or the flavor contains "dev" in any case: debug false with flavor
         * "DevStaging" gives true, while flavor "prod" gives false.
         */
        public final boolean isDevBuild() {
            if (!OwlrConfig2.initialized) {
                throw new IllegalStateException("You must Init OwlrConfig.class");
            } else if (!isDebug() && !StringsKt.contains((CharSequence) getFlavor(), (CharSequence) "dev", true)) {
                return false;
            } else {
                return true;
            }
        }

        public final void init(boolean debug, String buildType, String flavor) {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(buildType, "buildType");
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(flavor, "flavor");
            Companion companion = this;
            companion.setDebug(debug);
            companion.setBuildType(buildType);
            companion.setFlavor(flavor);
            // Set after the three values, so a getter that passes the check sees what init stored;
            // calling setInitialized(true) without init would instead expose the defaults false,
            // "release" and "dev".
            OwlrConfig2.initialized = true;
        }
    }

    public static final void initialize(boolean debug, String buildType, String flavor) {
        Companion.init(debug, buildType, flavor);
    }

    public static final void setDebug(boolean value) {
        debug = value;
    }

    /**
     * Unlike Companion.isDebug, this returns the field even before init.
     */
    public static final boolean isDebug() {
        return debug;
    }

    public static final void setBuildType(String value) {
        buildType = value;
    }

    public static final String getFlavor() {
        return flavor;
    }

    public static final void setFlavor(String value) {
        flavor = value;
    }

    /**
     * Passing false makes the Companion getters throw again until the next init.
     */
    public static final void setInitialized(boolean value) {
        initialized = value;
    }

    public static final boolean isInitialized() {
        return initialized;
    }
}
