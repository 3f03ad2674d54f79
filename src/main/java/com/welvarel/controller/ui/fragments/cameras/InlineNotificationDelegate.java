/*
 * Contract between the camera list adapter and the inline card: create, bind and recognise the
 * card's holders, report its view type, and tell whether it currently occupies a slot. The nested
 * callbacks answer whether the card is disabled and receive show, hide and change events.
 */
package com.welvarel.controller.ui.fragments.cameras;

import android.view.ViewGroup;

import com.welvarel.ui.base.list.CameraViewHolder;

public interface InlineNotificationDelegate {
    CameraViewHolder createViewHolder(ViewGroup parent, int viewType);

    void bindViewHolder(CameraViewHolder holder);

    boolean supportsViewType(int viewType);

    boolean supportsHolder(CameraViewHolder holder);

    boolean updateVisibility();

    int getViewType();

    public interface InlineNotificationCallbacks {
        boolean isDisabled();

        void onInlineShown();

        void onInlineHidden();

        void onInlineChanged();
    }
}
