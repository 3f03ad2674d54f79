/*
 * Fans an activity result out to registered listeners. The listeners are held weakly, so one that
 * is no longer referenced elsewhere drops out without a removeListener call. The dispatcher is
 * itself an ActivityResultListener, so a dispatcher can be registered inside another one.
 */
package com.welvarel.ui.activities.result;

import android.content.Intent;

import java.util.Collection;
import java.util.Set;
import java.util.WeakHashMap;

import kotlin.jvm.internal.Intrinsics;

public class ActivityResultDispatcher implements ActivityResultListener{
    /**
     * Only the keys matter and every value is null, which makes the map a weak set; adding the
     * same listener twice keeps one entry.
     */
    private final WeakHashMap<ActivityResultListener,Object> listenerMap = new WeakHashMap<ActivityResultListener, Object>(10);

    public final void addListener(ActivityResultListener activityResultListener) {
        Intrinsics.checkParameterIsNotNull(activityResultListener, "activityResultListener");
        listenerMap.put(activityResultListener,null);
    }

    public final void removeListener(ActivityResultListener activityResultListener) {
        Intrinsics.checkParameterIsNotNull(activityResultListener, "activityResultListener");
        // Removing a listener that was never added, or was already collected, does nothing.
        if (listenerMap.containsKey(activityResultListener)) {
            listenerMap.remove(activityResultListener);
        }
    }

    // Returns true as soon as one registered listener handles the result.
    @Override
    public boolean onActivityResult(int i, int i1, Intent intent) {
        // WeakHashMap key order is unspecified, so when several listeners could handle a result,
        // which one gets it first is not fixed.
        Set<ActivityResultListener> set = listenerMap.keySet();
        Intrinsics.checkExpressionValueIsNotNull((Object)set, "listenerMap.keys");
        Iterable<ActivityResultListener> iterable = (Iterable) set;
        if ((iterable instanceof Collection) && ((Collection) iterable).isEmpty()) {
            return false;
        }
        for(ActivityResultListener listener: iterable) {
            if (listener.onActivityResult(i,i1,intent)) {
                return true;
            }
        }
        return false;
    }
}
