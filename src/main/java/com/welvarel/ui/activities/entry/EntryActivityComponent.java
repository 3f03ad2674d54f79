/*
 * Combines the general activity component with a listener typed to EntryActivity.
 */
package com.welvarel.ui.activities.entry;

import com.welvarel.di.ActivityComponent;
import com.welvarel.di.ActivityListener;

public interface EntryActivityComponent
        extends ActivityComponent, ActivityListener<EntryActivity> {
}
