/*
 * Shows the user's discovered cameras in a RecyclerView and connects its rows, toolbar, empty
 * state and activity results to navigation, storage and analytics. The constructor builds the
 * notification adapter, the camera adapter and the drag helper. onViewAttached binds them to the
 * views, registers listeners and starts the Rx streams for the camera list, app-rating prompt,
 * inline notification and saved order, each added to one CompositeSubscription. onViewDetached
 * unsubscribes those streams and removes the listeners. List updates diff the adapter's current
 * cameras against the new list on the main thread, give the adapter the new list, then dispatch
 * the diff to its differ.
 */
package com.welvarel.controller.ui.fragments.cameras;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.util.DiffUtil;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import butterknife.ButterknifeKt;

import com.google.firebase.database.Query;
import com.welvarel.AppHelpersKt;
import com.welvarel.TimeKt;
import com.welvarel.analytics.AnalyticsTracker;
import com.welvarel.app.AppRating;
import com.welvarel.app.preferences.UserPreferences;
import com.welvarel.controller.amcrest.R;
import com.welvarel.controller.ui.fragments.cameras.cardstate.AppRatingHolder;
import com.welvarel.data.DiscoveredCamera;
import com.welvarel.data.InlineNotification;
import com.welvarel.discovery.NetworkMonitor;
import com.welvarel.firebase.FirebaseCameraRepository;
import com.welvarel.firebase.FirebaseRxKt;
import com.welvarel.io.managers.CameraServiceApi;
import com.welvarel.ui.AlertDialogExt;
import com.welvarel.ui.activities.ActivityNavigator;
import com.welvarel.ui.activities.ToolbarController;
import com.welvarel.ui.activities.ViewPresenter;
import com.welvarel.ui.activities.result.ActivityResultListener;
import com.welvarel.ui.activities.a.ActivityState;
import com.welvarel.ui.activities.home.HomeTabFragment;
import com.welvarel.ui.base.cameras.ChannelItemDecoration;
import com.welvarel.ui.base.list.CameraViewHolder;
import com.welvarel.ui.base.list.HolderEventListener;
import com.welvarel.ui.base.list.PlaybackListController;
import com.welvarel.ui.views.EmptyRecyclerView;
import com.squareup.moshi.Types;

import java.lang.reflect.ParameterizedType;
import java.util.Calendar;
import java.util.List;
import java.util.ListIterator;
import java.util.concurrent.TimeUnit;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

