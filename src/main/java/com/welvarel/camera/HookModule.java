/*
 * Supplies one processor and a list of actions for each hook event.
 */
package com.welvarel.camera;

import java.util.List;
import java.util.Map;

public interface HookModule {

  Map<Hook, HookProcessor> getProcessors();

  Map<Hook, List<HookAction>> getActions();

}
