/*
 * View holder for the app-rating card: its constructor wires the close, love and sucks buttons to
 * itself, and each click is forwarded to whichever RatingListener is set at that moment.
 */
package com.welvarel.controller.ui.fragments.cameras.cardstate;

import android.view.View;

import com.welvarel.controller.amcrest.R;
import com.welvarel.ui.base.list.CameraViewHolder;

/**
 * The "do you like the app?" card in the camera list; its three buttons go to the callback.
 */
public final class AppRatingHolder extends CameraViewHolder implements View.OnClickListener {

  public interface RatingListener {
    void onCloseClicked();

    void onLoveClicked();

    void onSucksClicked();
  }

  private RatingListener callback;

  public AppRatingHolder(View itemView) {
    super(itemView);
    itemView.findViewById(R.id.element_app_rating_close_button).setOnClickListener(this);
    itemView.findViewById(R.id.element_app_rating_love_button).setOnClickListener(this);
    itemView.findViewById(R.id.element_app_rating_sucks_button).setOnClickListener(this);
  }

  public void setCallback(RatingListener callback) {
    this.callback = callback;
  }

  @Override
  public void onClick(View v) {
    // Clicks before setCallback, or after it is set to null, are dropped.
    if (callback == null) {
      return;
    }
    if (v.getId() == R.id.element_app_rating_close_button) {
      callback.onCloseClicked();
    } else if (v.getId() == R.id.element_app_rating_love_button) {
      callback.onLoveClicked();
    } else {
      // Any view other than close and love lands here, so the sucks button is handled as the
      // fallback.
      callback.onSucksClicked();
    }
  }
}
