/*
 * Decides whether to ask the user to rate the app, using a launch count, a total of foreground
 * time and a shown flag, all kept in AppPreferences. ActivityTracker calls startAppOpened when the
 * first activity starts and endAppOpened when the last one stops, and each end adds the elapsed
 * uptime to the stored total. shouldShowRating checks these values against the fixed thresholds in
 * RatingConfig. checkForUpgrade clears all three values on a major or minor version rise.
 */
package com.welvarel.app;

import android.os.SystemClock;

import com.welvarel.app.preferences.AppPreferences;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.jvm.internal.DefaultConstructorMarker;
import rx.Observable;

public interface AppRating {

	final class RatingConfig {
		public static final RatingConfig INSTANCE = new RatingConfig();

		/**
		 * A rating is offered only after five launches and two whole minutes of use.
		 */
		private static final int minLaunchCount = 5;
		private static final int minUsageMinutes = 2;
		private static final TimeUnit usageTimeUnit = TimeUnit.MINUTES;

		public final int getMinLaunchCount() {
			return minLaunchCount;
		}

		public final int getMinUsageMinutes() {
			return minUsageMinutes;
		}

		public final TimeUnit getUsageTimeUnit() {
			return usageTimeUnit;
		}

		private RatingConfig() {
		}
	}

	RatingConfig config = RatingConfig.INSTANCE;

	Observable<Boolean> showAppRating2();

	void dismissRating();

	void checkForUpgrade(String fromVersionName, String toVersionName);

	void startAppOpened();

	void endAppOpened();

	void incrementLaunchCount();

	final class AppRatingManager implements AppRating {
		@Override
		public Observable<Boolean> showAppRating2() {
			// fromCallable defers the check until subscription, and each subscriber reads the
			// preferences again, so the answer reflects the state at subscribe time.
			Observable<Boolean> observable = Observable.fromCallable((Callable) new Callable<Object>() {
				@Override
				public final Object call() {
					return showAppRating();
				}

				public final boolean showAppRating() {
					return shouldShowRating();
				}
			});
			return observable;
		}

		@Override
		public void dismissRating() {
			preferences.setAppRatingShown(true);
		}

		/**
		 * Resets the rating state when the major or minor version number
		 * of the app has increased.
		 */
		@Override
		public void checkForUpgrade(String fromVersionName, String toVersionName) {
			// A name without three dot-separated numbers leaves the rating state as it is.
			Matcher fromMatch = VERSION_PATTERN.matcher(fromVersionName);
			// find() matches anywhere in the name, so "v2.10.3-beta" yields major 2 and minor 10.
			// A digit run too long for an int throws NumberFormatException.
			if (!fromMatch.find()) return;
			int fromMajor = Integer.parseInt(fromMatch.group(1));
			int fromMinor = Integer.parseInt(fromMatch.group(2));
			Matcher toMatch = VERSION_PATTERN.matcher(toVersionName);
			if (!toMatch.find()) return;
			int toMajor = Integer.parseInt(toMatch.group(1));
			int toMinor = Integer.parseInt(toMatch.group(2));
			// Example: going from 1.2.3 to 1.3.0 gives minor 3 > 2 and resets the state, while
			// 1.2.3 to 1.2.9 changes only the patch number and keeps it.
			if (toMajor > fromMajor || toMinor > fromMinor) {
				resetRatingState();
			}
		}

		private boolean appOpened;

		private long startUptime;

		@Override
		public void startAppOpened() {
			this.startUptime = SystemClock.uptimeMillis();
			appOpened = true;
		}

		@Override
		public void endAppOpened() {
			// Calls must alternate start and end; an end with no open session is treated as an
			// error, not ignored.
			if (!appOpened) {
				throw new RuntimeException("startAppOpened was never called");
			} else {
				long endUptime = SystemClock.uptimeMillis();
				// Example: a session that starts at uptime 10,000 ms and ends at 70,000 ms, with
				// 30,000 ms already stored, saves 90,000 ms. Uptime does not advance during deep
				// sleep, so that time is not counted.
				long session = endUptime - startUptime + preferences.getAppRatingSession();
				preferences.setAppRatingSession(session);
				appOpened = false;
			}
		}

		@Override
		public void incrementLaunchCount() {
			int launchCount = preferences.getAppRatingOpened();
			int newLaunchCount = launchCount + 1;
			preferences.setAppRatingOpened(newLaunchCount);
		}

		public final long totalUsageMillis() {
			// Counts the current session only while it is open; an ended one is already stored.
			long current = appOpened ? SystemClock.uptimeMillis() - startUptime : 0;
			return current + preferences.getAppRatingSession();
		}

		public final boolean shouldShowRating() {
			if (preferences.isAppRatingShown()) {
				return false;
			}
			if (preferences.getAppRatingOpened() < config.getMinLaunchCount()) {
				return false;
			}
			long millis = totalUsageMillis();
			// convert truncates, so 179,999 ms becomes 2 minutes and passes, while 119,999 ms
			// becomes 1 minute and fails.
			long totalMinutes = config.getUsageTimeUnit().convert(millis, TimeUnit.MILLISECONDS);
			return totalMinutes >= config.getMinUsageMinutes();
		}

		public final void resetRatingState() {
			preferences.setAppRatingShown(false);
			preferences.setAppRatingSession(0L);
			preferences.setAppRatingOpened(0);
		}

		public AppRatingManager(AppPreferences localPreferenceManager) {
			super();
			this.preferences = localPreferenceManager;
		}

		private final AppPreferences preferences;
		private static final Pattern VERSION_PATTERN = Pattern.compile("(\\d+)\\.(\\d+)\\.(\\d+)");

		public static final class Companion {
			private Companion() {
			}

			public Companion(DefaultConstructorMarker marker) {
				this();
			}
		}

		public static final Companion companion = new Companion(null);
	}
}
