/*
 * Joins ActivityComponent, ActivityListener for FindCamerasActivity and the NetworkStateLayout
 * injector into one contract, which DaggerFindCamerasComponent implements.
 */
package com.welvarel.controller.ui.activities.find;

import com.welvarel.controller.ui.views.NetworkStateLayout;
import com.welvarel.di.ActivityComponent;
import com.welvarel.di.ActivityListener;

public interface FindCamerasComponent
    extends ActivityComponent,
        ActivityListener<FindCamerasActivity>,
        NetworkStateLayout.NetworkStateLayoutInjector {}
