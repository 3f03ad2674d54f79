/*
 * Pulls the commands text out of a CameraScript, so a script lookup yields the JSON string that
 * CommandsParser later turns into a command list.
 */
package com.welvarel.io.cameras;

import com.welvarel.data.CameraScript;

import rx.functions.Func1;

final class ScriptCommandsExtractor<T, R> implements Func1 {
   public static final ScriptCommandsExtractor INSTANCE;

   static {
      ScriptCommandsExtractor extractor = new ScriptCommandsExtractor();
      INSTANCE = extractor;
   }

   @Override
   public Object call(Object value) {
      return this.getCommands((CameraScript)value);
   }

   public final String getCommands(CameraScript cameraScript) {
      return cameraScript.getCommands();
   }
}
