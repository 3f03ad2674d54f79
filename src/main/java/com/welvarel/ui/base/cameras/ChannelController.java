/*
 * Abstract presenter that loads WorldCamera lists from the subclass's getCameraSource, shows them
 * in a RecyclerView and handles the clicks from every row. When the view attaches, onViewAttached
 * wires up the recycler view, empty view, item spacing and layout manager. It then hands the
 * recycler view to the PlaybackListController, gives the subclass the empty-view container and
 * starts refreshCameras. Each list is loaded on the io scheduler, delivered on the main thread and
 * shown by building a fresh ChannelAdapter in showCameras. Detaching the view cancels a running
 * load through disposeSubscription.
 */
package com.welvarel.ui.base.cameras;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import butterknife.ButterknifeKt;

import com.welvarel.R;
import com.welvarel.data.NetworkState;
import com.welvarel.data.WorldCamera;
import com.welvarel.discovery.NetworkMonitor;
import com.welvarel.io.managers.WorldCameraManager;
import com.welvarel.ui.activities.ActivityNavigator;
import com.welvarel.ui.activities.ViewPresenter;
import com.welvarel.ui.base.list.CameraViewHolder.WorldCameraFavouriteListener;
import com.welvarel.ui.base.list.CameraViewHolder.WorldCameraSelectionListener;
import com.welvarel.ui.base.list.CameraViewHolder.WorldCameraToggleListener;
import com.welvarel.ui.base.list.PlaybackAdapter;
import com.welvarel.ui.base.list.PlaybackListController;
import com.welvarel.ui.views.EmptyRecyclerView;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

