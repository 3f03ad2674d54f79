/*
 * Shows one camera as a card in a list: a name and subtitle, a snapshot image refreshed about once
 * a second, and status views driven by a card state. bindCamera stores the camera and its endpoint
 * and builds a polling snapshot observable through loadSnapshot. startPlayback and stopPlayback
 * subscribe to and cancel that observable and pick the card state. The resumed flag links the two
 * paths, so a camera bound while playing starts polling at once. Clicks go to the details or
 * remove listener, depending on the current state.
 */
package com.welvarel.controller.ui.fragments.cameras.cardstate

import android.net.Uri
import android.support.v7.widget.CardView
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import butterknife.bindView
import butterknife.findView
import com.facebook.common.references.CloseableReference
import com.facebook.datasource.BaseDataSubscriber
import com.facebook.datasource.DataSource
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.common.ResizeOptions
import com.facebook.imagepipeline.image.CloseableImage
import com.facebook.imagepipeline.request.ImageRequest
import com.facebook.imagepipeline.request.ImageRequestBuilder
import com.welvarel.AppUtils
import com.welvarel.controller.amcrest.R
import com.welvarel.data.DiscoveredCamera
import com.welvarel.data.HostPortSecure
import com.welvarel.data.State
import com.welvarel.data.getHostPortSecure
import com.welvarel.data.isOnLocalNetwork
import com.welvarel.io.cameras.CameraParams
import com.welvarel.io.datasource.SupplierDataSource
import com.welvarel.ui.base.list.CameraViewHolder
import com.welvarel.ui.base.list.PlaybackViewHolder as BaseRatingHolder
import com.welvarel.controller.ui.fragments.cameras.cardstate.CameraCardState as CardStateHost
import com.welvarel.video.view.IjkVideoView
import util.log.Logger
import java.io.IOException
import java.util.concurrent.TimeUnit
import rx.Observable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.Emitter
import rx.functions.Action0
import rx.functions.Action1
import rx.functions.Func1

/**
 * Acts as the visitor for card states, so a state object handed this holder can record itself
 * here.
 */
