/*
 * Replaces any feature lookup error with a CouldNotFindCameraKey error that carries the key,
 * manufacturer, model and version, and logs its message at debug level.
 */
package com.welvarel.io.cameras;

import com.welvarel.data.CameraFeature;

import rx.Observable;
import rx.functions.Func1;
import timber.log.Timber;

final class FeatureNotFoundHandler<T, R> implements Func1<Throwable, Observable<? extends CameraFeature>> {
   final String key;
   final String manufacturer;
   final String model;
   final String version;

   @Override
   public final Observable<CameraFeature> call(Throwable throwable) {
      // The incoming throwable is not passed on, so an empty result and a query failure both
      // become the same not-found error.
      CameraScriptFinder.CouldNotFindCameraKey e = new CameraScriptFinder.CouldNotFindCameraKey(this.key, this.manufacturer, this.model, this.version);
      Timber.d("Failed to find Script: %s", new Object[]{e.getMessage()});
      return Observable.error((Throwable)e);
   }

   FeatureNotFoundHandler(String key, String manufacturer, String model, String version) {
      this.key = key;
      this.manufacturer = manufacturer;
      this.model = model;
      this.version = version;
   }
}
