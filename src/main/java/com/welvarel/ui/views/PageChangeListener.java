package com.welvarel.ui.views;

import android.support.v4.view.ViewPager;

/**
 * Single name for ViewPager.OnPageChangeListener, so listeners can use it.
 */
public interface PageChangeListener extends ViewPager.OnPageChangeListener {
}
