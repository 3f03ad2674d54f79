/*
 * Exposes the owning Application, the current network state, a stream of state changes and a
 * refresh trigger.
 */
package com.welvarel.discovery;

import android.app.Application;

import com.welvarel.data.NetworkState;

import rx.Observable;

public interface NetworkMonitor {
    Application getApplication();

    NetworkState getNetworkState();

    Observable<NetworkState> observeNetworkState();

    void refresh();
}
