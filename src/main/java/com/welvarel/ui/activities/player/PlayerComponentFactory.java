/*
 * Returns the preset static instance whenever it is set, ignoring every argument. Otherwise it
 * wraps the activity, the camera and the retained subject in a new PlayerModule and builds a
 * PlayerComponentImpl, which throws NullPointerException if appComponent is null.
 */
package com.welvarel.ui.activities.player;

import com.welvarel.PermissionsRequestResult;
import com.welvarel.data.WorldCamera;
import com.welvarel.di.AppComponent2;

public class PlayerComponentFactory {

  public static PlayerComponent instance;

  static PlayerComponent createPlayerComponent(AppComponent2 appComponent, VideoPlayerActivity activity
      , WorldCamera worldCameraToShow, rx.subjects.PublishSubject<PermissionsRequestResult> retainedSubject) {
    if (instance != null)
      return instance;
    return PlayerComponentImpl
        .builder()
        .component(appComponent)
        .playerModule(new PlayerModule(activity, worldCameraToShow, retainedSubject))
        .build();
  }

}
