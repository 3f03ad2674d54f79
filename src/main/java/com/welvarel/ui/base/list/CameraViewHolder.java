/*
 * Abstract RecyclerView holder base that also declares the click callbacks rows use: four for
 * DiscoveredCamera items and three for WorldCamera items.
 */
package com.welvarel.ui.base.list;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.welvarel.data.DiscoveredCamera;
import com.welvarel.data.WorldCamera;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

abstract public class CameraViewHolder extends RecyclerView.ViewHolder {

  public CameraViewHolder(View itemView) {
    super(itemView);
  }

  public interface CameraSelectionListener {
    void onCameraSelected(DiscoveredCamera camera);
  }

  public interface CameraDetailsListener {
    void onCameraDetailsRequested(DiscoveredCamera camera);
  }

  public interface CameraFavouriteListener {
    void onCameraFavourited(DiscoveredCamera camera);
  }

  public interface CameraRemoveListener {
    void onCameraRemoved(DiscoveredCamera camera);
  }

  public interface WorldCameraFavouriteListener {
    void onWorldCameraFavourited(WorldCamera camera);
  }

  public interface WorldCameraToggleListener {
    /**
     * The callback receives whether the change took effect; ChannelController calls it with true
     * on success and with false on any failure, including no connection.
     */
    void onToggleFavourite(WorldCamera camera, boolean favourite, Function1<? super Boolean, Unit> callback);
  }

  public interface WorldCameraSelectionListener {
    void onWorldCameraSelected(WorldCamera camera);
  }
}
