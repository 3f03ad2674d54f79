/*
 * Compares two snapshots of discovered cameras for DiffUtil. A row counts as the same camera when
 * the camera ids match, and as unchanged only when the whole objects are equal.
 */
package com.welvarel.controller.ui.fragments.cameras;

import android.support.v7.util.DiffUtil;

import com.welvarel.data.DiscoveredCamera;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CameraDiffCallback extends DiffUtil.Callback {
    private final List<DiscoveredCamera> oldList;
    private final List<DiscoveredCamera> newList;

    // Bit 1 of defaultsMask selects an empty old list, bit 2 an empty new list.
    public CameraDiffCallback(List<DiscoveredCamera> oldList, List<DiscoveredCamera> newList, int defaultsMask, DefaultConstructorMarker marker) {
        this((defaultsMask & 1) != 0 ? CollectionsKt.<DiscoveredCamera>emptyList() : oldList, (defaultsMask & 2) != 0 ? CollectionsKt.<DiscoveredCamera>emptyList() : newList);
    }

    public CameraDiffCallback(List<DiscoveredCamera> oldList, List<DiscoveredCamera> newList) {
        Intrinsics.checkParameterIsNotNull(oldList, "oldList");
        Intrinsics.checkParameterIsNotNull(newList, "newList");
        this.oldList = oldList;
        this.newList = newList;
    }

    @Override
    public int getOldListSize() {
        return this.oldList.size();
    }

    @Override
    public int getNewListSize() {
        return this.newList.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // Matching by id alone lets DiffUtil report an edited camera as a change in place instead
        // of a removal plus an insertion.
        return Intrinsics.areEqual(this.oldList.get(oldItemPosition).getCameraId(), this.newList.get(newItemPosition).getCameraId());
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        // DiffUtil asks this only for pairs that passed areItemsTheSame, so any difference in
        // DiscoveredCamera equality marks the row as changed.
        return Intrinsics.areEqual(this.oldList.get(oldItemPosition), this.newList.get(newItemPosition));
    }

    public CameraDiffCallback() {
        // Mask 3 sets both bits, so both lists are empty and the diff reports no updates.
        this(null, null, 3, null);
    }
}
