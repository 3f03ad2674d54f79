/*
 * Logs an info line through Timber whenever it receives a camera list, ignoring the list itself;
 * CameraListFragment passes INSTANCE as the item callback of its order-saving stream.
 */
package com.welvarel.controller.ui.fragments.cameras;

import com.welvarel.data.DiscoveredCamera;

import java.util.List;

import rx.functions.Action1;

    final class RearrangeCompleteLogger<T> implements Action1<List<? extends DiscoveredCamera>> {
        RearrangeCompleteLogger() {
        }

        public static final RearrangeCompleteLogger INSTANCE = new RearrangeCompleteLogger();

        @Override public final void call(List<? extends DiscoveredCamera> list) {
            timber.log.Timber.i("Camera rearrange completed");
        }
    }
