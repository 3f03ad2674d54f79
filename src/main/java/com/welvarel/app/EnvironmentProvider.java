/*
 * Supplies the server environment: a host, an SSL pinning flag, a public key and that key's id.
 * EnvironmentManager reads these from environment.properties in the assets on the first
 * getEnvironment2 call and returns the same Environment2 after that. Environment2 is an immutable
 * value whose equality and hash cover all four fields.
 */
package com.welvarel.app;

import android.app.Application;

import com.crashlytics.android.Crashlytics;
import com.welvarel.PropertiesKt;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public interface EnvironmentProvider {

	final class Companion {
		static final Companion INSTANCE = new Companion();

		private Companion() {
		}
	}

	Environment2 getEnvironment2();

	Companion COMPANION = Companion.INSTANCE;

	final class Environment2 {

		/**
		 * Nothing is validated here; for missing keys the loader passes empty strings and an id of
		 * zero.
		 */
		public Environment2(String host, boolean pinSSL, String publicKey, long keyId) {
			super();
			this.host = host;
			this.pinSsl = pinSSL;
			this.publicKey = publicKey;
			this.keyId = keyId;
		}

		private final String host;

		public final String getHost() {
			return this.host;
		}

		private final boolean pinSsl;

		private final String publicKey;

		public final String getPublicKey() {
			return this.publicKey;
		}

		private final long keyId;

		public final long getKeyId() {
			return this.keyId;
		}

		@Override
		public boolean equals(Object other) {
			// Two instances are equal only when host, pin flag, public key and key id all match,
			// and areEqual counts two null strings as equal.
			if (this != other) {
				if (other instanceof Environment2) {
					Environment2 environment = (Environment2) other;
					if (Intrinsics.areEqual(this.host, environment.host)) {
						boolean samePinSsl;
						if (this.pinSsl == environment.pinSsl) {
							samePinSsl = true;
						} else {
							samePinSsl = false;
						}

						if (samePinSsl && Intrinsics.areEqual(this.publicKey, environment.publicKey)) {
							boolean sameKeyId;
							if (this.keyId == environment.keyId) {
								sameKeyId = true;
							} else {
								sameKeyId = false;
							}

							if (sameKeyId) {
								return true;
							}
						}
					}
				}

				return false;
			} else {
				return true;
			}
		}

		@Override
		public int hashCode() {
			String hostValue = this.host;
			int hostHash;
			if (hostValue != null) {
				hostHash = hostValue.hashCode();
			} else {
				hostHash = 0;
			}

			// The hash folds the fields in order with factor 31: ((hostHash*31 + pin)*31 +
			// keyHash)*31 + keyIdBits, where the pin flag counts as 1 or 0.
			int result = hostHash * 31;
			boolean pinSslValue = this.pinSsl;
			int pinSslHash;
			if (pinSslValue) {
				pinSslHash = 1;
			} else {
				pinSslHash = pinSslValue ? 1 : 0;
			}

			result = (result + pinSslHash) * 31;
			String publicKeyValue = this.publicKey;
			int publicKeyHash;
			if (publicKeyValue != null) {
				publicKeyHash = publicKeyValue.hashCode();
			} else {
				publicKeyHash = 0;
			}

			result = result + publicKeyHash;
			long keyIdValue = this.keyId;
			// The long id is folded into an int by XOR of its high and low halves, so a keyId of 1
			// gives 1.
			return result * 31 + (int) (keyIdValue ^ keyIdValue >>> 32);
		}

		@Override
		public String toString() {
			// The printed name is Environment rather than the class name, followed by all four
			// fields.
			StringBuilder builder = new StringBuilder("Environment(host=");
			builder.append(this.host);
			builder.append(", pinSSL=");
			builder.append(this.pinSsl);
			builder.append(", publicKey=");
			builder.append(this.publicKey);
			builder.append(", keyId=");
			builder.append(this.keyId);
			builder.append(")");
			return builder.toString();
		}
	}

	/**
	 * {@link EnvironmentProvider} implementation that loads the server
	 * configuration from an `environment.properties` file in the App assets.
	 * The configuration is loaded lazily on first access.
	 */
	final class EnvironmentManager implements EnvironmentProvider {
		private final Lazy environmentLazy;

		@Override
		public final Environment2 getEnvironment2() {
			return (Environment2) environmentLazy.getValue();
		}

		public EnvironmentManager(Application application) {
			super();
			this.application = application;
			// Kotlin's single-argument lazy is synchronized, so loadEnvironment runs at most once
			// even when several threads call getEnvironment2 at the same time, unless it throws.
			this.environmentLazy = LazyKt.lazy((Function0<Environment2>) () -> loadEnvironment());
		}

		private final Application application;

		public final Environment2 loadEnvironment() {
			Properties properties = loadProperties();
			String host = PropertiesKt.getStringProperty$default(properties, "owlr.host", null, 2, null);
			// A missing host or public key becomes an empty string rather than null; the pin flag
			// and key id fall back to false and 0.
			String host2 = host != null ? host : "";
			boolean pinSSL = PropertiesKt.getBooleanProperty$default(properties, "owlr.pin_ssl", false, 2, null);
			String publicKey = PropertiesKt.getStringProperty$default(properties, "owlr.public_key", null, 2, null);
			String publicKey2 = publicKey != null ? publicKey : "";
			long keyId = PropertiesKt.getLongProperty$default(properties, "owlr.keyId", 0L, 2, null);
			return new Environment2(host2, pinSSL, publicKey2, keyId);
		}

		/**
		 * Loads properties from the assets folder in a `environment.properties`
		 * file.
		 *
		 * @return Properties containing the loaded properties or an empty
		 * Properties if loading failed
		 */
		public Properties loadProperties() {
			Properties properties = new Properties();
			try {
				// A missing asset throws FileNotFoundException, which is an IOException, so it is
				// only logged. A read that fails partway keeps the keys it had already parsed.
				InputStream inputStream = application.getAssets().open("environment.properties");
				properties.load(inputStream);
			} catch (IOException e) {
				Crashlytics.logException(e);
			}
			return properties;
		}
	}
}
