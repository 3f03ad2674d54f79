/*
 * Combines ActivityComponent with ActivityListener of StoreViewActivity, whose accept call injects
 * the activity.
 */
package com.welvarel.controller.ui.activities.store;

import com.welvarel.di.ActivityComponent;
import com.welvarel.di.ActivityListener;

public interface StoreViewActivityComponent
    extends ActivityComponent, ActivityListener<StoreViewActivity> {

}
