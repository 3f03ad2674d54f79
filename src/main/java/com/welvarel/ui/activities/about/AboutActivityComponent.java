/*
 * Dagger component type for the about screen, also typed as an ActivityListener of AboutActivity.
 */
package com.welvarel.ui.activities.about;

import com.welvarel.di.ActivityComponent;
import com.welvarel.di.ActivityListener;

public interface AboutActivityComponent extends ActivityComponent, ActivityListener<AboutActivity> {
}
