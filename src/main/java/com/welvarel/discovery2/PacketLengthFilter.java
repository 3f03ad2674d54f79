/*
 * Keeps a reply only if its payload is strictly longer than the given probe bytes, so replies the
 * same size as the probe, or shorter, never reach parsing.
 */
package com.welvarel.discovery2;

import rx.functions.Func1;

final class PacketLengthFilter implements Func1<BroadcastDiscovery.DataAndNetwork, Boolean> {
    final byte[] broadcastData;

    @Override
    public Boolean call(BroadcastDiscovery.DataAndNetwork dataAndNetwork) {
        return Boolean.valueOf(isLongerThan(dataAndNetwork));
    }

    public final boolean isLongerThan(BroadcastDiscovery.DataAndNetwork dataAndNetwork) {
        return dataAndNetwork.getData().size() > this.broadcastData.length;
    }

    PacketLengthFilter(byte[] bArr) {
        this.broadcastData = bArr;
    }
}