class CameraItemViewHolder(itemView: View) : BaseRatingHolder(itemView),
        View.OnClickListener, CardStateHost.StateVisitor {

    /**
     * Starts as EmptyState and is replaced only through visit; onClick asks it whether the card
     * has its own action.
     */
    var itemHost: CardStateHost = CardStateHost.EmptyState
    override fun visit(state: CardStateHost) { itemHost = state }

    /**
     * Stays null until the first non-null camera is bound; a later null bind leaves it unchanged.
     */
    var discoveredCamera: DiscoveredCamera? = null
        private set
    /**
     * Kept with the camera so a rebind is skipped only when both the camera and its resolved
     * endpoint are unchanged.
     */
    private var hostPortSecure: HostPortSecure? = null

    internal val nameTextView: TextView by bindView(R.id.video_item_name_text)
    internal val subtitleTextView: TextView by bindView(R.id.video_item_subtitle_text)
    internal val connectingText: View by findView(R.id.video_item_connecting_text)
    internal val videoView: IjkVideoView by bindView(R.id.video_item_video_view)
    internal val snapshotImageView: SimpleDraweeView by bindView(R.id.video_item_snapshot_drawee_view)
    internal val placeholderImageView: View by bindView(R.id.video_item_placeholder_image)
    internal val progressBar: View by findView(R.id.video_item_name_loading_progress_bar)
    internal val favouriteButton: ImageButton by bindView(R.id.video_item_favourite_button)
    internal val settingsButton: View by bindView(R.id.video_item_settings_button)

    internal val noConnectionImageView: View by findView(R.id.video_item_no_connection_image)
    internal val noConnectionTextView: View by findView(R.id.video_item_no_connection_text)
    internal val retryTextView: View by findView(R.id.video_item_no_retry_text)
    internal val rebooting2TextView: View by findView(R.id.video_item_rebooting2_text)
    internal val rebootingFailedTextView: View by findView(R.id.video_item_reboot_failed_text)
    internal val testing2TextView: View by findView(R.id.video_item_testing2_text)
    internal val testingRetryTextView: View by findView(R.id.video_item_testing_failed_more_info_text)
    internal val testingFailedTextView: View by findView(R.id.video_item_testing_failed_text)
    internal val cardView: CardView by bindView(R.id.video_card_view)
    internal val configuringTextView: View by findView(R.id.video_item_configuring_text)
    internal val statusView: View by findView(R.id.video_item_status_view)
    private var clickListener: CameraViewHolder.CameraRemoveListener? = null
    private var favouriteListener: CameraViewHolder.CameraDetailsListener? = null
    /**
     * Set by startPlayback and cleared by stopPlayback, so loadSnapshot knows whether to subscribe
     * right away.
     */
    private var resumed: Boolean = false
    /**
     * Built once per bind and kept across stop and start, so playback can resubscribe without
     * rebuilding it.
     */
    private var snapshotObservable: Observable<Unit>? = null
    /**
     * A live subscription here means polling is running, and startPlayback will not add a second
     * one.
     */
    private var snapshotSubscription: Subscription? = null

    init {
        itemView.setOnClickListener(this)
        settingsButton.setOnClickListener(this)

        // Zero fade makes each refreshed snapshot replace the last one at once, with no
        // cross-fade.
        val hierarchy = snapshotImageView.hierarchy
        hierarchy.setFadeDuration(0)
    }

    fun setClickListener(clickListener: CameraViewHolder.CameraRemoveListener?) {
        this.clickListener = clickListener
    }

    fun setFavouriteListener(favouriteListener: CameraViewHolder.CameraDetailsListener?) {
        this.favouriteListener = favouriteListener
    }

    /** Binds a camera, resuming playback if the holder is in the resumed state. */
    fun bindCamera(discoveredCamera: DiscoveredCamera?) {
        // A null camera is ignored, so the card keeps showing whatever was bound before.
        discoveredCamera?.let {
            val onLocalNetwork = discoveredCamera.isOnLocalNetwork()
            val hostPortSecure = discoveredCamera.getHostPortSecure(onLocalNetwork)
            // If the same camera resolves to the same host, port and secure flag, the snapshot is
            // not rebuilt, so a list refresh does not restart polling.
            if (discoveredCamera == this.discoveredCamera && hostPortSecure == this.hostPortSecure) {
                return
            }

            this.discoveredCamera = discoveredCamera
            this.hostPortSecure = hostPortSecure

            setTitleAndSubtitle(discoveredCamera.name, discoveredCamera.location, null)
            // editable is always true here, so the settings button shows and the favourite button
            // is hidden.
            updateFavouriteVisibility(true, false)

            // The endpoint fills in the placeholders of the camera's snapshot URI, together with
            // its credentials.
            val (host, port, secure) = hostPortSecure
            val params = CameraParams.create(discoveredCamera.username, discoveredCamera.password, host, port, secure)
            loadSnapshot(params.expandPlaceholders(discoveredCamera.snapshotUri), onLocalNetwork)
        }
    }

    override fun onClick(v: View) {
        // The settings button opens details; any other click on the card may remove it.
        if (v == settingsButton) {
            favouriteListener?.onCameraDetailsRequested(discoveredCamera)
        } else if (!itemHost.hasAction(this)) {
            clickListener?.onCameraRemoved(discoveredCamera)
        }
    }

    override fun startPlayback() {
        resumed = true

        // Camera states that map to a fixed card state skip snapshot polling altogether; only the
        // remaining states, null included, poll.
        val state = discoveredCamera?.state
        when(state) {
            State.MOTION_ALERTS,
            State.CONFIGURING -> CardStateHost.LoadedState.visit(this)
            State.PORT_CHECKING -> CardStateHost.ConfiguringState.visit(this)
            State.ERROR_PORT_CHECK -> CardStateHost.PortCheckErrorState.visit(this)
            State.ERROR_MOTION_ALERTS,
            State.ERROR_CONFIGURATION -> CardStateHost.ConnectionLostState.visit(this)
            else -> {
                // Subscribes only when a snapshot exists and no subscription is live, so calling
                // startPlayback twice does not start two polling loops.
                if (snapshotObservable != null && (snapshotSubscription == null || snapshotSubscription!!.isUnsubscribed)) {
                    CardStateHost.SnapshotState.LoadingState.visit(this)
                    // Each loaded frame moves the card to the transparent state; errors were
                    // already routed to a card state by doOnError in loadSnapshot and are only
                    // logged here.
                    snapshotSubscription = snapshotObservable?.subscribe({
                        CardStateHost.SnapshotState.TransparentState.visit(this)
                    }, {throwable ->
                        Logger.d("Snapshot Error, %s", throwable.message)
                    })
                }
            }
        }
    }

    override fun stopPlayback() {
        resumed = false
        CardStateHost.EmptyState.visit(this)
        // The observable is kept, so a later startPlayback can subscribe again and get a new data
        // source through doOnSubscribe.
        snapshotSubscription?.unsubscribe()
    }

    private fun loadSnapshot(snapshotUri: String, testPhase: Boolean) {
        // Hide the video view and show the snapshot view
        videoView.visibility = View.GONE
        snapshotImageView.visibility = View.VISIBLE

        // Cancels polling for the previous camera before its observable is replaced.
        snapshotSubscription?.unsubscribe()

        snapshotObservable = buildSnapshotObservable(snapshotUri)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(Action1<Throwable> {
                    // The flag is the local-network result from bindCamera. Only a camera off the
                    // local network whose port-check error was dismissed shows CouldNotConnect;
                    // every other failure shows Failed.
                    if (testPhase || discoveredCamera?.state != State.ERROR_PORT_CHECK_DISMISSED) {
                        CardStateHost.SnapshotState.FailedState.visit(this)
                    } else {
                        CardStateHost.SnapshotState.CouldNotConnectState.visit(this)
                    }
                })

        // While playing, subscribe at once; the earlier unsubscribe lets startPlayback's check
        // pass.
        if (resumed) {
            startPlayback()
        }
    }

    private fun buildSnapshotObservable(snapshotUri: String): Observable<Unit> {
        // Shared by the closures below; created lazily by getDataSource and reset on each
        // subscribe.
        var dataSource: SupplierDataSource<CloseableReference<CloseableImage>>? = null

        val getDataSource: () -> SupplierDataSource<CloseableReference<CloseableImage>> = {
            if (dataSource == null) {
                dataSource = SupplierDataSource()
            }
            dataSource!!
        }

        // The request is sized to the view's current width and height, so it must be built after
        // measuring. Disk cache is off for these repeatedly fetched frames.
        val getRequest: () -> ImageRequest = {
            ImageRequestBuilder.newBuilderWithSource(Uri.parse(snapshotUri))
                    .setResizeOptions(ResizeOptions(snapshotImageView.width, snapshotImageView.height))
                    .setLowestPermittedRequestLevel(ImageRequest.RequestLevel.FULL_FETCH)
                    .disableDiskCache()
                    .build()
        }

        // Points the shared data source at a fresh pipeline supplier. It is used for the first
        // fetch and for every one-second refetch.
        val fetchImage: () -> Unit = {
            val dataSource = getDataSource()
            val supplier = Fresco.getImagePipeline().getDataSourceSupplier(getRequest(), itemView.context, ImageRequest.RequestLevel.FULL_FETCH)
            dataSource.setSupplier(supplier)
        }

        // Runs on every subscribe, so each subscription builds its own data source instead of
        // reusing one from an earlier run.
        val clearDataSource = Action0 {
            dataSource = null
        }

        // Every loaded snapshot is pushed here, which schedules the next fetch
        val retrySubject = rx.subjects.BehaviorSubject.create<Unit>()
        // Wires the view to the data source, listens for results and starts the first fetch. Each
        // result becomes onNext, and each failure becomes onError.
        val loadSnapshotBehavior = Action1<Emitter<Unit>> {
            val dataSource = getDataSource()

            // The drawee controller reads from the same data source that the subscriber below
            // watches.
            snapshotImageView.controller = Fresco.newDraweeControllerBuilder().setDataSourceSupplier(dataSource).build()

            // CallerThreadExecutor runs these callbacks on whichever thread delivers the result.
            dataSource.get().subscribe(object: BaseDataSubscriber<CloseableReference<CloseableImage>>() {
                override fun onNewResultImpl(dataSource: DataSource<CloseableReference<CloseableImage>>) {
                    // A new result can still carry a failure, so it is checked before it counts as
                    // a frame.
                    if (dataSource.hasFailed()) {
                        it.onError(dataSource.getFailureCause())
                    } else {
                        it.onNext(Unit)
                    }
                }

                override fun onFailureImpl(dataSource: DataSource<CloseableReference<CloseableImage>>) {
                    it.onError(IOException("Failed to download image: $snapshotUri", dataSource.getFailureCause()))
                }
            }, com.facebook.common.executors.CallerThreadExecutor.getInstance())

            // The request is sized to the view, so the fetch waits until the view has been measured
            AppUtils.whenMeasured(snapshotImageView, object: AppUtils.MeasureCallback {
                override fun onMeasured(view: View, width: Int, height: Int) {
                    fetchImage()
                }
            })
        }

        // The first source emits one Unit per loaded frame and feeds it to retrySubject. The
        // second waits one second after each frame and refetches. That gives a loop: load, wait 1
        // s, fetch, load again.
        return Observable.merge(
                Observable.create<Unit>(loadSnapshotBehavior, Emitter.BackpressureMode.BUFFER)
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .doOnNext(Action1<Unit> { retrySubject.onNext(it) }),
                retrySubject.delay(1, TimeUnit.SECONDS)
                        .map(Func1 { fetchImage() })
                        .ignoreElements())
                .doOnSubscribe(clearDataSource)
    }

    /**
     * When editable, settings is shown and favourite hidden. Otherwise favourite is shown with its
     * selected or default icon.
     */
    private fun updateFavouriteVisibility(editable: Boolean, favourite: Boolean) {
        if (editable) {
            settingsButton.visibility = View.VISIBLE
            favouriteButton.visibility = View.GONE
        } else if (!editable) {
            settingsButton.visibility = View.GONE
            favouriteButton.visibility = View.VISIBLE
            favouriteButton.setImageResource(if (favourite) R.drawable.ic_favourites_selected else R.drawable.ic_favourites_default)
        }
    }

    private fun setTitleAndSubtitle(name: String?, location: String?, state: String?) {
        nameTextView.setText(name)
        // The builder is shared by every holder, so it is reset before use or text from an earlier
        // card would remain.
        sharedBuilder.setLength(0)
        sharedBuilder.ensureCapacity(BUILDER_CAPACITY)

        // Controls the separator. Location "Garage" with state "Offline" gives "Garage, Offline";
        // a blank location with "Offline" gives just "Offline"; both null or blank give an empty
        // subtitle.
        var added = false
        location?.let {
            if (!it.isBlank()) {
                sharedBuilder.append(it)
                added = true
            }
        }
        state?.let {
            if (!it.isBlank()) {
                if (added) {
                    sharedBuilder.append(", ")
                }

                sharedBuilder.append(it)
            }
        }

        subtitleTextView.setText(sharedBuilder.toString())
    }

    companion object {
        /**
         * One builder in the companion object, reused across all holders to build subtitles.
         */
        private val sharedBuilder = StringBuilder(50)
        private val BUILDER_CAPACITY = 50
    }
}
