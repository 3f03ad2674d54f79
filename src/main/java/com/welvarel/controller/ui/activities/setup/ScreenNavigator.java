/*
 * Declares callbacks that advance a screen sequence by index or start an activity with extras,
 * plus a helper that forwards nextScreen with a default index.
 */
package com.welvarel.controller.ui.activities.setup;

import android.os.Bundle;

public interface ScreenNavigator {
    void nextScreen(int currentIndex);

    // Applies the default argument of nextScreen when bit 0 of the mask is set.
    public static final class NextScreenDefaults {
        public static void nextScreen(ScreenNavigator navigator, int currentIndex, int mask, Object handler) {
            // Any non-null handler throws before the mask is read.
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: nextScreen");
            }
            // Example: mask 2 keeps the given index; mask 3 resets it to 0.
            if ((mask & 1) != 0) {
                currentIndex = 0;
            }

            navigator.nextScreen(currentIndex);
        }
    }

    void launchActivity(Class<? extends android.support.v7.app.AppCompatActivity> activityClass, Bundle extras);
}
