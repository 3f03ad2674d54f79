/*
 * Pulls the value string out of a CameraFeature, so a feature lookup mapped through it yields
 * plain text.
 */
package com.welvarel.io.cameras;

import com.welvarel.data.CameraFeature;

import rx.functions.Func1;

final class FeatureValueExtractor<T, R> implements Func1 {
   public static final FeatureValueExtractor INSTANCE = new FeatureValueExtractor();

   @Override
   public Object call(Object value) {
      return this.getValue((CameraFeature)value);
   }

   public final String getValue(CameraFeature cameraFeature) {
      return cameraFeature.getValue();
   }
}
