/*
 * Package-private press and release callbacks that take the touched view; PtzFrameLayout
 * implements them.
 */
package com.welvarel.controller.ui.views;

import android.view.View;

interface UpDownListener {

    void onPress(View view);

    void onRelease(View view);
}
