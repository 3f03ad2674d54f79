/*
 * Gives ON, OFF and AUTO the case numbers 1 to 3 for toSetterName's switch; any other IRState
 * keeps 0.
 */
package com.welvarel.io.cameras;

import com.welvarel.data.IRState;

public final class IRStateOrdinalMap {
    public static final int[] $SwitchMap$com$owlr$data$IRState = new int[IRState.values().length];

    static {
        $SwitchMap$com$owlr$data$IRState[IRState.ON.ordinal()] = 1;
        $SwitchMap$com$owlr$data$IRState[IRState.OFF.ordinal()] = 2;
        $SwitchMap$com$owlr$data$IRState[IRState.AUTO.ordinal()] = 3;
    }
}
