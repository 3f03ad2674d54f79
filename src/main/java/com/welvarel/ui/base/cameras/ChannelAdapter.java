/*
 * Feeds a list of WorldCamera items to a RecyclerView through the PlaybackAdapter base. It
 * inflates element_video_item rows and gives each bound holder its camera plus three click
 * listeners. The listeners are plain fields that ChannelController sets after construction and
 * clears when it replaces the adapter, so a holder only gets whichever listeners are current when
 * it is bound.
 */
package com.welvarel.ui.base.cameras;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welvarel.R;
import com.welvarel.data.WorldCamera;
import com.welvarel.ui.base.list.CameraViewHolder.WorldCameraFavouriteListener;
import com.welvarel.ui.base.list.CameraViewHolder.WorldCameraSelectionListener;
import com.welvarel.ui.base.list.CameraViewHolder.WorldCameraToggleListener;
import com.welvarel.ui.base.list.PlaybackAdapter;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ChannelAdapter extends PlaybackAdapter {
  /**
   * Held by reference rather than copied; getItemCount and getItemId read it on every call.
   */
  private final List<WorldCamera> worldCameras;
  private WorldCameraSelectionListener discoveryListener;
  private WorldCameraToggleListener favouriteListener;
  private WorldCameraFavouriteListener selectionListener;

  @Override public long getItemId(int position) {
    // The id is the key's int hash widened to long, so the same camera key yields the same id in
    // every adapter built for it, which the setHasStableIds call in the constructor depends on.
    return worldCameras.get(position).getKey().hashCode();
  }

  @Override public int getItemCount() {
    return worldCameras.size();
  }

  public void bindHolder(CameraViewHolder holder, int position) {
    Intrinsics.checkParameterIsNotNull(holder, "holder");
    // Listeners are handed to the holder on each bind, so a listener set or cleared later reaches
    // that holder only when it is bound again; a null field is passed through as is.
    holder.bindCamera(worldCameras.get(position));
    holder.setOnItemClickListener(discoveryListener);
    holder.setOnFavouriteClickListener(favouriteListener);
    holder.setOnSettingsClickListener(selectionListener);
  }

  public CameraViewHolder createHolder(ViewGroup parent, int viewType) {
    Intrinsics.checkParameterIsNotNull(parent, "parent");
    // attachToRoot is false because the RecyclerView adds the row to its parent itself.
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.element_video_item, parent, false);
    return new CameraViewHolder(view);
  }

  public ChannelAdapter(List<WorldCamera> worldCameras) {
    Intrinsics.checkParameterIsNotNull(worldCameras, "worldCameras");
    this.worldCameras = worldCameras;
    setHasStableIds(true);
  }

  public final void setDiscoveryListener(WorldCameraSelectionListener listener) {
    discoveryListener = listener;
  }

  public final void setFavouriteListener(WorldCameraToggleListener listener) {
    favouriteListener = listener;
  }

  public final void setSelectionListener(WorldCameraFavouriteListener listener) {
    selectionListener = listener;
  }

  /**
   * Bridges the RecyclerView entry points to the typed helpers; the cast assumes every holder came
   * from createHolder.
   */
  @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    this.bindHolder((CameraViewHolder) holder, position);
  }

  @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return this.createHolder(parent, viewType);
  }
}
