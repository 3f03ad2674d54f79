/*
 * Callback for activity results; it returns true once the result is handled.
 */
package com.welvarel.ui.activities.result;

import android.content.Intent;

public interface ActivityResultListener {
    boolean onActivityResult(int i, int i1, Intent intent);
}
