/*
 * Reports which app features are switched on. PropertiesFeatureFlags reads features.properties
 * from the assets once, when it is built. Each query then looks up its key in that in-memory copy
 * and defaults to disabled. If the file cannot be opened, the error goes to Crashlytics and every
 * flag reads false.
 */
package com.welvarel.app;

import android.app.Application;

import com.crashlytics.android.Crashlytics;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public interface FeatureFlags {

	boolean isCamerasYoursEnabled();

	boolean isCamerasScriptsEnabled();

	boolean isChannelsDiscoveryEnabled();

	boolean isChannelsFavoritesEnabled();

	public class PropertiesFeatureFlags implements FeatureFlags {
		@Override
		public boolean isCamerasYoursEnabled() {
			return getBooleanProperty(properties, "com.welvarel.cameras.yours", false);
		}

		@Override
		public boolean isCamerasScriptsEnabled() {
			return getBooleanProperty(properties, "com.welvarel.cameras.scripts", false);
		}

		@Override
		public boolean isChannelsDiscoveryEnabled() {
			return getBooleanProperty(properties, "com.welvarel.channels.discovery", false);
		}

		@Override
		public boolean isChannelsFavoritesEnabled() {
			return getBooleanProperty(properties, "com.welvarel.channels.favorites", false);
		}

		public PropertiesFeatureFlags(Application application) {
			super();
			this.properties = new Properties();
			try {
				InputStream inputStream = application.getAssets().open("features.properties");
				properties.load(inputStream);
			} catch (IOException e) {
				Crashlytics.logException(e);
			}
		}

		private final Properties properties;

		private final boolean getBooleanProperty(Properties props,
												 String name,
												 boolean defaultValue) {
			// The default is passed as text and parsed back. parseBoolean accepts only "true", in
			// any case, so "yes" or "1" read as false.
			String value = props.getProperty(name, Boolean.toString(defaultValue));
			return Boolean.parseBoolean(value);
		}
	}
}
