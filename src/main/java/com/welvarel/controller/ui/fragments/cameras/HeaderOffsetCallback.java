/*
 * Turns DiffUtil update positions, which count only cameras, into adapter positions that also
 * include the inline card. The results are forwarded to DiscoveredCameraAdapter's notify methods.
 * Each callback first calls the delegate's updateVisibility, which may itself fire the shown or
 * hidden callbacks. When the card is hidden, positions pass through unchanged.
 */
package com.welvarel.controller.ui.fragments.cameras;

import android.support.v7.util.ListUpdateCallback;

import kotlin.jvm.internal.Intrinsics;

// While the inline card is shown it occupies position 1, so positions from 1 on are shifted by one.
public final class HeaderOffsetCallback implements ListUpdateCallback {
    private final DiscoveredCameraAdapter adapter;
    private final InlineNotificationDelegate delegate;

    private boolean isInlineVisible() {
        return this.delegate.updateVisibility();
    }

    @Override
    public void onMoved(int fromPosition, int toPosition) {
        if (!isInlineVisible()) {
            this.adapter.notifyItemMoved(fromPosition, toPosition);
        } else if (fromPosition >= 1 && toPosition >= 1) {
            // Both ends lie after the card, so each is shifted, for example list 2 to 4 becomes
            // adapter 3 to 5.
            this.adapter.notifyItemMoved(fromPosition + 1, toPosition + 1);
        } else if (fromPosition >= 1 || toPosition < 1) {
            if (fromPosition < 1 || toPosition >= 1) {
                // Reached only when both ends are 0, which lies before the card, so no shift is
                // needed.
                this.adapter.notifyItemMoved(fromPosition, toPosition);
            } else {
                // Moving from after the card to 0 shifts only the source, for example list 3 to 0
                // becomes adapter 4 to 0.
                this.adapter.notifyItemMoved(fromPosition + 1, toPosition);
            }
        } else {
            // Moving from 0 to after the card shifts only the target, for example list 0 to 2
            // becomes adapter 0 to 3.
            this.adapter.notifyItemMoved(fromPosition, toPosition + 1);
        }
    }

    @Override
    public void onChanged(int positionStart, int itemCount, Object payload) {
        if (!isInlineVisible()) {
            this.adapter.notifyItemRangeChanged(positionStart, itemCount, payload);
        } else if (positionStart >= 1) {
            this.adapter.notifyItemRangeChanged(positionStart + 1, itemCount, payload);
        } else if (positionStart >= 1) {
            this.adapter.notifyItemRangeChanged(positionStart, itemCount, payload);
        } else {
            // A range starting at 0 spans the card, so it is widened by one. For example, list 0
            // to 2 (count 3) becomes adapter 0 to 3 (count 4).
            this.adapter.notifyItemRangeChanged(positionStart, itemCount + 1, payload);
        }
    }

    @Override
    public void onInserted(int position, int count) {
        if (!isInlineVisible()) {
            this.adapter.notifyItemRangeInserted(position, count);
        } else if (position >= 1) {
            this.adapter.notifyItemRangeInserted(position + 1, count);
        } else if (position >= 1) {
            this.adapter.notifyItemRangeInserted(position, count);
        } else {
            // After inserting at 0 the card is pushed to count + 1 and is moved back to 1. For
            // example, inserting 2 items moves the card from 3 to 1.
            this.adapter.notifyItemRangeInserted(position, count);
                this.adapter.notifyItemMoved(count + 1, 1);
        }
    }

    @Override
    public void onRemoved(int position, int count) {
        if (!isInlineVisible()) {
            this.adapter.notifyItemRangeRemoved(position, count);
        } else if (position >= 1) {
            this.adapter.notifyItemRangeRemoved(position + 1, count);
        } else if (!(position >= 1 || count > 1 - position)) {
            this.adapter.notifyItemRangeRemoved(position, count);
            // Removing the single item at 0 slides the card to 0, so it is moved back to 1.
            this.adapter.notifyItemMoved(1 - count, 1);
        } else if (position >= 1 || count <= 1 - position) {
            this.adapter.notifyItemRangeRemoved(position, count);
        } else {
            // For a removal at 0 with count above 1, every item except the first lies after the
            // card. For count 3 the overflow is 2, so adapter 2 and 3 are removed, then 0, then
            // the card moves from 0 to 1.
            int overflow = count - (1 - position);
            this.adapter.notifyItemRangeRemoved(2, overflow);
            this.adapter.notifyItemRangeRemoved(position, count - overflow);
            this.adapter.notifyItemMoved(0, 1);
        }
    }

    public HeaderOffsetCallback(DiscoveredCameraAdapter adapter, InlineNotificationDelegate inlineNotificationManager) {
        Intrinsics.checkParameterIsNotNull(adapter, "adapter");
        Intrinsics.checkParameterIsNotNull(inlineNotificationManager, "inlineNotificationManager");
        this.adapter = adapter;
        this.delegate = inlineNotificationManager;
    }
}
