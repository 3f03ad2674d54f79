/*
 * Loads a camera's configuration from a Firebase Realtime Database table laid out as manufacturer,
 * then version, then model. loadCameraConfig asks FirebaseCameraTreeFinder for a
 * FirebaseCameraConfig and maps it to a CameraConfig through CameraConfigMapper. The finder builds
 * three CameraTreeQuery lookups, ordered from most to least specific, and FallbackCombiner chains
 * them so that a later lookup is subscribed only when an earlier one fails with anything other
 * than a network error. Each lookup logs when it is subscribed and, on success, keeps the matched
 * manufacturer's subtree synced.
 */
package com.welvarel.firebase;

import com.welvarel.data.CameraConfig;
import com.welvarel.data.DiscoveredCamera;
import com.welvarel.firebase.entities.FirebaseCameraConfig;
import com.welvarel.io.managers.CameraConfigLoader;

import java.lang.reflect.Type;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;
import rx.Single;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.FirebaseNetworkException;

public final class FirebaseCameraConfigRepository implements CameraConfigLoader {
    /**
     * Supplies the config table reference; the constructor requires it to be non-null.
     */
    private final FirebaseCameraRepository firebase;

    @Override
    public Single<CameraConfig> loadCameraConfig(DiscoveredCamera camera) {
        Intrinsics.checkParameterIsNotNull(camera, "camera");

        // The finder's Single fails once every level has failed to yield a parsable config; the
        // mapper then converts the stored entity into the app model.
        Single config = FirebaseCameraTreeFinder.INSTANCE
                .findCameraConfig(
                        firebase.getConfigTable(),
                        camera,
                        FirebaseCameraConfig.class
                )
                .map((Func1) CameraConfigMapper.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull(config, "FirebaseCameraTreeFinder\u2026    .map { it.toModel() }");
        return config;
    }

    public FirebaseCameraConfigRepository(FirebaseCameraRepository firebase) {
        Intrinsics.checkParameterIsNotNull(firebase, "firebase");
        this.firebase = firebase;
    }

    public static final class FirebaseCameraTreeFinder {
        public static final FirebaseCameraTreeFinder INSTANCE =new FirebaseCameraTreeFinder();

        private FirebaseCameraTreeFinder() {}

        /**
         * Tries three tree paths in order. For manufacturer "abc", version null and model "m1.2"
         * they are ABC/DEFAULT/M1_2, then ABC/DEFAULT/ANYMODEL, then ABC/DEFAULT/ANYMODEL again,
         * because a null version already maps to DEFAULT. All three Singles are assembled here,
         * but each one reads the database only when subscribed.
         */
        public final <T> Single<T> findCameraConfig(DatabaseReference table,
                                                    DiscoveredCamera camera,
                                                    Class<T> clazz) {

            Intrinsics.checkParameterIsNotNull(table, "table");
            Intrinsics.checkParameterIsNotNull(camera, "camera");
            Intrinsics.checkParameterIsNotNull(clazz, "clazz");
            CameraTreeQuery lookup = new CameraTreeQuery(table, clazz, camera);

            FallbackCombiner fallback = FallbackCombiner.INSTANCE;
            // This is the exact match. The manufacturer and model must be non-null here, because
            // lookupCamera's null checks throw synchronously during assembly instead of producing
            // a Single error that the fallbacks could catch.
            Single withExactModel = lookup.lookupCamera(camera.getCameraManufacturer(),
                                camera.getCameraVersion() != null ? camera.getCameraVersion() : "DEFAULT",
                                camera.getCameraModel());
            String cameraManufacturer1 = camera.getCameraManufacturer();
            String cameraVersion1 = camera.getCameraVersion();
            // Mask 4 replaces only the model with ANYMODEL and keeps the camera's version, or
            // DEFAULT.
            Single withDefaultModel = CameraTreeQuery.lookupCamera(lookup,
                    cameraManufacturer1,
                    cameraVersion1 != null ? cameraVersion1 : "DEFAULT",
                    null,
                    4,
                    null);
            // Mask 6 sets both bits, so the null version and model are overwritten with DEFAULT
            // and ANYMODEL before the non-null checks run.
            Single withDefaultVersion = CameraTreeQuery.lookupCamera(lookup,
                    camera.getCameraManufacturer(),
                    null,
                    null,
                    6,
                    null);

            // Order matters: the exact lookup falls back to the any-model lookup, and that
            // combined Single falls back to the default-version lookup.
            Single merged = fallback.fallbackTo(withExactModel, withDefaultModel);
            merged = fallback.fallbackTo(merged, withDefaultVersion);
            return merged;
        }

        /**
         * Holds the table, target class and camera shared by every lookup of one findCameraConfig
         * call; the loggers read the camera back through their owner reference.
         */
        static final class CameraTreeQuery extends Lambda {
            final DatabaseReference table;
            final Class clazz;
            final DiscoveredCamera camera;

            // Bit 2 of mask defaults the version to "DEFAULT", bit 4 the model to "ANYMODEL".
            public static Single lookupCamera(CameraTreeQuery query, String manufacturer, String version, String model, int mask, Object unused) {
                // Masked bits override whatever was passed, so callers may pass null for a
                // defaulted argument; unset bits leave the argument as given.
                if((mask & 2) != 0) {
                    version = "DEFAULT";
                }

                if((mask & 4) != 0) {
                    model = "ANYMODEL";
                }

                return query.lookupCamera(manufacturer, version, model);
            }

            /**
             * Builds the path table/MANUFACTURER/VERSION/MODEL in upper case, with every '.' in
             * the model turned into '_' because Realtime Database keys cannot contain '.'; for
             * example, model "x1.5" becomes X1_5. All three arguments must be non-null.
             */
            public final Single lookupCamera(String manufacturer, String version, String model) {
                Intrinsics.checkParameterIsNotNull(manufacturer, "manufacturer");
                Intrinsics.checkParameterIsNotNull(version, "version");
                Intrinsics.checkParameterIsNotNull(model, "model");
                DatabaseReference manufacturerRef = this.table;
                String upperManufacturer = manufacturer.toUpperCase();
                Intrinsics.checkExpressionValueIsNotNull(upperManufacturer, "(this as java.lang.String).toUpperCase()");
                // The manufacturer reference is kept separately so the success logger can
                // keepSynced the whole manufacturer subtree rather than just the matched model
                // node.
                manufacturerRef = manufacturerRef.child(upperManufacturer);
                String upperModel = model.toUpperCase();
                Intrinsics.checkExpressionValueIsNotNull(upperModel, "(this as java.lang.String).toUpperCase()");
                String cleanedModel = StringsKt.replace(upperModel, ".", "_", false);
                String upperVersion = version.toUpperCase();
                Intrinsics.checkExpressionValueIsNotNull(upperVersion, "(this as java.lang.String).toUpperCase()");
                DatabaseReference modelRef = manufacturerRef.child(upperVersion).child(cleanedModel);
                Intrinsics.checkExpressionValueIsNotNull(modelRef, "ref.child(version.toUppe\u2026se()).child(cleanedModel)");
                // singleValue fails when the node is absent, and that failure triggers the next
                // fallback; logging at subscribe time shows each level that was actually tried.
                Single single = FirebaseRxKt.singleValue(modelRef, (Type)clazz)
                          .doOnSubscribe((Action0) (new LookupStartLogger(cleanedModel, this, model, version, manufacturer)))
                          .doOnSuccess((Action1) (new LookupResultLogger(manufacturerRef, this, model, version, manufacturer)));
                Intrinsics.checkExpressionValueIsNotNull(single, "ref.child(version.toUppe\u2026                        }");
                Intrinsics.checkExpressionValueIsNotNull(single, "table.child(manufacturer\u2026                        }");
                return single;
            }

            CameraTreeQuery(DatabaseReference table, Class clazz, DiscoveredCamera camera) {
                super(3);
                this.table = table;
                this.clazz = clazz;
                this.camera = camera;
            }

            /**
             * Logs the raw manufacturer and version together with the cleaned model key each time
             * the lookup is subscribed.
             */
            static final class LookupStartLogger implements Action0 {
                final String cleanedModel;
                final CameraTreeQuery owner;
                final String model;
                final String version;
                final String manufacturer;

                LookupStartLogger(String cleanedModel, CameraTreeQuery owner, String model, String version, String manufacturer) {
                    this.cleanedModel = cleanedModel;
                    this.owner = owner;
                    this.model = model;
                    this.version = version;
                    this.manufacturer = manufacturer;
                }

                @Override
                public final void call() {
                    timber.log.Timber.d("CameraFinder: Looking for " + this.manufacturer + ", " + this.version + ", " + this.cleanedModel);
                }
            }

            /**
             * Runs only on a successful read, after the snapshot has been parsed into the target
             * class.
             */
            static final class LookupResultLogger<T> implements Action1<T> {
                final DatabaseReference manufacturerRef;
                final CameraTreeQuery owner;
                final String model;
                final String version;
                final String manufacturer;

                LookupResultLogger(DatabaseReference manufacturerRef, CameraTreeQuery owner, String model, String version, String manufacturer) {
                    this.manufacturerRef = manufacturerRef;
                    this.owner = owner;
                    this.model = model;
                    this.version = version;
                    this.manufacturer = manufacturer;
                }

                @Override
                public final void call(T config) {
                    // Logs the camera's own model, not the ANYMODEL key that may have matched,
                    // alongside the parsed config.
                    timber.log.Timber.d("CameraFinder: Found Camera Config for (" + this.owner.camera.getCameraModel() + "): " + config + " ");
                    // Asks the database client to keep this manufacturer's data synced locally, so
                    // later lookups under the same manufacturer can be answered from the local
                    // cache.
                    this.manufacturerRef.keepSynced(true);
                }
            }
        }

        /**
         * Two-argument function that chains one Single after another on failure; invoke only casts
         * its arguments and delegates to fallbackTo.
         */
        static final class FallbackCombiner extends Lambda  implements Function2 {
            public static final FallbackCombiner INSTANCE = new FallbackCombiner();


            public final Single fallbackTo(Single primary, Single next) {
                Intrinsics.checkParameterIsNotNull(primary, "$receiver");
                Intrinsics.checkParameterIsNotNull(next, "next");
                // A FirebaseNetworkException is re-raised so that connectivity problems are not
                // mistaken for a missing entry. Any other error, such as the parse failure for an
                // absent node or a database permission error, switches to next.
                Single resumed = (primary.onErrorResumeNext((Func1) (new Func1<Throwable, Single>() {
                    @Override
                    public final Single call(Throwable it) {
                        return it instanceof FirebaseNetworkException ? Single.error(it) : next;
                    }
                })));
                Intrinsics.checkExpressionValueIsNotNull(resumed, "onErrorResumeNext {\n    \u2026      }\n                }");
                return resumed;
            }

            FallbackCombiner() {
                super(2);
            }

            @Override
            public Object invoke(Object primary, Object next) {
                return this.fallbackTo((Single)primary, (Single)next);
            }
        }
    }

    /**
     * Used by loadCameraConfig; call casts its input to FirebaseCameraConfig, so any other input
     * fails with ClassCastException, and then returns toModel().
     */
    static final class CameraConfigMapper<T, R> implements Func1 {
        public static final CameraConfigMapper INSTANCE = new CameraConfigMapper();

        @Override
        public Object call(Object o) {
            return toCameraConfig((FirebaseCameraConfig) o);
        }

        public final CameraConfig toCameraConfig(FirebaseCameraConfig config) {
            return config.toModel();
        }
    }
}