import rx.Completable;
import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public abstract class ChannelController extends ViewPresenter implements
  Toolbar.OnMenuItemClickListener,
  WorldCameraToggleListener,
  WorldCameraSelectionListener,
  WorldCameraFavouriteListener {
  private final ActivityNavigator navigationController;
  private final NetworkMonitor networkStateManager;
  private final WorldCameraManager cameraDataManager;
  private final RecyclerView.LayoutManager layoutManager;
  /**
   * Receives the recycler view, every new adapter, and the visible and started flags that
   * ChannelFragment forwards.
   */
  private final PlaybackListController lifeCycleControllerHelper;
  /**
   * Non-null and still subscribed while a load is running; refreshCameras uses it to avoid
   * starting a second load, and disposeSubscription resets it to null.
   */
  private transient Subscription refreshSubscription;
  /**
   * The adapter currently shown, kept so showCameras can clear its listeners when it is replaced.
   */
  private ChannelAdapter adapter;

  protected ChannelController(ActivityNavigator navigationController, NetworkMonitor networkStateManager,
      WorldCameraManager cameraDataManager, PlaybackListController lifeCycleControllerHelper,
      RecyclerView.LayoutManager layoutManager) {
    super();
    this.navigationController = navigationController;
    this.networkStateManager = networkStateManager;
    this.cameraDataManager = cameraDataManager;
    this.lifeCycleControllerHelper = lifeCycleControllerHelper;
    this.layoutManager = layoutManager;
    // The view delegates are created before any view exists and resolve their views only when a
    // getter reads them.
    this.recyclerViewDelegate$delegate = ButterknifeKt.bindView(this, R.id.channel_recycler_view);
    this.emptyViewDelegate$delegate = ButterknifeKt.bindView(this, R.id.emptyView);
    this.swipeRefreshLayoutDelegate$delegate = ButterknifeKt.bindView(this, R.id.swipeRefreshLayout);
  }

  /**
   * Static accessors that the anonymous callbacks below use to reach private members.
   */
  public static final WorldCameraManager getCameraDataManager(ChannelController controller) {
    return controller.cameraDataManager;
  }

  public static final SwipeRefreshLayout getSwipeRefreshLayoutOf(ChannelController controller) {
    return controller.getSwipeRefreshLayout();
  }

  protected abstract void attachToContainer(ViewGroup container);

  protected abstract Observable<List<WorldCamera>> getCameraSource();

  /**
   * Reached through UserVisibleDelegate, and only while the fragment is started.
   */
  public void setUserVisible(boolean visible) {
    this.lifeCycleControllerHelper.setVisible(visible);
  }

  /**
   * Reached through StartedDelegate whenever the fragment's started flag flips.
   */
  public void setStarted(boolean started) {
    this.lifeCycleControllerHelper.setEnabled(started);
  }

  @Override
  public void onWorldCameraSelected(WorldCamera camera) {
    // A null camera is ignored.
    if (camera != null) {
      this.navigationController.openPlayer(camera);
    }
  }

  @Override
  public void onToggleFavourite(final WorldCamera camera, final boolean favourite,
      final Function1<? super Boolean, Unit> callback) {
    Intrinsics.checkParameterIsNotNull(camera, "camera");
    Intrinsics.checkParameterIsNotNull(callback, "callback");
    // Only change the favourite state while a connection is available.
    this.networkStateManager.observeNetworkState().first().toSingle().flatMapCompletable(new Func1<NetworkState, Completable>() {
      @Override
      public final Completable call(NetworkState state) {
        return state instanceof NetworkState.Connected
            ? ChannelController.getCameraDataManager(ChannelController.this).setFavorite(camera, favourite)
            : Completable.error(new RuntimeException("No internet connection"));
      }
    }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new FavouriteCallback(callback),
        new Action1<Throwable>() {
          @Override
          public final void call(Throwable throwable) {
            // On any failure, including no connection, the row is told the change did not happen
            // by a callback with false, and a toast is shown using the recycler view's context.
            Timber.e(throwable, "Favourite Error");
            callback.invoke(false);
            EmptyRecyclerView recyclerView = ChannelController.this.getRecyclerView();
            Toast.makeText(recyclerView != null ? recyclerView.getContext() : null,
                R.string.camera_item_failed_to_favourite_toast, 0).show();
          }
        });
  }

  @Override
  public void onWorldCameraFavourited(WorldCamera camera) {
    // A null camera is ignored; otherwise the camera's settings screen opens.
    if (camera != null) {
      this.navigationController.openPublicCameraSettings(camera);
    }
  }

  protected final void refreshCameras() {
    // Skip while a previous load is still subscribed.
    if (this.refreshSubscription != null) {
      Subscription subscription = this.refreshSubscription;
      if (subscription == null) {
        Intrinsics.throwNpe();
      }

      // In RxJava 1 a subscription reports itself unsubscribed once its source completes or fails,
      // so a finished load no longer blocks a new one. A source that keeps emitting without ending
      // blocks every later call until disposeSubscription runs.
      if (!subscription.isUnsubscribed()) {
        return;
      }
    }

    // The indicator is switched on before subscribing and stays on until the first list or an
    // error arrives.
    SwipeRefreshLayout layout = this.getSwipeRefreshLayout();
    if (layout != null) {
      layout.setRefreshing(true);
    }

    // The chain's subscription is stored so the skip check above and disposeSubscription can see
    // it.
    this.refreshSubscription = this.getCameraSource().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Action1<List<WorldCamera>>() {
          @Override
          public final void call(List<WorldCamera> publicCameras) {
            Timber.d("Update Channel Cameras");
            SwipeRefreshLayout refreshLayout = ChannelController.getSwipeRefreshLayoutOf(ChannelController.this);
            if (refreshLayout != null) {
              // The refresh indicator is turned off once the load has finished.
              refreshLayout.setRefreshing(false);
            }

            ChannelController controller = ChannelController.this;
            Intrinsics.checkExpressionValueIsNotNull(publicCameras, "publicCameras");
            // Every emission replaces the adapter, so a source that emits several times redraws
            // the list each time.
            controller.showCameras(publicCameras);
          }
        }, new Action1<Throwable>() {
          @Override
          public final void call(Throwable throwable) {
            // On failure the error is logged and the indicator stopped, but the adapter is left
            // alone, so the last shown list stays on screen.
            ChannelErrorLogger.INSTANCE.call(throwable);
            SwipeRefreshLayout refreshLayout = ChannelController.getSwipeRefreshLayoutOf(ChannelController.this);
            if (refreshLayout != null) {
              refreshLayout.setRefreshing(false);
            }
          }
        });
  }

  protected final void disposeSubscription() {
    Subscription subscription = this.refreshSubscription;
    if (subscription != null) {
      subscription.unsubscribe();
    }

    // Resetting to null lets the next refreshCameras start without consulting the old
    // subscription.
    this.refreshSubscription = (Subscription) null;
  }

  protected final void showCameras(List<WorldCamera> worldCameras) {
    Intrinsics.checkParameterIsNotNull(worldCameras, "worldCameras");
    // Clearing the old adapter's listeners means rows it binds from now on no longer call back
    // into this controller; rows it has already bound keep the listeners they were given.
    ChannelAdapter oldAdapter = this.adapter;
    if (oldAdapter != null) {
      oldAdapter.setDiscoveryListener((WorldCameraSelectionListener) null);
      oldAdapter.setFavouriteListener((WorldCameraToggleListener) null);
      oldAdapter.setSelectionListener((WorldCameraFavouriteListener) null);
    }

    ChannelAdapter newAdapter = new ChannelAdapter(worldCameras);
    newAdapter.setDiscoveryListener((WorldCameraSelectionListener) this);
    newAdapter.setFavouriteListener((WorldCameraToggleListener) this);
    newAdapter.setSelectionListener((WorldCameraFavouriteListener) this);
    // The PlaybackListController and the recycler view both get the same new adapter, so playback
    // handling and display refer to one list.
    this.lifeCycleControllerHelper.setAdapter((PlaybackAdapter) newAdapter);
    EmptyRecyclerView recyclerView = this.getRecyclerView();
    if (recyclerView != null) {
      // Passing false keeps the current row views for reuse by the new adapter instead of
      // recycling them all first.
      recyclerView.swapAdapter((RecyclerView.Adapter) newAdapter, false);
    }

    this.adapter = newAdapter;
  }

  @Override
  protected void onViewAttached() {
    EmptyRecyclerView recyclerView = this.getRecyclerView();
    if (recyclerView != null) {
      recyclerView.setEmptyView((View) this.getEmptyView());
    }

    // A new ChannelItemDecoration is added on each attach, sized from the root view's resources.
    EmptyRecyclerView decoratedView = this.getRecyclerView();
    if (decoratedView != null) {
      View view = this.getView();
      decoratedView.addItemDecoration((RecyclerView.ItemDecoration) (new ChannelItemDecoration(view != null ? view.getContext() : null)));
    }

    EmptyRecyclerView managedView = this.getRecyclerView();
    if (managedView != null) {
      managedView.setLayoutManager(this.layoutManager);
    }

    // The recycler view is passed on only after its layout manager has been set.
    this.lifeCycleControllerHelper.setRecyclerView((RecyclerView) this.getRecyclerView());
    SwipeRefreshLayout layout = this.getSwipeRefreshLayout();
    if (layout != null) {
      // Pull-to-refresh is turned off for the user, but the layout still serves as the loading
      // indicator through setRefreshing in refreshCameras.
      layout.setEnabled(false);
    }

    layout = this.getSwipeRefreshLayout();
    if (layout != null) {
      layout.setColorSchemeResources(R.color.primary, R.color.primary_grey,
          R.color.secondary_grey);
    }

    // Subclasses receive the empty-view container before the first load starts.
    this.attachToContainer((ViewGroup) this.getEmptyView());
    this.refreshCameras();
  }

  @Override
  protected void onViewDetached() {
    // Unsubscribing stops any list or error from being delivered after the view is gone.
    this.disposeSubscription();
  }

  protected final ActivityNavigator getNavigationController() {
    return this.navigationController;
  }

  /**
   * Each getter reads its view through the matching delegate, passing the KProperty at the index
   * listed in PROPERTIES.
   */
  private final FrameLayout getEmptyView() {
    return (FrameLayout) this.emptyViewDelegate$delegate.getValue(this, PROPERTIES[1]);
  }

  private final SwipeRefreshLayout getSwipeRefreshLayout() {
    return (SwipeRefreshLayout) this.swipeRefreshLayoutDelegate$delegate.getValue(this, PROPERTIES[2]);
  }

  protected final EmptyRecyclerView getRecyclerView() {
    return (EmptyRecyclerView) this.recyclerViewDelegate$delegate.getValue(this, PROPERTIES[0]);
  }

  private final ReadOnlyProperty recyclerViewDelegate$delegate;
  private final ReadOnlyProperty emptyViewDelegate$delegate;
  private final ReadOnlyProperty swipeRefreshLayoutDelegate$delegate;
  /**
   * Property descriptors for the view delegates: index 0 is the recycler view, 1 the empty view
   * and 2 the swipe refresh layout, matching the getters above.
   */
  static final KProperty[] PROPERTIES = new KProperty[]{
      (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ChannelController.class), "recyclerView",
          "getRecyclerView()Lcom/welvarel/ui/views/EmptyRecyclerView;")),
      (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ChannelController.class), "emptyView",
          "getEmptyView()Landroid/widget/FrameLayout;")),
      (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ChannelController.class), "swipeRefreshLayout",
          "getSwipeRefreshLayout()Landroid/support/v4/widget/SwipeRefreshLayout;"))};
}
