package com.welvarel.controller.ui.fragments.cameras

import android.support.v4.view.ViewCompat
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.welvarel.controller.amcrest.R
import com.welvarel.controller.ui.fragments.cameras.cardstate.CameraItemViewHolder
import com.welvarel.controller.ui.fragments.cameras.cardstate.DiscoveredCameraViewHolder
import com.welvarel.data.DiscoveredCamera
import com.welvarel.data.NetworkState
import com.welvarel.discovery.NetworkMonitor
import com.welvarel.ui.base.list.CameraViewHolder
import com.welvarel.ui.base.list.HolderEventListener
import com.welvarel.ui.base.list.PlaybackAdapter
import timber.log.Timber
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1
import rx.subjects.PublishSubject
import java.util.Collections

class DiscoveredCameraAdapter constructor(private val networkStateManager: NetworkMonitor,
                                          private val inlineNotificationManager: InlineNotificationDelegate) : PlaybackAdapter<CameraViewHolder>(), InlineNotificationDelegate.InlineNotificationCallbacks, HolderEventListener
{
    var clickListener: CameraViewHolder.CameraRemoveListener? = null
    var longClickListener: CameraViewHolder.CameraDetailsListener? = null
    var menuListener: CameraViewHolder.CameraSelectionListener? = null
    var actionListener: CameraViewHolder.CameraFavouriteListener? = null
    private var networkSubscription: Subscription? = null
    var cameras: List<DiscoveredCamera> = emptyList()
    val differ: android.support.v7.util.ListUpdateCallback = HeaderOffsetCallback(this, inlineNotificationManager)
    val camerasSubject: PublishSubject<List<DiscoveredCamera>> = PublishSubject.create<List<DiscoveredCamera>>()
    private var dragState = DragState.IDLE

    init
    {
        // Autoplay is enabled as soon as the adapter is built, before any RecyclerView attaches.
        setAutoPlay(true)
    }

    //region Lifecycle

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CameraViewHolder =
            createCameraViewHolder(parent, viewType)

    override fun onBindViewHolder(holder: CameraViewHolder, position: Int)
    {
        bindCameraHolder(holder, position)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView)
    {
        super.onAttachedToRecyclerView(recyclerView)
        // The first network state is skipped. After each later value, the whole item range is refreshed
        // on the main thread. Errors are logged and never rethrown.
        networkSubscription = networkStateManager.observeNetworkState()
            .skip(1)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Action1<NetworkState> { notifyItemRangeChanged(0, getItemCount()) }, NetworkErrorLogger)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView)
    {
        // The subscription is released when the RecyclerView detaches, so network updates stop
        // touching a detached adapter.
        networkSubscription?.unsubscribe()
        super.onDetachedFromRecyclerView(recyclerView)
    }

    /**
     * Creates & returns a view holder of a particular view type. Either an [DiscoveredCameraViewHolder]
     * or a [CameraItemViewHolder] depending on the view type provided.
     *
     * If the item is an inline notification, creates the holder for it using
     * the provided [InlineNotificationDelegate].
     *
     * @param parent The layout parent
     * @param viewType The view type to use. Can be either [InlineNotificationDelegate.getViewType]
     * or the active or inactive camera view type
     *
     * @return A [CameraViewHolder] of the correct view type.
     */
    fun createCameraViewHolder(parent: ViewGroup, viewType: Int): CameraViewHolder =
            if (inlineNotificationManager.supportsViewType(viewType))
            {
                // Notification view types are checked first, so they must not collide with 0 or 1,
                // the camera view types.
                inlineNotificationManager.createViewHolder(parent, viewType)
            }
            else
            {
                when (viewType)
                {
                    // Only the active type gets the video layout. Every other value, including 0,
                    // gets the discovered-camera layout.
                    ACTIVE_VIEW_TYPE -> CameraItemViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.element_video_item, parent, false))
                    else -> DiscoveredCameraViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.element_discovered_camera, parent, false))
                }
            }

    /**
     * Binds the proper data to the given recyclerView viewHolder.
     * If the [inlineNotificationManager] can handle this holder, delegate to it
     * to bind the holder.
     */
    fun bindCameraHolder(holder: CameraViewHolder, position: Int)
    {
        // Notification holders are bound by the delegate and never read from cameras.
        if (inlineNotificationManager.supportsHolder(holder))
        {
            inlineNotificationManager.bindViewHolder(holder)
        }
        else
        {
            when (holder)
            {
                is CameraItemViewHolder ->
                {
                    // When a notification row is shown it sits at position 1, so positions after
                    // it map to camera index position - 1. Position 0 is always the first camera.
                    // Example: with 3 cameras and a notification, adapter position 3 binds
                    // cameras[2].
                    val realPosition = if (hasInlineNotificationRow() && position > 1) position - 1 else position
                    holder.bindCamera(cameras[realPosition])
                    holder.setClickListener(clickListener)
                    holder.setFavouriteListener(longClickListener)
                }
                is DiscoveredCameraViewHolder ->
                {
                    val realPosition = if (hasInlineNotificationRow() && position > 1) position - 1 else position

                    holder.bindCamera(cameras[realPosition])
                    holder.setSetupCameraListener(menuListener)
                    holder.setRemoveCameraListener(actionListener)
                }
            }
        }
    }

    //endregion Lifecycle

    override fun getItemCount(): Int =
            cameras.size.let { if (hasInlineNotificationRow()) it + 1 else it }

    // This maps the same positions as the view-type method. Both must stay consistent with the
    // item count.
    override fun getItemId(position: Int): Long =
            when
            {
                hasInlineNotificationRow() ->
                {
                    when
                    {
                    // the inline notification is the second row,
                    // or the only row when there are no cameras
                        position == INLINE_NOTIFICATION_POSITION || getItemCount() == 1 -> -2L
                        // The id is a stable id. The notification row uses -2 so it cannot clash
                        // with a camera id. This throws if a camera has a null id.
                        position > INLINE_NOTIFICATION_POSITION -> cameras[position - 1].id!!
                        else -> cameras[position].id!!
                    }
                }
                else -> cameras[position].id!!
            }

    // When the notification is the only row because there are no cameras, getItemCount() == 1 sends position
    // 0 to the notification type.
    override fun getItemViewType(position: Int): Int =
            when
            {
                hasInlineNotificationRow() ->
                {
                    when
                    {
                    // the inline notification is the second row,
                    // or the only row when there are no cameras
                        position == INLINE_NOTIFICATION_POSITION || getItemCount() == 1 -> inlineNotificationManager.getViewType()
                        position > INLINE_NOTIFICATION_POSITION -> if (cameras[position - 1].state.activeState()) ACTIVE_VIEW_TYPE else INACTIVE_VIEW_TYPE
                        else -> if (cameras[position].state.activeState()) ACTIVE_VIEW_TYPE else INACTIVE_VIEW_TYPE
                    }
                }
                else -> if (cameras[position].state.activeState()) ACTIVE_VIEW_TYPE else INACTIVE_VIEW_TYPE

            }

    override fun onItemRangeChanged(fromPosition: Int, toPosition: Int)
    {
        // These positions come straight from the adapter. They equal camera indices only because
        // the notification row is hidden while dragging.
        reorderCameras(fromPosition, toPosition)
        notifyItemMoved(fromPosition, toPosition)
    }

    override fun onHolderBound(viewHolder: RecyclerView.ViewHolder)
    {
        // Setting DRAG hides the notification row from the count and index mapping, so adapter
        // positions match camera indices while items move. The removal notice on the next line
        // must follow this change so the item count is already one smaller.
        dragState = DragState.DRAG

        if (inlineNotificationManager.updateVisibility()) notifyItemRemoved(INLINE_NOTIFICATION_POSITION)

        viewHolder.itemView?.let { animateDragStart(it) }
    }

    override fun onHolderUnbound(viewHolder: RecyclerView.ViewHolder?)
    {
        // The state returns to IDLE before the insertion notice, so the count already includes the
        // notification row again when position 1 is reinserted.
        dragState = DragState.IDLE

        if (inlineNotificationManager.updateVisibility()) notifyItemInserted(INLINE_NOTIFICATION_POSITION)

        viewHolder?.itemView?.let { animateDragEnd(it) }

        // Observers receive the reordered list only once, when the drag ends, not on every swap.
        publishCameras()
    }

    //region Public methods

    /**
     * Gets the actual adapter index of the given camera id. This takes into account
     * any inline notification being shown. If the camera does not exist, the first index is returned.
     */
    fun indexOfCamera(cameraId: String): Int =
            0.run()
            {
                val position = cameras.indexOfFirst { it.cameraId == cameraId }
                when
                {
                    // An unknown id falls back to position 0 instead of -1.
                    position < 0 -> 0
                    // Camera index 0 stays at position 0. Later cameras shift down by one past the
                    // notification row. Example: index 2 becomes position 3.
                    position >= 1 && hasInlineNotificationRow() -> position + 1
                    else -> position
                }
            }

    //endregion Public methods

    //region Private methods


    /**
     * Publishes any changes to the camera list to any observers
     */
    private fun publishCameras()
    {
        camerasSubject.onNext(cameras)
    }

    //endregion Private methods

    //region Inline Notification

    /**
     * Notifies that the current inline row was displayed.
     */
    override fun onInlineShown()
    {
        // Shown and hidden map to an insertion and a removal at the fixed position 1.
        notifyItemInserted(INLINE_NOTIFICATION_POSITION)
    }


    /**
     * Notifies that the current inline row was hidden.
     */
    override fun onInlineHidden()
    {
        notifyItemRemoved(INLINE_NOTIFICATION_POSITION)
    }

    /**
     * Notifies that the current inline row changed.
     */
    override fun onInlineChanged() = notifyItemChanged(INLINE_NOTIFICATION_POSITION)

    // An empty camera list reports disabled to the notification delegate.
    override fun isDisabled(): Boolean = cameras.isEmpty()

    //endregion Inline Notification

    //region Private Helpers

    /**
     * Returns true if there is currently an inline notification row
     * In order to display an inline notification,
     * - the [InlineNotificationDelegate] must have one or more notifications provided
     * - no item may be being dragged
     */
    private fun hasInlineNotificationRow(): Boolean =
            dragState == DragState.IDLE && inlineNotificationManager.updateVisibility()

    /**
     * Swaps the cameras in the given positions and renumbers all camera positions starting from 1
     *
     * @param position1 Index of the first camera
     * @param position2 Index of the second camera
     */
    private fun reorderCameras(position1: Int, position2: Int)
    {
        // This builds a new list, so cameras is replaced rather than mutated. Every camera is
        // copied with a 1-based position, so swapping indices 0 and 2 in [A,B,C] gives C=1, B=2,
        // A=3.
        cameras.toMutableList()
            .apply()
            {
                Collections.swap(this, position1, position2)
            }
            .mapIndexed { index, camera -> camera.copy(userOrder = index + 1) }
            .also { cameras = it }
    }

    //endregion Private Helpers

    //region Private Classes

    private object NetworkErrorLogger : Action1<Throwable>
    {
        override fun call(error: Throwable)
        {
            Timber.e(error, "Error listening to network state")
        }
    }

    //endregion Private Classes

    //region Animations

    private fun animateDragStart(view: View)
    {
        ViewCompat.animate(view)
            .scaleX(1.05f)
            .scaleY(1.05f)
            .translationZ(view.context.resources.getDimension(R.dimen.space_medium))
            .start()
    }

    private fun animateDragEnd(view: View)
    {
        ViewCompat.animate(view)
            .scaleX(1f)
            .scaleY(1f)
            .translationZ(0f)
            .setInterpolator(android.support.v4.view.animation.FastOutSlowInInterpolator())
            .start()
    }

    enum class DragState
    {
        IDLE, DRAG
    }

    //endregion

    companion object
    {
        // adapter position of the inline notification row
        private const val INLINE_NOTIFICATION_POSITION = 1

        // These values double as the camera view types passed to createCameraViewHolder.
        private const val INACTIVE_VIEW_TYPE = 0
        private const val ACTIVE_VIEW_TYPE = 1
    }
}
