/*
 * Lists favourite cameras as a ChannelController variant and adds toolbar and empty-state actions.
 * While its view is attached it listens to toolbar menu clicks, and it opens the add-camera screen
 * for the add item only when the list is visible. setUserVisible mirrors visibility onto that menu
 * item on the UI worker. The empty layout's buttons either select the default home tab or open
 * add-camera. Removing a favourite first shows a confirmation dialog and only runs the superclass
 * toggle from its yes action.
 */
package com.welvarel.ui.base.cameras;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.welvarel.AppHelpersKt;
import com.welvarel.R;
import com.welvarel.data.WorldCamera;
import com.welvarel.discovery.NetworkMonitor;
import com.welvarel.io.managers.WorldCameraManager;
import com.welvarel.ui.AlertDialogExt;
import com.welvarel.ui.activities.ActivityNavigator;
import com.welvarel.ui.activities.ToolbarController;
import com.welvarel.ui.activities.home.HomeTabFragment;
import com.welvarel.ui.base.list.PlaybackListController;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import rx.Observable;
import rx.functions.Action0;

public final class FavouritesController extends ChannelController
{
	/**
	 * Used only to select the default tab from the empty view's browse button.
	 */
	private final HomeTabFragment homeController;
	private final ToolbarController toolbarController;
	private final WorldCameraManager cameraDataManager2;
	/**
	 * Holds the same instance passed to super; onMenuItemClick reads its isVisible.
	 */
	private final PlaybackListController lifeCycleControllerHelper2;

	public FavouritesController(NetworkMonitor networkStateManager, RecyclerView.LayoutManager layoutManager, ActivityNavigator navigationController, HomeTabFragment homeController, ToolbarController toolbarController, WorldCameraManager cameraDataManager, PlaybackListController lifeCycleControllerHelper)
	{
		// Java runs the super call first, so the superclass receives any null arguments before the
		// checks below run.
		super(navigationController, networkStateManager, cameraDataManager, lifeCycleControllerHelper, layoutManager);

		Intrinsics.checkParameterIsNotNull(networkStateManager, "networkStateManager");
		Intrinsics.checkParameterIsNotNull(layoutManager, "layoutManager");
		Intrinsics.checkParameterIsNotNull(navigationController, "navigationController");
		Intrinsics.checkParameterIsNotNull(homeController, "homeController");
		Intrinsics.checkParameterIsNotNull(toolbarController, "toolbarController");
		Intrinsics.checkParameterIsNotNull(cameraDataManager, "cameraDataManager");
		Intrinsics.checkParameterIsNotNull(lifeCycleControllerHelper, "lifeCycleControllerHelper");

		this.homeController = homeController;
		this.toolbarController = toolbarController;
		this.cameraDataManager2 = cameraDataManager;
		this.lifeCycleControllerHelper2 = lifeCycleControllerHelper;
	}

	@Override
	protected void onViewAttached()
	{
		super.onViewAttached();
		// Paired with removal in onViewDetached, so clicks are only received while the view is
		// attached.
		this.toolbarController.addMenuItemClickListener((Toolbar.OnMenuItemClickListener)this);
	}

	@Override
	protected void onViewDetached()
	{
		super.onViewDetached();
		this.toolbarController.removeMenuItemClickListener((Toolbar.OnMenuItemClickListener)this);
	}

	@Override
	public boolean onMenuItemClick(MenuItem item)
	{
		Intrinsics.checkParameterIsNotNull(item, "item");

		// Ignores every item while the list is not visible, so a hidden favourites tab does not
		// open add-camera.
		if (lifeCycleControllerHelper2.isVisible())
		{
			if (R.id.action_add == item.getItemId())
			{
				getNavigationController().openAddCamera();
				return true;
			}

			return false;
		}

		return false;
	}

	@Override
	public void setUserVisible(final boolean visible)
	{
		super.setUserVisible(visible);

		// visible is captured as final and applied later on the UI worker, not during this call.
		AppHelpersKt.getUiWorker().schedule(new Action0()
		{
			@Override
			public final void call()
			{
				toolbarController.setMenuItemVisible(R.id.action_add, visible);
			}
		});
	}

	@Override
	protected void attachToContainer(ViewGroup container)
	{
		// Inflates into the container first; the two buttons are then looked up in the container.
		LayoutInflater.from((container != null) ? container.getContext() : null).inflate(R.layout.channel_favourites_empty, container, true);

		Button browseButton;

		// With a null container both buttons stay null and no listeners are set.
		if (container != null)
		{
			browseButton = ((Button)container.findViewById(R.id.favourites_browse));
		}
		else
		{
			browseButton = null;
		}

		Button addManuallyButton;

		if (container != null)
		{
			addManuallyButton = ((Button)container.findViewById(R.id.favourites_add_manually));
		}
		else
		{
			addManuallyButton = null;
		}

		if (null != browseButton)
		{
			browseButton.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public final void onClick(View p1)
				{
					// Goes through getEmptyView3, which selects the home screen's default tab.
					getEmptyView3();
				}
			});
		}

		if (null != addManuallyButton)
		{
			addManuallyButton.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public final void onClick(View p1)
				{
					// Goes through getSwipeRefreshLayout2, which opens the add-camera screen.
					getSwipeRefreshLayout2();
				}
			});
		}
	}

	/**
	 * Asks for confirmation instead of toggling right away; the superclass toggle, with the
	 * original callback, is invoked only from the dialog's yes action.
	 */
	@Override
	public void onToggleFavourite(final WorldCamera camera, final boolean favourite, final Function1<? super Boolean, Unit> callback)
	{
		Intrinsics.checkParameterIsNotNull(camera, "camera");
		Intrinsics.checkParameterIsNotNull(callback, "callback");

		// The recycler view is the view the dialog is attached to.
		View view = (View)getRecyclerView();
		int favourites_remove_favourite_title = R.string.favourites_remove_favourite_title;
		Integer message = R.string.favourites_remove_favourite_message;
		Integer noLabel = R.string.favourites_remove_favourite_no;

		// Adapts the yes action to a one-argument Kotlin function on the Dialog; the Object
		// overload casts and returns Unit.
		final class FavouriteCallback extends Lambda implements Function1
		{
			@Override
			public Object invoke(Object p1)
			{
				invoke((Dialog)p1);
				return Unit.INSTANCE;
			}

			public final void invoke(Dialog receiver)
			{
				Intrinsics.checkParameterIsNotNull(receiver, "$receiver");

				// Calls the superclass method directly, so this override's dialog is not shown
				// again.
				FavouritesController.super.onToggleFavourite(camera, favourite, callback);
			}

			FavouriteCallback()
			{
				// 1 is the function's arity.
				super(1);
			}
		}

		// Passes the title, message, yes label with FavouriteCallback and no label; the null
		// arguments leave those options to the helper's defaults.
		AlertDialogExt.showAlertDialog$default(view, favourites_remove_favourite_title, message, R.string.favourites_remove_favourite_yes, new FavouriteCallback(), null, null, noLabel, null, null, null, 1888, null);
	}

	@Override
	protected Observable<List<WorldCamera>> getCameraSource()
	{
		// The favourites stream replaces the world-camera stream that DiscoverController supplies.
		return cameraDataManager2.getFavoriteCameras();
	}

	public final void getEmptyView3()
	{
		homeController.selectDefaultTab();
	}

	/**
	 * Same action as the add menu item, but without the visibility check.
	 */
	public final void getSwipeRefreshLayout2()
	{
		getNavigationController().openAddCamera();
	}
}