import rx.Completable;
import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public final class CameraListFragment extends ViewPresenter implements
    CameraViewHolder.CameraSelectionListener, CameraViewHolder.CameraFavouriteListener,
            CameraViewHolder.CameraDetailsListener, CameraViewHolder.CameraRemoveListener,
            ActivityResultListener, AppRatingHolder.RatingListener, Toolbar.OnMenuItemClickListener
{
    // region Controller
    private final ToolbarController toolbarController;
    private final ActivityNavigator navigationController;
    private final NetworkMonitor networkStateManager;
    /**
     * Holds the adapter and recycler view used for playback; its visible flag gates the add action
     * and menu clicks, and its enabled flag mirrors setStarted.
     */
    private final PlaybackListController lifeCycleControllerHelper;
    private final HomeTabFragment homeController;
    /**
     * Only a LinearLayoutManager lets scrollToCamera move to a row; with any other manager that
     * method returns without scrolling.
     */
    private final RecyclerView.LayoutManager layoutManager;
    private final CameraServiceApi cameraDataManager;
    private final AppRating appRatingManager;
    private final AnalyticsTracker analyticsManager;
    private final UserPreferences owlrPreferences;
    private final FirebaseCameraRepository firebase;
    private final ActivityState activityResultController;
    // endregion

    // region Looker
    private final ReadOnlyProperty recyclerViewDelegate = ButterknifeKt.bindView(this,
            R.id.my_cameras_recycler_view);
    /**
     * Resolves the view through its delegate with the KProperty at index 0 of delegatedProperties,
     * so that index must stay paired with this delegate.
     */
    private EmptyRecyclerView getRecyclerView() {
        return (EmptyRecyclerView) recyclerViewDelegate.getValue(this, delegatedProperties[0]);
    }

    private final ReadOnlyProperty emptyViewDelegate = ButterknifeKt.bindView(this, R.id.emptyView);
    /**
     * Uses index 1 of delegatedProperties, paired with the empty-view delegate.
     */
    private FrameLayout getEmptyView() {
        return (FrameLayout) emptyViewDelegate.getValue(this, delegatedProperties[1]);
    }

    /**
     * Entry 0 backs getRecyclerView and entry 1 backs getEmptyView; reordering the array would
     * hand each delegate the wrong property.
     */
    static final KProperty[] delegatedProperties = {
        Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(CameraListFragment.class), "recyclerView",
                "getRecyclerView()Lcom/welvarel/ui/views/EmptyRecyclerView;")),
        Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(CameraListFragment.class), "emptyView",
                "getEmptyView()Landroid/widget/FrameLayout;"))
    };
    // endregion

    // region Helpers
    private final CompositeSubscription subscriptions = new CompositeSubscription();
    /**
     * Receives the app-rating visibility and the chosen inline notification, and is handed to
     * cameraAdapter when that adapter is built.
     */
    private final InlineNotificationAdapter discoveredCamerasController;
    /**
     * Holds the displayed camera list, its differ and the subject of reordered lists that
     * saveCameraOrder persists.
     */
    private final DiscoveredCameraAdapter cameraAdapter;
    /**
     * Drives drag-and-drop of rows through CameraDragCallback, which reports moves to
     * cameraAdapter.
     */
    private final ItemTouchHelper itemTouchHelper;
    // endregion


    public CameraListFragment(ToolbarController toolbarController,
                       ActivityNavigator navigationController,
                       NetworkMonitor networkStateManager,
                       PlaybackListController lifeCycleControllerHelper,
                       HomeTabFragment homeController, RecyclerView.LayoutManager layoutManager,
                       CameraServiceApi cameraDataManager, AppRating appRatingManager,
                       AnalyticsTracker analyticsManager, UserPreferences owlrPreferences,
                       FirebaseCameraRepository firebase, ActivityState activityResultController)
    {
        super();

        this.toolbarController = toolbarController;
        this.navigationController = navigationController;
        this.networkStateManager = networkStateManager;
        this.lifeCycleControllerHelper = lifeCycleControllerHelper;
        this.homeController = homeController;
        this.layoutManager = layoutManager;
        this.cameraDataManager = cameraDataManager;
        this.appRatingManager = appRatingManager;
        this.analyticsManager = analyticsManager;
        this.owlrPreferences = owlrPreferences;
        this.firebase = firebase;
        this.activityResultController = activityResultController;

        // Built before cameraAdapter because the adapter's constructor takes it; the Lazy reads
        // the cameraAdapter field only when get() is called, after the constructor has assigned
        // it.
        discoveredCamerasController =
                new InlineNotificationAdapter(navigationController, new dagger.Lazy<InlineNotificationDelegate.InlineNotificationCallbacks>() {
                    @Override public DiscoveredCameraAdapter get() {
                        return cameraAdapter;
                    }
                }, this, owlrPreferences);

        cameraAdapter =
                new DiscoveredCameraAdapter(networkStateManager, discoveredCamerasController);

        // The cast needs DiscoveredCameraAdapter to implement HolderEventListener, or construction
        // fails with a ClassCastException.
        itemTouchHelper = new ItemTouchHelper(
                new CameraDragCallback((HolderEventListener) cameraAdapter));
    }

    /**
     * Inflates the empty-state layout into its container before looking up the two buttons, which
     * exist only once inflation has attached them. Listeners go on the adapter before it is
     * installed, and the streams start only after the recycler, playback helper and toolbar are
     * wired, so their first emissions find a ready view.
     */
    @Override protected void onViewAttached() {
        // Set empty view
        LayoutInflater.from(getView() != null ? getView().getContext() : null).inflate(
                R.layout.my_cameras_empty, getEmptyView(), true
        );
        ((Button) getEmptyView().findViewById(R.id.my_cameras_empty_add_button))
                .setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View it) {
                        navigateToAddCamera();
                    }
                });
        ((Button) getEmptyView().findViewById(R.id.my_cameras_empty_view_public_button))
                .setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View it) {
                        navigateToHome();
                    }
                });

        // Setup Layout Manager
        getRecyclerView().setLayoutManager(layoutManager);
        getRecyclerView().addItemDecoration(new ChannelItemDecoration(getView() != null
                ? getView().getContext() : null));

        // Setup PlaybackController LifeCycleHelper
        lifeCycleControllerHelper.setAdapter(cameraAdapter);
        // The playback helper gets both the adapter and the recycler view before any camera data
        // arrives.
        lifeCycleControllerHelper.setRecyclerView(getRecyclerView());

        // Setup Drag & Drop
        itemTouchHelper.attachToRecyclerView(getRecyclerView());

        // Setup Adapter
        EmptyRecyclerView recyclerView = getRecyclerView();
        cameraAdapter.setMenuListener(this);
        cameraAdapter.setActionListener(this);
        cameraAdapter.setLongClickListener(this);
        cameraAdapter.setClickListener(this);
        recyclerView.setAdapter(cameraAdapter);

        // Toolbar Controller
        toolbarController.addMenuItemClickListener(this);

        // Register Activity Result Listeners
        activityResultController.addListener(this);

        // Load Discovered Cameras
        loadDiscoveredCameras();

        // Load AppRating Prompt
        loadAppRatingPrompt();

        // Load Inline Notification
        loadInlineNotification();

        // Save rearranged cameras
        saveCameraOrder();

        // Set last; the helper calls EmptyStateObserver with a boolean each time playback changes.
        lifeCycleControllerHelper.setOnPlaybackChanged(
                new EmptyStateObserver(cameraAdapter, analyticsManager));
    }

    /**
     * Kotlin function of one Boolean: true ends the analytics session, and false reports the
     * cameras the adapter holds at that moment.
     */
    private class EmptyStateObserver extends Lambda<Unit> implements Function1<Boolean, Unit> {
        private final DiscoveredCameraAdapter cameraAdapter;
        private final AnalyticsTracker analyticsManager;

        EmptyStateObserver(DiscoveredCameraAdapter cameraAdapter,
                           AnalyticsTracker analyticsManager) {
            super(1);
            this.cameraAdapter = cameraAdapter;
            this.analyticsManager = analyticsManager;
        }

        @Override public Unit invoke(Boolean isEmpty) {
            onEmptyStateChanged(isEmpty);
            return Unit.INSTANCE;
        }

        public void onEmptyStateChanged(boolean isEmpty) {
            if (isEmpty) {
                analyticsManager.trackSessionEnd();
            } else {
                analyticsManager.trackDiscoveredCameras(cameraAdapter.getCameras());
            }
        }
    }

    /**
     * The helper's visibility changes at once, while the toolbar's add item is toggled on the UI
     * worker; the same flag also gates onMenuItemClick.
     */
    public void setAddActionEnabled(final boolean enabled) {
        lifeCycleControllerHelper.setVisible(enabled);
        AppHelpersKt.getUiWorker().schedule(new Action0() {
            @Override public void call() {
                toolbarController.setMenuItemVisible(R.id.action_add, enabled);
            }
        });
    }

    /**
     * Forwards the flag unchanged; the helper's enabled state equals started.
     */
    public void setStarted(boolean started) {
        lifeCycleControllerHelper.setEnabled(started);
    }

    /**
     * Returns false while the helper is hidden, leaving the click unconsumed; otherwise only the
     * add item is handled, by opening camera search.
     */
    @Override public boolean onMenuItemClick(MenuItem item) {
        if (!lifeCycleControllerHelper.isVisible()) return false;

        boolean result = false;
        if (item.getItemId() == R.id.action_add) {
            navigationController.openCameraFind();
            result = true;
        }
        return result;
    }

    /**
     * Undoes onViewAttached: stops every stream it started and removes the toolbar and
     * activity-result registrations it made.
     */
    @Override protected void onViewDetached() {
        // Clear all subscription
        subscriptions.unsubscribe();

        // Deregister Toolbar Controller
        toolbarController.removeMenuItemClickListener(this);

        // Deregister from Activity Result Listeners
        activityResultController.removeListener(this);
    }

    private void navigateToAddCamera() {
        navigationController.openCameraFind();
    }

    private void navigateToHome() {
        homeController.selectDefaultTab();
    }

    /**
     * Starts a long-lived list subscription; the diff is computed and applied on the main
     * thread.
     */
    private void loadDiscoveredCameras() {
        Subscription subscription = cameraDataManager.getDiscoveredCameras(true)
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Func1<List<DiscoveredCamera>, Pair<List<DiscoveredCamera>, DiffUtil.DiffResult>>() {
                    @Override public Pair<List<DiscoveredCamera>, DiffUtil.DiffResult> call(
                            List<DiscoveredCamera> cameras) {
                        // The old list is read from the adapter at each emission, so each diff
                        // compares against what is on screen.
                        return TuplesKt.to(cameras,
                                DiffUtil.calculateDiff(new CameraDiffCallback(cameraAdapter.getCameras(), cameras)));
                    }
                })
                .subscribe(new Action1<Pair<? extends List<DiscoveredCamera>, ? extends DiffUtil.DiffResult>>() {
                    @Override public void call(
                            Pair<? extends List<DiscoveredCamera>, ? extends DiffUtil.DiffResult> result) {
                        // An empty new list shows the empty view; any other list hides it.
                        setViewVisible(getEmptyView(), result.getFirst().isEmpty());
                        // The adapter takes the new list before the diff is dispatched, so the
                        // update callbacks see the final contents.
                        cameraAdapter.setCameras(result.getFirst());
                        result.getSecond().dispatchUpdatesTo(cameraAdapter.getDiffer());
                    }
                }, DiscoveredCameraLoadFailureLogger.INSTANCE);
        subscriptions.add(subscription);
    }

    private void loadAppRatingPrompt() {
        // Ticks at once and then every two seconds on the computation scheduler, and each tick
        // asks showAppRating2 again; for example, ticks at 0 s, 2 s and 4 s make three queries,
        // and each answer sets the prompt's visibility on the main thread.
        Subscription subscription = Observable.interval(0L, 2L, TimeUnit.SECONDS, Schedulers.computation())
                .flatMap(new Func1<Long, Observable<Boolean>>() {
                    @Override public Observable<Boolean> call(Long count) {
                        return appRatingManager.showAppRating2();
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Boolean>() {
                    @Override public void call(Boolean showAppRating) {
                        discoveredCamerasController.setVisible(showAppRating);
                    }
                }, AppRatingStatusFailureLogger.INSTANCE);
        subscriptions.add(subscription);
    }

    private void loadInlineNotification() {
        // Captured once per attach, so every emission of the query is judged against this moment
        // rather than the time it arrives.
        final Calendar now = TimeKt.getEnglishCalendar();
        ParameterizedType type = Types.newParameterizedType(List.class, InlineNotification.class);
        // Orders the messaging table by key and fetches only the last four entries.
        Query query = firebase.getMessagingTable()
                .orderByKey().limitToLast(4);
        Subscription subscription =
                FirebaseRxKt.<List<InlineNotification>>observeQueryValue(query, type)
                .map(new Func1<List<InlineNotification>, InlineNotification>() {
                    @Override public InlineNotification call(
                            List<InlineNotification> inlineNotifications) {
                        // A null value from the query passes null on to setNotification.
                        if (inlineNotifications == null) return null;

                        // Newest entries are last, so search from the end
                        ListIterator<InlineNotification> iterator =
                                inlineNotifications.listIterator(inlineNotifications.size());
                        // Walks backward and returns the first entry that shouldShow accepts; for
                        // entries a, b, c, d where d is rejected and c accepted, c is chosen, and
                        // if none pass the result is null.
                        while (iterator.hasPrevious()) {
                            InlineNotification notification = iterator.previous();
                            if (notification.shouldShow(now,
                                    owlrPreferences.getUserDismissInlineNotifications())) {
                                return notification;
                            }
                        }
                        return null;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<InlineNotification>() {
                    @Override public void call(InlineNotification notification) {
                        discoveredCamerasController.setNotification(notification);
                    }
                }, InlineMessagesFailureLogger.INSTANCE);
        subscriptions.add(subscription);
    }

    // Camera Selection Listener
    @Override public void onCameraSelected(DiscoveredCamera camera) {
        if (camera == null) return;
        // Setup opens only when the camera is on the current local network, after logging its
        // manufacturer and model; otherwise a dialog offers the Wi-Fi settings.
        if (camera.isOnLocalNetwork(networkStateManager.getNetworkState())) {
            analyticsManager.trackEvent(camera.getCameraManufacturer(), camera.getCameraModel());
            navigationController.openSetupCamera(camera);
        } else {
            showDifferentNetworkDialog();
        }
    }

    // Camera Favourite Listener
    @Override public void onCameraFavourited(final DiscoveredCamera camera) {
        if (camera == null) return;
        // andThen waits for the removal to complete, then collects getFirstDiscoveredCamera(false)
        // into a list and reports it to analytics; the work runs on io, and success needs no
        // action.
        Subscription subscription = cameraDataManager.removeDiscoveredCamera(camera.getCameraId())
                .andThen(Completable.fromObservable(cameraDataManager.getFirstDiscoveredCamera(false).toList()
                        .map(new Func1<List<DiscoveredCamera>, Object>() {
                            @Override public Object call(List<DiscoveredCamera> cameras) {
                                analyticsManager.trackCameraList(cameras);
                                return Unit.INSTANCE;
                            }
                        })))
                .subscribeOn(Schedulers.io())
                .subscribe(NoOpAction.INSTANCE, RemoveCameraFailureLogger.INSTANCE);
        subscriptions.add(subscription);
    }

    // Camera Details Listener
    @Override public void onCameraDetailsRequested(DiscoveredCamera camera) {
        if (camera == null) return;
        navigationController.openCameraSettingsFor(camera);
    }

    // Camera Removed Listener
    @Override public void onCameraRemoved(DiscoveredCamera camera) {
        if (camera == null) return;
        navigationController.openCamera(camera.getCameraId(), camera.getOwlrCameraId());
    }

    // AppRating Listener
    @Override public void onCloseClicked() {
        // Hides the prompt directly instead of waiting for the next two-second poll to report it.
        appRatingManager.dismissRating();
        discoveredCamerasController.setVisible(false);
        // Kotlin default-argument bridge; the mask selects which arguments take their defaults
        AnalyticsTracker.DefaultImpls.trackAppUserFeedback$default(analyticsManager, true, false, false, false, 14, null);
    }

    @Override public void onLoveClicked() {
        // Confirming dismisses the rating, hides the prompt, logs feedback with the fourth flag
        // true and opens the app store; declining does the same without the store and with that
        // flag false. The trailing 1632 is the mask of the same default-argument bridge.
        AlertDialogExt.showAlertDialog$default(getView(),
                R.string.app_rating_rate_us_title,
                R.string.app_rating_rate_us_message,
                R.string.app_rating_rate_us_yes,
                new Function1<Dialog, Unit>() {
                    @Override public Unit invoke(Dialog dialog) {
                        appRatingManager.dismissRating();
                        discoveredCamerasController.setVisible(false);
                        AnalyticsTracker.DefaultImpls.trackAppUserFeedback$default(analyticsManager, false, true, false, true, 5, null);
                        navigationController.openAppStore();
                        return Unit.INSTANCE;
                    }
                }, null, null,
                R.string.app_rating_rate_us_no, new Function1<Dialog, Unit>() {
                    @Override public Unit invoke(Dialog dialog) {
                        appRatingManager.dismissRating();
                        discoveredCamerasController.setVisible(false);
                        AnalyticsTracker.DefaultImpls.trackAppUserFeedback$default(analyticsManager, false, true, false, false, 5, null);
                        return Unit.INSTANCE;
                    }
                }, null, null, 1632, null);
    }

    @Override public void onSucksClicked() {
        // Follows the flow of onLoveClicked: confirming logs the third flag true and opens the
        // feedback screen, declining logs it false, and both dismiss the rating and hide the
        // prompt.
        AlertDialogExt.showAlertDialog$default(getView(),
                R.string.app_rating_hate_us_title,
                R.string.app_rating_hate_us_message,
                R.string.app_rating_hate_us_yes,
                new Function1<Dialog, Unit>() {
                    @Override public Unit invoke(Dialog dialog) {
                        appRatingManager.dismissRating();
                        discoveredCamerasController.setVisible(false);
                        AnalyticsTracker.DefaultImpls.trackAppUserFeedback$default(analyticsManager, false, false, true, false, 9, null);
                        navigationController.openFeedback();
                        return Unit.INSTANCE;
                    }
                }, null, null,
                R.string.app_rating_hate_us_no, new Function1<Dialog, Unit>() {
                    @Override public Unit invoke(Dialog dialog) {
                        appRatingManager.dismissRating();
                        discoveredCamerasController.setVisible(false);
                        AnalyticsTracker.DefaultImpls.trackAppUserFeedback$default(analyticsManager, false, false, false, false, 9, null);
                        return Unit.INSTANCE;
                    }
                }, null, null, 1632, null);
    }

    @Override public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handled only for an OK result to an add-camera or setup-camera request; for example, an
        // OK setup result carrying extra_camera_id reloads and scrolls, while one without the
        // extra is still reported as handled.
        int result = ActivityNavigator.intents.isResultOk(resultCode) &&
                (ActivityNavigator.intents.isAddCameraRequest(requestCode) ||
                        ActivityNavigator.intents.isSetupCameraRequest(requestCode))
                        ? 1 : 0;
        if (result == 1) {
            String cameraId = data != null && data.getExtras() != null
                    ? data.getExtras().getString("extra_camera_id") : null;
            if (cameraId != null) loadAndScrollToCamera(cameraId);
        }
        return result == 1;
    }

    private void loadAndScrollToCamera(final String cameraId) {
        // Uses the same diff-and-apply path as loadDiscoveredCameras, with false passed to
        // getDiscoveredCameras and a scroll once the adapter holds the new list.
        Subscription subscription = cameraDataManager.getDiscoveredCameras(false)
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Func1<List<DiscoveredCamera>, Pair<List<DiscoveredCamera>, DiffUtil.DiffResult>>() {
                    @Override public Pair<List<DiscoveredCamera>, DiffUtil.DiffResult> call(
                            List<DiscoveredCamera> cameras) {
                        return TuplesKt.to(cameras,
                                DiffUtil.calculateDiff(new CameraDiffCallback(cameraAdapter.getCameras(), cameras)));
                    }
                })
                .subscribe(new Action1<Pair<? extends List<DiscoveredCamera>, ? extends DiffUtil.DiffResult>>() {
                    @Override public void call(
                            Pair<? extends List<DiscoveredCamera>, ? extends DiffUtil.DiffResult> result) {
                        setViewVisible(getEmptyView(), result.getFirst().isEmpty());
                        cameraAdapter.setCameras(result.getFirst());
                        result.getSecond().dispatchUpdatesTo(cameraAdapter.getDiffer());
                        // Runs after setCameras and the dispatch, so indexOfCamera searches the
                        // updated list.
                        scrollToCamera(cameraId);
                    }
                }, DiscoveredCameraQueryFailureLogger.INSTANCE);
        subscriptions.add(subscription);
    }

    /**
     * Puts the camera's row at the top with zero offset; returns null without scrolling when the
     * layout manager is not linear.
     */
    private Unit scrollToCamera(String cameraId) {
        int position = cameraAdapter.indexOfCamera(cameraId);
        LinearLayoutManager llm = layoutManager instanceof LinearLayoutManager
                ? (LinearLayoutManager) layoutManager : null;
        if (llm == null) return null;
        llm.scrollToPositionWithOffset(position, 0);
        return Unit.INSTANCE;
    }

    private void saveCameraOrder() {
        // debounce keeps only the last list of a burst: reorders at 0, 50 and 90 ms are saved
        // once, 100 ms after the last one, through saveUserOrder.
        Subscription subscription = cameraAdapter.getCamerasSubject()
                .debounce(100L, TimeUnit.MILLISECONDS)
                .flatMapCompletable(new Func1<List<DiscoveredCamera>, Completable>() {
                    @Override public Completable call(List<DiscoveredCamera> cameras) {
                        return cameraDataManager.saveUserOrder(cameras);
                    }
                }).subscribe(RearrangeCompleteLogger.INSTANCE, RearrangeFailureLogger.INSTANCE);
        subscriptions.add(subscription);
    }

    private void showDifferentNetworkDialog() {
        View view = getView();
        // Without a view there is no context for the dialog, so nothing is shown.
        if (view == null) return;

        new AlertDialog.Builder(view.getContext()).setCancelable(true)
                .setTitle(R.string.find_cameras_dialog_setup_different_network_title)
                .setMessage(R.string.find_cameras_dialog_setup_different_network_message)
                .setPositiveButton(R.string.find_cameras_dialog_no_wifi_settings,
                        new DialogInterface.OnClickListener() {
                            @Override public void onClick(DialogInterface dialog, int which) {
                                navigationController.openWifiSettings();
                            }
                        })
                .setNegativeButton(R.string.find_cameras_dialog_setup_different_network_negative, null)
                .show();
    }

    private void setViewVisible(View view, boolean visible) {
        // GONE rather than INVISIBLE, so a hidden view takes no layout space.
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
