/*
 * Dependency component for the alert setup screen. It combines the activity component with a
 * listener for AlertSetupActivity and exposes the interactor, builder and setup callback to code
 * that holds it.
 */
package com.welvarel.controller.ui.activities.alert;

import com.welvarel.data.AlertSetupBuilder;
import com.welvarel.di.ActivityComponent;
import com.welvarel.di.ActivityListener;

public interface AlertSetupComponent extends ActivityComponent, ActivityListener<AlertSetupActivity> {

    AlertInteractor getSettingsController();

    AlertSetupBuilder getAlertSetupBuilder();

    AlertSetupCallback getTutorialController();

}
