package com.welvarel.controller.video.view;

import com.welvarel.data.MDState;

public final class MdStateSwitchMap {
   // Maps MDState ordinals to the case indices used by switch statements
   public static final int[] $SwitchMap$com$owlr$data$MDState = new int[MDState.values().length];

   static {
      // Only AVAILABLE, OFF and ON get case indices; every other MDState stays 0, so a switch over
      // this map falls to its default branch for them.
      $SwitchMap$com$owlr$data$MDState[MDState.AVAILABLE.ordinal()] = 1;
      $SwitchMap$com$owlr$data$MDState[MDState.OFF.ordinal()] = 2;
      $SwitchMap$com$owlr$data$MDState[MDState.ON.ordinal()] = 3;
   }
}
