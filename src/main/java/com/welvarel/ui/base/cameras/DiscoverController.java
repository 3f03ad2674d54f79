/*
 * Lists every world camera as a ChannelController variant. The constructor passes its dependencies
 * to the superclass and keeps the camera manager. getCameraSource returns that manager's
 * world-camera stream. An empty container gets the discover empty layout, and menu clicks are
 * never handled.
 */
package com.welvarel.ui.base.cameras;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.ViewGroup;

import com.welvarel.R;
import com.welvarel.data.WorldCamera;
import com.welvarel.discovery.NetworkMonitor;
import com.welvarel.io.managers.WorldCameraManager;
import com.welvarel.ui.activities.ActivityNavigator;
import com.welvarel.ui.base.list.PlaybackListController;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import rx.Observable;

public final class DiscoverController extends ChannelController
{
	/**
	 * Kept here so getCameraSource can read the manager without going through the superclass.
	 */
	private final WorldCameraManager cameraDataManager3;

	public DiscoverController(NetworkMonitor networkStateManager, RecyclerView.LayoutManager layoutManager, ActivityNavigator navigationController, PlaybackListController lifeCycleControllerHelper, WorldCameraManager cameraDataManager)
	{
		// Java runs the super call first, so the superclass receives any null arguments before the
		// checks below run.
		super(navigationController, networkStateManager, cameraDataManager, lifeCycleControllerHelper, layoutManager);

		Intrinsics.checkParameterIsNotNull(networkStateManager, "networkStateManager");
		Intrinsics.checkParameterIsNotNull(layoutManager, "layoutManager");
		Intrinsics.checkParameterIsNotNull(navigationController, "navigationController");
		Intrinsics.checkParameterIsNotNull(lifeCycleControllerHelper, "lifeCycleControllerHelper");
		Intrinsics.checkParameterIsNotNull(cameraDataManager, "cameraDataManager");

		this.cameraDataManager3 = cameraDataManager;
	}

	@Override
	protected void attachToContainer(ViewGroup container)
	{
		// Inflates with attachToRoot true, so the empty layout is added straight into the
		// container.
		LayoutInflater.from((container != null) ? container.getContext() : null).inflate(R.layout.channel_discover_empty, container, true);
	}

	@Override
	protected Observable<List<WorldCamera>> getCameraSource()
	{
		return cameraDataManager3.getWorldCameras();
	}

	/**
	 * Always false: this screen handles no toolbar items.
	 */
	@Override
	public boolean onMenuItemClick(MenuItem item)
	{
		return false;
	}
}
