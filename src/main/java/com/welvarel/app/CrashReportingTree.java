package com.welvarel.app;

import com.crashlytics.android.core.CrashlyticsCore;

import timber.log.Timber;

/**
 * {@link Timber.Tree} implementation that only sends log messages starting
 * with [PUBLIC] or logged with priority 5 (warn) or higher to Crashlytics,
 * together with their throwable if there is one.
 */
public final class CrashReportingTree extends Timber.Tree {
	@Override
	protected void log(int priority, String tag, String message, Throwable throwable) {
		// Crashlytics may not be initialised yet, in which case the message is dropped.
		CrashlyticsCore crashlytics = CrashlyticsCore.getInstance();
		if (crashlytics == null) {
			return;
		}
		// Priority 5 is Log.WARN, so warnings, errors and asserts are always sent; lower levels
		// need the prefix.
		if (message.startsWith("[PUBLIC]")
				|| priority >= 5) {
			crashlytics = CrashlyticsCore.getInstance();
			crashlytics.log(priority, tag, message);
			if (throwable != null) {
				crashlytics.logException(throwable);
			}
			return;
		}
	}
}
