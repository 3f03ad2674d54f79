/*
 * View holder for a message card in the camera list: bind copies a notification's title, message
 * and three button titles into views cached at construction, and hides each button whose title is
 * empty. Clicks are matched by view identity and forwarded to the current listener, with the close
 * button as the fallback.
 */
package com.welvarel.controller.ui.fragments.cameras.cardstate;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.welvarel.controller.amcrest.R;
import com.welvarel.data.InlineNotification;
import com.welvarel.ui.base.list.CameraViewHolder;

/**
 * A message card in the camera list (from the Firebase messaging table); a button without a
 * title is not shown.
 */
public final class InlineNotificationHolder extends CameraViewHolder implements View.OnClickListener {

  public interface InlineNotificationListener {
    void onCloseClicked();

    void onPositiveClicked();

    void onNeutralClicked();

    void onNegativeClicked();
  }

  /**
   * Views are looked up once in the constructor and reused on each bind as the holder is recycled.
   */
  private final TextView titleText;
  private final TextView messageText;
  private final Button positiveButton;
  private final Button neutralButton;
  private final Button negativeButton;
  private InlineNotificationListener listener;

  public InlineNotificationHolder(View itemView) {
    super(itemView);
    titleText = (TextView) itemView.findViewById(R.id.element_inline_message_title_text);
    messageText = (TextView) itemView.findViewById(R.id.element_inline_message_message_text);
    positiveButton = (Button) itemView.findViewById(R.id.element_inline_message_positive_button);
    neutralButton = (Button) itemView.findViewById(R.id.element_inline_message_neutral_button);
    negativeButton = (Button) itemView.findViewById(R.id.element_inline_message_negative_button);
    itemView.findViewById(R.id.element_inline_message_close_button).setOnClickListener(this);
    positiveButton.setOnClickListener(this);
    neutralButton.setOnClickListener(this);
    negativeButton.setOnClickListener(this);
  }

  public void bind(InlineNotification notification) {
    // A null notification returns early and leaves the views showing whatever the holder was last
    // bound to.
    if (notification == null) {
      return;
    }
    titleText.setText(notification.getTitle());
    messageText.setText(notification.getMessage());
    bindButton(positiveButton, notification.getPositiveButtonTitle());
    bindButton(neutralButton, notification.getNeutralButtonTitle());
    bindButton(negativeButton, notification.getNegativeButtonTitle());
  }

  private void bindButton(Button button, String title) {
    button.setText(title);
    // Visibility is set on every bind in both directions, so a recycled holder shows a button
    // again when the new title is non-empty; titles "OK", "" and "Later" show the positive and
    // negative buttons and hide the neutral one.
    button.setVisibility(title.isEmpty() ? View.GONE : View.VISIBLE);
  }

  public void setListener(InlineNotificationListener listener) {
    this.listener = listener;
  }

  @Override
  public void onClick(View v) {
    // With no listener set the click is ignored.
    if (listener == null) {
      return;
    }
    // View references are compared against the cached buttons; the only other view registered
    // here, the close button, reaches the final branch.
    if (v == positiveButton) {
      listener.onPositiveClicked();
    } else if (v == neutralButton) {
      listener.onNeutralClicked();
    } else if (v == negativeButton) {
      listener.onNegativeClicked();
    } else {
      listener.onCloseClicked();
    }
  }
}
