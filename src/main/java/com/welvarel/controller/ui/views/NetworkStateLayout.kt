/*
 * Shows the device's current network connection as an icon plus two text lines. Injection supplies
 * a NetworkMonitor; its state stream is subscribed on attach, delivered on the main thread to
 * showState, and unsubscribed on detach. showState maps Disconnected and each Connected variant to
 * an icon and strings.
 */
package com.welvarel.controller.ui.views

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import butterknife.bindView
import com.welvarel.controller.amcrest.R
import com.welvarel.data.NetworkState
import com.welvarel.di.ViewInjector
import com.welvarel.discovery.NetworkMonitor
import javax.inject.Inject
import rx.Subscription
import rx.functions.Action1

class NetworkStateLayout(context: Context, attrs: AttributeSet) :
    RelativeLayout(context, attrs) {

    interface NetworkStateLayoutInjector : ViewInjector<NetworkStateLayout>

    /**
     * Set by the injector in init and read only when the view is attached.
     */
    @Inject internal lateinit var networkStateManager: NetworkMonitor

    internal val wifiImageView: ImageView by bindView(R.id.connectivity_state_image_switcher)
    internal val connectionTextView: TextView by bindView(R.id.connectivity_state_connection_text)
    internal val stateTextView: TextView by bindView(R.id.connectivity_state_state_text)

    /**
     * Null until the first attach, and replaced on each later attach.
     */
    private var subscription: Subscription? = null

    init {
        if (!isInEditMode) {
            // The activity exposes its injector as a system service.
            (this.context.getSystemService("dagger_service_activity") as ViewInjector<NetworkStateLayout>).inject(this)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (!isInEditMode)
            subscription = networkStateManager.observeNetworkState()
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(Action1<NetworkState> { this.showState(it) })
    }

    override fun onDetachedFromWindow() {
        // Safe-call covers edit mode and any detach that comes without an attach, where no
        // subscription was made.
        subscription?.unsubscribe()
        super.onDetachedFromWindow()
    }

    /**
     * A state that is neither Disconnected nor Connected leaves all three views unchanged.
     */
    fun showState(networkState: NetworkState) {
        if (networkState == NetworkState.Disconnected.INSTANCE) {
            wifiImageView.setImageResource(R.drawable.ic_bad_network)
            connectionTextView.setText(R.string.connectivity_not_connected_to)
            stateTextView.setText(R.string.connectivity_state_disconnected)
        } else if (networkState is NetworkState.Connected) {
            wifiImageView.setImageResource(R.drawable.ic_good_network)
            connectionTextView.setText(R.string.connectivity_connected_to)
            if (networkState is NetworkState.Connected.Wifi) {
                // Overwrites the generic text set just above. The SSID is trimmed of surrounding
                // whitespace before display.
                connectionTextView.setText(R.string.connectivity_connected_to_wifi)
                stateTextView.setText(networkState.ssid.trim())
            } else if (networkState == NetworkState.Connected.Ethernet.INSTANCE) {
                stateTextView.setText(R.string.connectivity_state_ethernet)
            } else if (networkState == NetworkState.Connected.Mobile.INSTANCE) {
                stateTextView.setText(R.string.connectivity_state_mobile)
            } else {
                // Reached for any Connected value that is not Wifi, Ethernet or Mobile.
                stateTextView.setText(R.string.connectivity_state_connected)
            }
        }
    }
}
