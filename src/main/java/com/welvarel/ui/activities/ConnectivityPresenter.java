/*
 * Shows a "not connected" snackbar while the monitored network reports Disconnected and hides it
 * on Connected. Attaching a view subscribes to the monitor's state stream, delivered on the main
 * thread, and routes each state to show or dismiss. Detaching unsubscribes and dismisses, so the
 * subscription and snackbar live only between attach and detach. Stream errors are swallowed,
 * which ends the subscription until the next attach.
 */
package com.welvarel.ui.activities;

import android.support.design.widget.Snackbar;
import android.view.View;

import com.welvarel.R;
import com.welvarel.data.NetworkState;
import com.welvarel.discovery.NetworkMonitor;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * Presents a warning if the connection is not available, as determined by an instance of
 * {@link com.welvarel.discovery.NetworkMonitor}.
 */
public final class ConnectivityPresenter extends ViewPresenter {
    private final NetworkMonitor connectivityStateManager;
    private Subscription subscription;
    private Snackbar snackbar;

    public ConnectivityPresenter(NetworkMonitor connectivityStateManager) {
        this.connectivityStateManager = connectivityStateManager;
    }

    @Override
    protected void onViewAttached() {
        // observeOn moves delivery to the main thread because the snackbar is a view and must be
        // touched there.
        subscription = connectivityStateManager.observeNetworkState().observeOn(AndroidSchedulers.mainThread()).subscribe(
                new Action1<NetworkState>() {
                    @Override
                    public final void call(NetworkState it) {
                        handleNetworkState(it);
                    }
                }, ErrorIgnorer.instance);
    }

    @Override
    protected void onViewDetached() {
        // Read into a local; it is null if onViewAttached never ran.
        Subscription subscription = this.subscription;
        if (subscription != null) {
            subscription.unsubscribe();
        }
        dismissSnackbar();
    }

    /**
     * Any state other than Connected or Disconnected leaves the snackbar as it is.
     */
    private void handleNetworkState(NetworkState state) {
        if (state instanceof NetworkState.Connected) {
            dismissSnackbar();
        } else if (state instanceof NetworkState.Disconnected) {
            showOfflineSnackbar();
        }
    }

    private void showOfflineSnackbar() {
        View view = getView();
        if (view != null) {
            // Duration -2 is Snackbar's indefinite length, so it stays until reconnect, detach or
            // its own action dismisses it.
            Snackbar snackbar = Snackbar.make(view, R.string.snackbar_not_connected, -2)
                    .setAction(R.string.snackbar_not_connected_dismiss, new View.OnClickListener() {
                        @Override
                        public final void onClick(View view) {
                            // Dismisses whatever snackbar the field holds at click time, which is
                            // the most recently shown one.
                            Snackbar snackbar = ConnectivityPresenter.this.snackbar;
                            if (snackbar != null) {
                                snackbar.dismiss();
                            }
                        }
                    });
            snackbar.show();
            this.snackbar = snackbar;
        }
    }

    private void dismissSnackbar() {
        Snackbar snackbar = this.snackbar;
        if (snackbar != null) {
            snackbar.dismiss();
        }
    }
}
