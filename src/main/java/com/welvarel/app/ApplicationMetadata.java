/*
 * Exposes three strings read from the app's manifest meta-data: a UserVoice API key, its API
 * secret and a licence key. MetadataKeys holds the meta-data names and is shared through the keys
 * constant. ManifestMetadata looks up each name once in its constructor through the PackageManager
 * and keeps the results in final fields, which the getters return.
 */
package com.welvarel.app;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

public interface ApplicationMetadata {

	// Metadata keys
	final class MetadataKeys {
		private static final String apiKeyMetaName;
		private static final String apiSecretMetaName;
		private static final String licenceKeyMetaName;

		public final String getApiKeyMetaName() {
			return apiKeyMetaName;
		}

		public final String getApiSecretMetaName() {
			return apiSecretMetaName;
		}

		public final String getLicenceKeyMetaName() {
			return licenceKeyMetaName;
		}

		private MetadataKeys() {
		}

		static {
			apiKeyMetaName = "com.welvarel.uservoice.apiKey";
			apiSecretMetaName = "com.welvarel.uservoice.apiSecret";
			licenceKeyMetaName = "com.welvarel.iap.licencekey";
		}

		public static final MetadataKeys INSTANCE = new MetadataKeys();
	}

	final class ManifestMetadata implements ApplicationMetadata {
		@Override
		public String getUserVoiceApiKey() {
			return userVoiceApiKey;
		}

		private final String userVoiceApiKey;

		@Override
		public String getUserVoiceApiSecret() {
			return userVoiceApiSecret;
		}

		private final String userVoiceApiSecret;

		@Override
		public String getLicenceKey() {
			return licenceKey;
		}

		private final String licenceKey;

		private Bundle metaData;

		public ManifestMetadata(Application application) {
			super();
			try {
				ApplicationInfo appInfo = application.getPackageManager()
						.getApplicationInfo(application.getPackageName(),
								PackageManager.GET_META_DATA);
				// The bundle is null when the manifest declares no meta-data, and then all three
				// values stay null instead of throwing. A missing name also gives null from
				// getString.
				this.metaData = appInfo.metaData;
				Bundle bundle = metaData;
				this.userVoiceApiKey = bundle != null ? bundle.getString(ApplicationMetadata.keys.getApiKeyMetaName()) : null;
				bundle = metaData;
				this.userVoiceApiSecret = bundle != null ? bundle.getString(ApplicationMetadata.keys.getApiSecretMetaName())
						: null;
				bundle = metaData;
				this.licenceKey = bundle != null ? bundle.getString(ApplicationMetadata.keys.getLicenceKeyMetaName()) : null;
			} catch (Throwable throwable) {
				// sneakyThrow always throws, so this throw is never reached. It lets the compiler
				// treat the catch path as ending here, which keeps the final fields definitely
				// assigned.
				throw sneakyThrow(throwable);
			}

		}

		// Rethrows a checked exception such as NameNotFoundException unwrapped
		@SuppressWarnings("unchecked")
		private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
			// The cast is unchecked and erased, so any Throwable, checked or not, leaves unwrapped
			// with its original type.
			throw (T) thrown;
		}
	}

	MetadataKeys keys = MetadataKeys.INSTANCE;

	String getUserVoiceApiKey();

	String getUserVoiceApiSecret();

	String getLicenceKey();
}
