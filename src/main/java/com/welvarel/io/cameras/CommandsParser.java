/*
 * Turns a JSON array of commands into a List of CameraCommand inside an Rx map, logging the raw
 * text first.
 */
package com.welvarel.io.cameras;

import com.welvarel.AppHelpersKt;
import com.welvarel.data.CameraCommand;
import com.squareup.moshi.Types;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

import rx.functions.Func1;
import timber.log.Timber;

final class CommandsParser<T, R> implements Func1 {
   public static final CommandsParser INSTANCE;

   static {
      CommandsParser parser = new CommandsParser();
      INSTANCE = parser;
   }

   @Override
   public Object call(Object value) {
      return this.parseCommands((String) value);
   }

   public final List<CameraCommand> parseCommands(String cmds) {
      // Logs the raw JSON at debug level before parsing.
      Timber.d("Commands: %s", new Object[]{cmds});
      ParameterizedType type = Types.newParameterizedType(List.class, CameraCommand.class);
      try {
         return (List) AppHelpersKt.getViewUtils().getMoshi().adapter((Type)type).fromJson(cmds);
      } catch (IOException e) {
         // rethrow's unchecked cast lets the checked IOException leave call unwrapped, and Rx map
         // then delivers it as onError. rethrow never returns, so this outer throw is never
         // reached.
         throw CommandsParser.<RuntimeException>rethrow(e);
      }
   }

   // Rethrows a checked exception without wrapping it
   @SuppressWarnings("unchecked")
   private static <E extends Throwable> E rethrow(Throwable thrown) throws E {
      throw (E) thrown;
   }
}
