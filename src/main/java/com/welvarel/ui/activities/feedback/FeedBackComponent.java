/*
 * Combines ActivityComponent with an ActivityListener parameterised on FeedBackActivity.
 */
package com.welvarel.ui.activities.feedback;

import com.welvarel.di.ActivityComponent;
import com.welvarel.di.ActivityListener;

public interface FeedBackComponent extends ActivityComponent, ActivityListener<FeedBackActivity> {
}
