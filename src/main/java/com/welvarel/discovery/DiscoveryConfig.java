/*
 * Answers four on/off discovery flags from a discovery.properties file in the app's assets.
 * DiscoveryConfigImpl loads that file once through a Kotlin lazy backed by PropertiesLoader, and
 * every flag looks up a key taken from Keys. isFoscamEnabled, isDlinkEnabled and isAxisEnabled
 * re-parse their key on each call, while isAmcrestEnabled reads through a PropertyDelegate built
 * in the constructor. A missing or unreadable file leaves an empty Properties, so the three parsed
 * flags fall back to false.
 */
package com.welvarel.discovery;

import android.app.Application;

import com.welvarel.PropertyDelegate;

import java.io.IOException;
import java.util.Properties;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

public interface DiscoveryConfig {
    /**
     * Shared holder of the property key strings used by DiscoveryConfigImpl.
     */
    public static final Keys KEYS = Keys.INSTANCE;

    boolean isAmcrestEnabled();

    boolean isAxisEnabled();

    boolean isDlinkEnabled();

    boolean isFoscamEnabled();

    /**
     * Each getter returns exactly the text that must appear as a key in discovery.properties for
     * its flag to be read.
     */
    public final class Keys {
        static final Keys INSTANCE = new Keys();
        private static final String FOSCAM_PACKAGE = "com.welvarel.discovery.foscam";
        private static final String DLINK_PACKAGE = "com.welvarel.discovery.dlink";
        private static final String AXIS_PACKAGE = "com.welvarel.discovery.axis";
        private static String AMCREST_PACKAGE = "com.welvarel.discovery.amcrest";

        private Keys() {
        }


        public final String getFoscamPackage() {
            return FOSCAM_PACKAGE;
        }

        public final String getDlinkPackage() {
            return DLINK_PACKAGE;
        }

        public final String getAxisPackage() {
            return AXIS_PACKAGE;
        }

        public final String getAmcrestPackage() {
            return AMCREST_PACKAGE;
        }
    }
    public final class DiscoveryConfigImpl implements DiscoveryConfig {
        /**
         * Kotlin property metadata; only entry 1, describing discoverAmcrest, is passed on, to the
         * Amcrest delegate on each read.
         */
        static final kotlin.reflect.KProperty[] PROPERTY_DELEGATES = {(kotlin.reflect.KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(DiscoveryConfigImpl.class), "properties", "getProperties()Ljava/util/Properties;")), (kotlin.reflect.KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(DiscoveryConfigImpl.class), "discoverAmcrest", "getDiscoverAmcrest()Z"))};
        private final kotlin.Lazy propertiesLazy;
        private final PropertyDelegate amcrestFlag;

        public DiscoveryConfigImpl(Application application) {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(application, "application");
            // The loader runs on the first getProperties call, and the lazy keeps that Properties
            // object for every later read.
            this.propertiesLazy = kotlin.LazyKt.lazy((kotlin.jvm.functions.Function0) new PropertiesLoader(application));
            // createFlag calls getProperties, so the asset file is already read here during
            // construction; propertiesLazy must be assigned first or getProperties would
            // dereference a null field.
            this.amcrestFlag = createFlag(KEYS.getAmcrestPackage(), false);

        }

        /**
         * Boolean.parseBoolean is true only for "true" in any case, so with a default of false a
         * value of "TRUE" gives true, while "yes", "1" or a missing key give false.
         */
        private final boolean parseBooleanProperty(Properties properties, String key, boolean defaultValue) {
            return Boolean.parseBoolean(properties.getProperty(key, Boolean.toString(defaultValue)));
        }

        @Override
        public boolean isFoscamEnabled() {
            return parseBooleanProperty(getProperties(), KEYS.getFoscamPackage(), false);
        }

        @Override
        public boolean isDlinkEnabled() {
            return parseBooleanProperty(getProperties(), KEYS.getDlinkPackage(), false);
        }

        @Override
        public boolean isAxisEnabled() {
            return parseBooleanProperty(getProperties(), KEYS.getAxisPackage(), false);
        }


        private final PropertyDelegate createFlag(String key, boolean defaultValue) {
            // The delegate receives the already loaded Properties object, not the lazy.
            return new PropertyDelegate(getProperties(), key, defaultValue);
        }


        private final Properties getProperties() {
            kotlin.Lazy lazy = this.propertiesLazy;
            kotlin.reflect.KProperty property = PROPERTY_DELEGATES[0];
            return (Properties) lazy.getValue();
        }

        @Override
        public boolean isAmcrestEnabled() {
            return this.amcrestFlag.readBoolean(this, PROPERTY_DELEGATES[1]);
        }

        /**
         * Function0 body for the lazy; it holds the Application only to reach its assets.
         */
        static final class PropertiesLoader extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
            final Application application;

            PropertiesLoader(Application application) {
                super(0);
                this.application = application;
            }

            @Override
            public Object invoke() {
                return loadProperties();
            }

            /**
             * An IOException, such as a missing asset, is logged and yields an empty Properties,
             * so the parsed flags read false instead of construction failing.
             */
            public final Properties loadProperties() {
                Properties properties = new Properties();
                try {
                    properties.load(this.application.getAssets().open("discovery.properties"));
                } catch (IOException e) {
                    timber.log.Timber.e((Throwable) e, "Failed to get Discovery Properties.");
                }
                return properties;
            }
        }
    }
}
