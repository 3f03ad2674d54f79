/*
 * Keeps process-wide build settings (debug flag, build type, flavor) in static fields, written
 * through Companion.init or the setters and read through getters. The Companion's isDebug,
 * getFlavor and isDebugBuild throw IllegalStateException until the initialized flag is true, while
 * the outer static getters and every setter skip that check. isDebugBuild is true when the debug
 * flag is set or the flavor equals "dev" ignoring case.
 */
package com.welvarel.analytics;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class OwlrConfig2 {
	private static boolean debug;
	private static String buildType = "release";
	/**
	 * Through the Companion this default is never read, because its getter throws until init
	 * replaces it.
	 */
	private static String flavor = "dev";
	private static boolean initialized;
	public final static Companion Companion = new Companion(null);

	public static final class Companion {
		public final boolean isDebugBuild() {
			if(OwlrConfig2.initialized) {
				// Example: debug false with flavor "DEV" still yields true.
				return isDebug() || StringsKt.equals(getFlavor(), "dev", true);
			}
			throw new IllegalStateException("You must Init OwlrConfig.class");
		}

		public final void init(boolean isDebug, String buildType, String flavor) {
			Intrinsics.checkParameterIsNotNull(buildType, "buildType");
			Intrinsics.checkParameterIsNotNull(flavor, "flavor");
			setDebug(isDebug);
			setBuildType(buildType);
			setFlavor(flavor);

			// Set last, so within init the flag flips only after all three values are stored.
			OwlrConfig2.initialized = true;
		}



		public final void setBuildType(String value) {
			Intrinsics.checkParameterIsNotNull(value, "<set-?>");
			OwlrConfig2.setBuildType(value);
		}

		public final void setFlavor(String value) {
			Intrinsics.checkParameterIsNotNull(value, "<set-?>");
			OwlrConfig2.setFlavor(value);
		}

		public final void setDebug(boolean value) {
			OwlrConfig2.setDebug(value);
		}

		public final boolean isDebug() {
			if(OwlrConfig2.isInitialized()) {
				return OwlrConfig2.isDebug();
			}
			throw new IllegalStateException("You must Init OwlrConfig.class");
		}

		public final String getFlavor() {
			if(OwlrConfig2.isInitialized()) {
				return OwlrConfig2.getFlavor();
			}
			throw new IllegalStateException("You must Init OwlrConfig.class");
		}

		private Companion() {
		}

		public Companion(DefaultConstructorMarker $constructor_marker) {
			this();
		}



	}


	public static final void setBuildType(String value) {


		buildType = value;
	}

	/**
	 * Setting this to false makes the Companion getters throw again until the next init.
	 */
	public static final void setInitialized(boolean value) {


		initialized = value;
	}

	public static final boolean isInitialized() {
		return initialized;
	}

	public static final void setFlavor(String value) {


		flavor = value;
	}

	public static final void setDebug(boolean value) {


		debug = value;
	}

	public static final boolean isDebug() {
		return debug;
	}

	public static final String getFlavor() {
		return flavor;
	}



}
