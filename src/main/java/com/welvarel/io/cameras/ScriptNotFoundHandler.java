/*
 * Replaces any script lookup error with a CouldNotFindCameraScript error that carries the action,
 * manufacturer, model and version, and logs its message at debug level.
 */
package com.welvarel.io.cameras;

import com.welvarel.data.CameraScript;

import rx.Observable;
import rx.functions.Func1;
import timber.log.Timber;

final class ScriptNotFoundHandler<T, R> implements Func1<Throwable, Observable<? extends CameraScript>> {
   final String action;
   final String manufacturer;
   final String model;
   final String version;

   @Override
   public final Observable<CameraScript> call(Throwable throwable) {
      // The incoming throwable is not passed on, so an empty result and a query failure both
      // become the same not-found error, which lets the next fallback run.
      CameraScriptFinder.CouldNotFindCameraScript e = new CameraScriptFinder.CouldNotFindCameraScript(this.action, this.manufacturer, this.model, this.version);
      Timber.d("Failed to find Script: %s", new Object[]{e.getMessage()});
      return Observable.error((Throwable)e);
   }

   ScriptNotFoundHandler(String action, String manufacturer, String model, String version) {
      this.action = action;
      this.manufacturer = manufacturer;
      this.model = model;
      this.version = version;
   }
}
