/*
 * Dagger members injector that fills three fields of an already constructed
 * DiscoveredCameraPlayerStatusView: a camera-and-features observable, an observable of
 * notification channel lists, and an overlay controller. The providers are fixed at construction,
 * either through the constructor or through create. Each injectMembers call then pulls one value
 * from each provider and writes it straight into the view's fields, so those fields must be
 * visible within this package.
 */
package com.welvarel.controller.video.view;

import com.welvarel.data.NotificationChannel;
import com.welvarel.io.managers.CameraServiceApi;
import com.welvarel.ui.activities.player.VideoPlayerOverlayController;

import java.util.List;

import javax.inject.Provider;

import dagger.MembersInjector;
import rx.Observable;

public final class DiscoveredCameraPlayerStatusView_MembersInjector implements MembersInjector<DiscoveredCameraPlayerStatusView> {
   private static final boolean $assertionsDisabled;
   private final Provider<Observable<CameraServiceApi.CameraAndFeaturesResult>> cameraObservable;
   private final Provider<Observable<List<NotificationChannel>>> notificationsObservable;
   private final Provider<VideoPlayerOverlayController> overlayController;

   static {
      // Set true here, so every !$assertionsDisabled guard below is false and the constructor
      // stores its providers, null or not, without throwing.
      $assertionsDisabled = true;
   }

   public DiscoveredCameraPlayerStatusView_MembersInjector(Provider<Observable<CameraServiceApi.CameraAndFeaturesResult>> cameraObservable, Provider<Observable<List<NotificationChannel>>> notificationsObservable, Provider<VideoPlayerOverlayController> overlayController) {
      if(!$assertionsDisabled && cameraObservable == null) {
         throw new AssertionError();
      } else {
         this.cameraObservable = cameraObservable;
         if(!$assertionsDisabled && notificationsObservable == null) {
            throw new AssertionError();
         } else {
            this.notificationsObservable = notificationsObservable;
            if(!$assertionsDisabled && overlayController == null) {
               throw new AssertionError();
            } else {
               this.overlayController = overlayController;
            }
         }
      }
   }

   public static MembersInjector<DiscoveredCameraPlayerStatusView> create(Provider<Observable<CameraServiceApi.CameraAndFeaturesResult>> cameraObservable, Provider<Observable<List<NotificationChannel>>> notificationsObservable, Provider<VideoPlayerOverlayController> overlayController) {
      return new DiscoveredCameraPlayerStatusView_MembersInjector(cameraObservable, notificationsObservable, overlayController);
   }

   @Override
   public void injectMembers(DiscoveredCameraPlayerStatusView view) {
      // Only the view itself is checked; each provider's get() runs once per call, in field order,
      // and whether it hands back a new or shared object is up to that provider.
      if(view == null) {
         throw new NullPointerException("Cannot inject members into a null reference");
      } else {
         view.cameraObservable = this.cameraObservable.get();
         view.notificationsObservable = this.notificationsObservable.get();
         view.videoPlayerActivityOverlayController = this.overlayController.get();
      }
   }
}
