/*
 * Declares two no-argument hooks, onBegin and onEnd, which implementers must both supply.
 */
package com.welvarel.video;

public interface ByteRangeSource
{
    void onBegin();
    void onEnd();
}
