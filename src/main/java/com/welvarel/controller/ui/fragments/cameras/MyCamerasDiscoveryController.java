/*
 * Runs a network search for cameras in two cases: once on attach when the activity arguments ask
 * for it, and whenever an activity result is a discovery request. Each camera found is inserted
 * into discovered_camera with conflicts ignored, the results are gathered into one list under a
 * progress dialog, and analytics gets either the scan results or a failure reason plus whether any
 * cameras are stored. Every subscription sits in one CompositeSubscription that is cleared on
 * detach.
 */
package com.welvarel.controller.ui.fragments.cameras;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;

import com.welvarel.analytics.AnalyticsTracker;
import com.welvarel.controller.amcrest.R;
import com.welvarel.data.DiscoveredCamera;
import com.welvarel.discovery.CameraDiscoverer;
import com.welvarel.discovery.NetworkMonitor;
import com.welvarel.io.db.Database;
import com.welvarel.io.managers.CameraServiceApi;
import com.welvarel.ui.RxDialogExt;
import com.welvarel.ui.activities.ActivityNavigator;
import com.welvarel.ui.activities.ViewPresenter;
import com.welvarel.ui.activities.a.ActivityState;
import com.welvarel.ui.activities.home.HomeActivity;
import com.welvarel.ui.activities.result.ActivityResultListener;

import java.util.ArrayList;
import java.util.List;

import dagger.Lazy;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Finding cameras from the "Your cameras" tab: when the find screen returns asking for a search,
 * or home was opened to find cameras (the onboarding's "yes, find them"), the network is searched
 * while a progress dialog shows. Each camera found is stored as a discovered_camera row, unless
 * one with its camera id is already stored, and the list shows it.
 */
public final class MyCamerasDiscoveryController extends ViewPresenter implements ActivityResultListener {
  private final ActivityState activityState;
  private final CameraDiscoverer cameraDiscoverer;
  private final Database database;
  private final CameraServiceApi cameraServiceApi;
  private final AnalyticsTracker analyticsManager;
  private final HomeActivity.ActivityArgs activityArgs;
  /**
   * Holds the search and failure-report subscriptions; clear() on detach unsubscribes them but
   * leaves the composite usable for the next attach.
   */
  private final CompositeSubscription subscriptions = new CompositeSubscription();

  public MyCamerasDiscoveryController(ActivityState activityState, CameraDiscoverer cameraDiscoverer, Database database, NetworkMonitor networkMonitor, CameraServiceApi cameraServiceApi, Lazy<ActivityNavigator> navigationController, AnalyticsTracker analyticsManager, HomeActivity.ActivityArgs activityArgs) {
    this.activityState = activityState;
    this.cameraDiscoverer = cameraDiscoverer;
    this.database = database;
    this.cameraServiceApi = cameraServiceApi;
    this.analyticsManager = analyticsManager;
    this.activityArgs = activityArgs;
  }

  @Override
  protected void onViewAttached() {
    // Registered here and removed in onViewDetached, so results only reach this presenter while
    // its view is attached.
    activityState.addListener(this);
    // The flag is turned off before searching, so a later attach with the same arguments does not
    // start a second search.
    if (activityArgs.isEnabled()) {
      activityArgs.disable();
      findCameras();
    }
  }

  @Override
  protected void onViewDetached() {
    activityState.removeListener(this);
    subscriptions.clear();
  }

  @Override
  public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
    // Results that are not discovery requests return false and are not claimed; a discovery result
    // starts a search and returns true.
    if (!ActivityNavigator.intents.isDiscoveryResult(requestCode, resultCode, data)) return false;
    findCameras();
    return true;
  }

  private void findCameras() {
    // toList waits for discovery to complete and emits one list, empty if nothing was found;
    // discovery and inserts run on the IO scheduler and the list is delivered on the main thread
    // for the dialog and views.
    Observable<List<DiscoveredCamera>> found = cameraDiscoverer.discover()
        .flatMap(new Func1<DiscoveredCamera, Observable<DiscoveredCamera>>() {
          @Override public Observable<DiscoveredCamera> call(final DiscoveredCamera camera) {
            // CONFLICT_IGNORE skips a camera whose row is already stored, and the row id is
            // ignored, so the camera still passes downstream; if three cameras are found and two
            // are already stored, the list still holds three.
            return database.insert("discovered_camera", camera.contentValues(), SQLiteDatabase.CONFLICT_IGNORE)
                .map(new Func1<Long, DiscoveredCamera>() {
                  @Override public DiscoveredCamera call(Long rowId) {
                    return camera;
                  }
                });
          }
        })
        .toList()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());
    // The searching message is shown on this view while the search runs; the subscription goes
    // into the composite so detaching cancels the search.
    subscriptions.add(RxDialogExt.showDialogOnSubscribe(found, getView(), R.string.find_cameras_searching)
        .subscribe(new Action1<List<DiscoveredCamera>>() {
          @Override public void call(List<DiscoveredCamera> cameras) {
            // An empty result is reported as a failure with the fixed reason "No cameras found"
            // instead of as scan results.
            if (cameras.isEmpty()) {
              trackFailed("No cameras found");
              return;
            }
            List<String> manufacturers = new ArrayList<>();
            List<String> models = new ArrayList<>();
            // The two lists are parallel: index i in each belongs to the same camera, and both
            // have the size passed alongside them.
            for (DiscoveredCamera camera : cameras) {
              manufacturers.add(camera.getCameraManufacturer());
              models.add(camera.getCameraModel());
            }
            analyticsManager.trackScanResults(cameras.size(), manufacturers, models);
          }
        }, new Action1<Throwable>() {
          @Override public void call(Throwable error) {
            timber.log.Timber.e(error, "Finding cameras failed");
            // String.valueOf turns a null message into the text "null", so the tracker always
            // receives a non-null reason.
            trackFailed(String.valueOf(error.getMessage()));
          }
        }));
  }

  /** The second value tells whether the user has cameras stored already. */
  private void trackFailed(final String message) {
    // Reads the stored cameras on an IO thread only to learn whether the list is non-empty; this
    // lookup is also held in the composite, so detaching drops a failure report not yet sent.
    subscriptions.add(cameraServiceApi.getDiscoveredCameras(false)
        .subscribeOn(Schedulers.io())
        .subscribe(new Action1<List<DiscoveredCamera>>() {
          @Override public void call(List<DiscoveredCamera> cameras) {
            analyticsManager.trackFindCamerasFailed(message, !cameras.isEmpty());
          }
        }, new Action1<Throwable>() {
          @Override public void call(Throwable error) {
            timber.log.Timber.e(error, "Failed to count cameras");
          }
        }));
  }
}
