/*
 * Looks up camera scripts by an action plus the camera's manufacturer, model and version.
 * findScript yields a script string and findCommands a list of camera commands, both as Rx
 * streams. The two nested runtime exceptions put all four lookup keys into their messages, for
 * reporting a failed lookup.
 */
package com.welvarel.io.cameras;

import com.welvarel.data.CameraCommand;

import java.util.List;

import rx.Observable;

public interface CameraScriptFinder {

    Observable<String> findScript(String action, String manufacturer, String model,
                                  String version);

    Observable<List<CameraCommand>> findCommands(String key, String manufacturer, String model, String version);

    final class CouldNotFindCameraKey extends RuntimeException {
        public CouldNotFindCameraKey(String action, String manufacturer, String model, String version) {
            super("Could not find Key: " + action + ", Manf: " + manufacturer + ", Model: " + model + ", Version: " + version);
        }
    }

    final class CouldNotFindCameraScript extends RuntimeException {
        public CouldNotFindCameraScript(String action, String manufacturer, String model, String version) {
            super("Could not find Action: " + action + ", Manf: " + manufacturer + ", Model: " + model + ", Version: " + version);
        }
    }
}
