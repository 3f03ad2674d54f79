/*
 * Holds process-wide build settings in static fields that every caller reads through the single
 * companion instance. Setters can write the fields at any time. Each read (isDebug, getFlavor,
 * isDevBuild) throws IllegalStateException until init has run once, so init must come before the
 * first read. isDevBuild combines the debug flag with a case-insensitive search for "dev" in the
 * flavor.
 */
package com.welvarel.firebase;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class OwlrConfig2 {
    /**
     * These defaults stay in effect only until init or a setter replaces them.
     */
    private static String buildType = "release";
    private static boolean debug;
    private static String flavor = "dev";
    /**
     * Only init sets this; the individual setters leave it false.
     */
    private static boolean initialized;
    public static final OwlrConfigCompanion companion = new OwlrConfigCompanion(null);

    public static final class OwlrConfigCompanion {
        private OwlrConfigCompanion() {
        }

        public /* synthetic */ OwlrConfigCompanion(DefaultConstructorMarker marker) {
            this();
        }

        public final void setDebug(boolean debug) {
            OwlrConfig2.debug = debug;
        }

        public final boolean isDebug() {
            if (initialized) {
                return debug;
            }
            throw new IllegalStateException("You must Init OwlrConfig.class");
        }

        public final void setBuildType(String buildType) {
            Intrinsics.checkParameterIsNotNull(buildType, "<set-?>");
            OwlrConfig2.buildType = buildType;
        }

        public final void setFlavor(String flavor) {
            Intrinsics.checkParameterIsNotNull(flavor, "<set-?>");
            OwlrConfig2.flavor = flavor;
        }

        public final String getFlavor() {
            if (initialized) {
                return flavor;
            }
            throw new IllegalStateException("You must Init OwlrConfig.class");
        }

        /**
         * True if debug is set or the flavor contains "dev" in any case. For example, debug=false
         * with flavor "ProdDevice" gives true, and debug=false with "prod" gives false.
         */
        public final boolean isDevBuild() {
            if (initialized) {
                return OwlrConfig2.companion.isDebug()
                        || StringsKt.contains((CharSequence) OwlrConfig2.companion.getFlavor(), (CharSequence) "dev", true);
            }
            throw new IllegalStateException("You must Init OwlrConfig.class");
        }

        public final void init(boolean debug, String buildType, String flavor) {
            Intrinsics.checkParameterIsNotNull(buildType, "buildType");
            Intrinsics.checkParameterIsNotNull(flavor, "flavor");
            setDebug(debug);
            setBuildType(buildType);
            setFlavor(flavor);
            // The flag is raised last, after all three fields are written.
            OwlrConfig2.initialized = true;
        }
    }

}
