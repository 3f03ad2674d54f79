/*
 * Turns a comma-separated feature string into an ordered set of IRState values, and turns ON, OFF
 * or AUTO into the matching setter name using the case numbers from IRStateOrdinalMap.
 */
package com.welvarel.io.cameras;

import com.welvarel.data.IRState;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

public final class IRStateParser {
   public static final Set<IRState> parseFeatures(String features) {
      kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(features, "features");
      // Insertion order is kept and repeats collapse, so "IROn,IROff,IROn" gives [ON, OFF].
      Set decoded = (Set)(new LinkedHashSet());
      // Tokens are not trimmed, so " IROn" matches nothing and is skipped; an empty string gives
      // one empty token and so an empty set.
      Iterator iterator = kotlin.text.StringsKt.split((CharSequence)features, new char[]{','}, false, 0).iterator();

      while(iterator.hasNext()) {
         String s = (String)iterator.next();
         String name = s;
         // hashCode only narrows the case and equals confirms it, so unrecognised tokens fall
         // through without being added.
         switch(s.hashCode()) {
         case -2127257992:
            if(name.equals("IRAuto")) {
               name = "AUTO";
               decoded.add(IRState.valueOf(name));
            }
            break;
         case 2256104:
            if(name.equals("IROn")) {
               name = "ON";
               decoded.add(IRState.valueOf(name));
            }
            break;
         case 69939078:
            if(name.equals("IROff")) {
               name = "OFF";
               decoded.add(IRState.valueOf(name));
            }
            break;
         case 2034853781:
            if(name.equals("IRStateful")) {
               name = "STATEFUL";
               decoded.add(IRState.valueOf(name));
            }
         }
      }

      return decoded;
   }

   public static final String toSetterName(IRState irState) {
      kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(irState, "irState");
      // A state other than ON, OFF or AUTO reads 0 here and reaches the default throw.
      switch(IRStateOrdinalMap.$SwitchMap$com$owlr$data$IRState[irState.ordinal()]) {
      case 1:
         return "setIROn";
      case 2:
         return "setIROff";
      case 3:
         return "setIRAuto";
      default:
         throw new IllegalStateException("Can only be ON/OFF/AUTO");
      }
   }
}
