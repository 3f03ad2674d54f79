/*
 * Lets the user reorder camera cards by long-press drag in any direction, with swiping turned off.
 * Each move passes the source and target adapter positions to a HolderEventListener, which does
 * the reordering. The start of a drag hands the listener the dragged holder, and the return to
 * idle hands back the holder stored at the start. selectedViewHolder carries that holder between
 * the two calls.
 */
package com.welvarel.controller.ui.fragments.cameras;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import com.welvarel.ui.base.list.HolderEventListener;

import kotlin.jvm.internal.Intrinsics;

public final class CameraDragCallback extends ItemTouchHelper.Callback {
    @Override
    public boolean isLongPressDragEnabled() {
        return true;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    /**
     * Set by startDrag and cleared by endDrag, so it is null whenever no drag is in progress.
     */
    private RecyclerView.ViewHolder selectedViewHolder;
    private final HolderEventListener moveAdapter;

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        Intrinsics.checkParameterIsNotNull(recyclerView, "recyclerView");
        Intrinsics.checkParameterIsNotNull(viewHolder, "viewHolder");
        int dragFlags;
        // Only the camera view types 0 and 1 can be dragged.
        switch (viewHolder.getItemViewType()) {
            case 0:
            case 1:
                // Drag is allowed up, down, start and end, and the swipe flags are 0.
                dragFlags = ItemTouchHelper.Callback.makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.END | ItemTouchHelper.START, 0);
                break;
            default:
                // Every other view type, such as the inline card, gets no movement flags, so
                // ItemTouchHelper never starts a drag on it.
                dragFlags = ItemTouchHelper.Callback.makeMovementFlags(0, 0);
                break;
        }

        return dragFlags;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        Intrinsics.checkParameterIsNotNull(recyclerView, "recyclerView");
        Intrinsics.checkParameterIsNotNull(viewHolder, "viewHolder");
        Intrinsics.checkParameterIsNotNull(target, "target");
        int from = viewHolder.getAdapterPosition();
        int to = target.getAdapterPosition();
        // Returning true tells ItemTouchHelper the move was accepted, so it keeps tracking the
        // holder at its new position.
        this.moveAdapter.onItemRangeChanged(from, to);
        return true;
    }

    @Override
    public boolean canDropOver(RecyclerView recyclerView, RecyclerView.ViewHolder current, RecyclerView.ViewHolder target) {
        // A holder may only be dropped over one of the same view type, so a type 0 card never
        // swaps with a type 1 card.
        return current != null && target != null && current.getItemViewType() == target.getItemViewType();
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // The superclass runs first so ItemTouchHelper's own selection handling happens before the
        // listener is told.
        super.onSelectedChanged(viewHolder, actionState);
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG && viewHolder != null) {
            startDrag(viewHolder);
        } else if (actionState == ItemTouchHelper.ACTION_STATE_IDLE) {
            // endDrag passes whatever holder is stored, which is null if idle is reached without a
            // drag having started.
            endDrag();
        }

    }

    private void startDrag(RecyclerView.ViewHolder viewHolder) {
        this.selectedViewHolder = viewHolder;
        this.moveAdapter.onHolderBound(viewHolder);
    }

    private void endDrag() {
        this.moveAdapter.onHolderUnbound(this.selectedViewHolder);
        this.selectedViewHolder = (RecyclerView.ViewHolder)null;
    }

    public CameraDragCallback(HolderEventListener dragAdapter) {
        Intrinsics.checkParameterIsNotNull(dragAdapter, "dragAdapter");
        this.moveAdapter = dragAdapter;
    }
}
