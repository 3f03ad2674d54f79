/*
 * Zero-argument function passed to checkPermission as the granted branch; invoking it runs the
 * wrapped SaveSnapshotAction and returns Unit.
 */
package com.welvarel.video.snapshot;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class PermissionGrantedAction extends Lambda implements Function0 {
    final SaveSnapshotAction saveSnapshotAction;

    PermissionGrantedAction(SaveSnapshotAction saveSnapshotAction) {
        // Arity zero, matching Function0.
        super(0);
        this.saveSnapshotAction = saveSnapshotAction;
    }

    public final void runSnapshot() {
        this.saveSnapshotAction.saveSnapshot();
    }

    @Override
    public Object invoke() {
        this.runSnapshot();
        return Unit.INSTANCE;
    }
}
