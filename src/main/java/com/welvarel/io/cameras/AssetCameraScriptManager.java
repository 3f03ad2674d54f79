/*
 * Seeds the camera_script and camera_feature tables from JSON files bundled as app assets.
 * loadScripts first checks a feature flag and an in-memory flag. It then counts the rows in each
 * table in turn. For an empty table or a forced reload, it reads the asset through loadFromJson,
 * turns each parsed item into ContentValues and bulk-inserts them through insertValues. The work
 * runs on the Rx io scheduler and ends as one Boolean that is true only when every emitted count
 * is above zero.
 */
package com.welvarel.io.cameras;

import android.content.ContentValues;
import android.content.res.AssetManager;

import com.welvarel.AppHelpersKt;
import com.welvarel.app.FeatureFlags;
import com.welvarel.data.ToContentValue;
import com.welvarel.io.db.Database;
import com.welvarel.io.models.JsonCameraFeature;
import com.welvarel.io.models.JsonCameraScript;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Types;

import dagger.Lazy;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.collections.CollectionsKt;
import kotlin.io.CloseableKt;
import okio.BufferedSource;
import okio.Okio;
import rx.Observable;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public final class AssetCameraScriptManager implements CameraScriptManager {
   private final AssetManager assetManager;
   private final FeatureFlags configurationManager;
   /**
    * The database is resolved lazily, so it is only obtained once a load actually starts, not when
    * this manager is built.
    */
   private final Lazy<Database> databaseManager;
   /**
    * Set once a load completes; while it is true, later calls return true at once and skip all
    * database work, even when force is true.
    */
   private final AtomicBoolean scriptsLoaded;

   @Override
   public Observable<Boolean> loadScripts(final boolean force) {
      // With the feature off the result is true at once, so a caller that filters for true goes on
      // as if scripts were loaded.
      if(!this.configurationManager.isCamerasScriptsEnabled()) {
         Observable just = Observable.just(Boolean.valueOf(true));
         return just;
      } else if(this.scriptsLoaded.get()) {
         Observable just2 = Observable.just(Boolean.valueOf(true));
         return just2;
      } else {
         // concat subscribes to the camera_feature branch only after the camera_script branch
         // completes, so an error in the first branch means the second never runs.
         Database database = this.databaseManager.get();
         // Each table is filled from the bundled JSON when empty or when a reload is forced
         Observable loaded = Observable.concat(database.count2("camera_script").first().flatMap((Func1)(new Func1() {
            @Override
            public Object call(Object value) {
               return this.loadIfEmpty((Long)value);
            }

            public final Observable<Long> loadIfEmpty(Long count) {
               Observable result;
               // Example: a count of 12 with force false re-emits 12 and leaves the asset unread;
               // a count of 0, or force true, reads and inserts the JSON and emits what
               // insertValues returns.
               if(count.longValue() > 0L && !force) {
                  result = Observable.just(count);
               } else {
                  result = AssetCameraScriptManager.this.loadCameraScripts();
               }

               return result;
            }
         })), database.count2("camera_feature").first().flatMap((Func1)(new Func1() {
            @Override
            public Object call(Object value) {
               return this.loadIfEmpty((Long)value);
            }

            public final Observable<Long> loadIfEmpty(Long count) {
               Observable result;
               // Same rule as the camera_script branch, applied to camera_feature.
               if(count.longValue() > 0L && !force) {
                  result = Observable.just(count);
               } else {
                  result = AssetCameraScriptManager.this.loadCameraFeatures();
               }

               return result;
            }
         }))).subscribeOn(Schedulers.io()).doOnCompleted((Action0)(new Action0() {
            @Override
            public final void call() {
               AssetCameraScriptManager.this.scriptsLoaded.set(true);
            }
         })).doOnNext((Action1)InsertCountLogger.INSTANCE).doOnError((Action1)InsertErrorLogger.INSTANCE).all((Func1)PositiveCountFilter.INSTANCE);
         return loaded;
      }
   }

   /**
    * Parses camera_scripts_v2.json into JsonCameraScript items, maps each through contentValues
    * and bulk-inserts the list into camera_script; nothing is read until the returned Observable
    * is subscribed.
    */
   public final Observable<Long> loadCameraScripts() {
      ParameterizedType type = Types.newParameterizedType(List.class, JsonCameraScript.class);
      JsonAdapter adapter = AppHelpersKt.getViewUtils().getMoshi().adapter((Type)type);
      Observable inserted = this.loadFromJson(adapter, "camera_scripts_v2.json").flatMap((Func1)(new Func1() {
         @Override
         public Object call(Object value) {
            return this.insertScripts((List)value);
         }

         public final Observable<Long> insertScripts(List jsonObj) {
            Iterable iterable = (Iterable)jsonObj;
            // A List is a Collection, so collectionSizeOrDefault returns its size: for 40 parsed
            // scripts the ArrayList starts with room for 40, and the 10 is not used.
            Collection values = (Collection)(new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10)));
            Iterator iterator = iterable.iterator();

            while(iterator.hasNext()) {
               Object item = iterator.next();
               JsonCameraScript script = (JsonCameraScript)item;
               values.add(script.contentValues());
            }

            return AssetCameraScriptManager.this.insertValues("camera_script", (List)values);
         }
      }));
      return inserted;
   }

   /**
    * Same flow as loadCameraScripts, for camera_features_v2.json and the camera_feature table.
    */
   public final Observable<Long> loadCameraFeatures() {
      ParameterizedType type = Types.newParameterizedType(List.class, JsonCameraFeature.class);
      JsonAdapter adapter = AppHelpersKt.getViewUtils().getMoshi().adapter((Type)type);
      Observable inserted = this.loadFromJson(adapter, "camera_features_v2.json").flatMap((Func1)(new Func1() {
         @Override
         public Object call(Object value) {
            return this.insertFeatures((List)value);
         }

         public final Observable<Long> insertFeatures(List jsonObj) {
            Iterable iterable = (Iterable)jsonObj;
            Collection values = (Collection)(new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10)));
            Iterator iterator = iterable.iterator();

            while(iterator.hasNext()) {
               Object item = iterator.next();
               JsonCameraFeature feature = (JsonCameraFeature)item;
               values.add(feature.contentValues());
            }

            return AssetCameraScriptManager.this.insertValues("camera_feature", (List)values);
         }
      }));
      return inserted;
   }

   /**
    * fromCallable defers opening and parsing the asset to subscription time, on whatever scheduler
    * the chain subscribes on; an IOException from either step reaches subscribers as onError.
    */
   public final <T extends ToContentValue> Observable<List<T>> loadFromJson(final JsonAdapter<List<T>> adapter, final String file) {
      Observable parsed = Observable.fromCallable((Callable)(new Callable<List<T>>() {
         public final List<T> readList() throws IOException {
            BufferedSource source = Okio.buffer(Okio.source(AssetCameraScriptManager.this.assetManager.open(file)));
            Throwable error = null;

            List<T> list;
            try {
               list = adapter.fromJson(source);
            } catch (Throwable e) {
               error = e;
               throw e;
            } finally {
               // closeFinally closes the source on both paths; when parsing failed, a failure
               // while closing is added to the parse error as suppressed rather than replacing it.
               CloseableKt.closeFinally(source, error);
            }

            return list;
         }

         @Override
         public List<T> call() throws IOException {
            return this.readList();
         }
      }));
      return parsed;
   }

   /**
    * The literal 5 is passed to bulkInsert unchanged; the Long it yields is what loadScripts logs
    * and tests for being above zero.
    */
   public final Observable<Long> insertValues(String tableName, List<ContentValues> values) {
      return this.databaseManager.get().bulkInsert(tableName, values, 5);
   }

   public AssetCameraScriptManager(AssetManager assetManager, FeatureFlags configurationManager, Lazy<Database> databaseManager) {
      this.assetManager = assetManager;
      this.configurationManager = configurationManager;
      this.databaseManager = databaseManager;
      this.scriptsLoaded = new AtomicBoolean(false);
   }
}
