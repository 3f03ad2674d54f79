/*
 * Drives each camera card's look and tap handling through a fixed set of singleton states. A
 * caller picks a state and calls visit on it. visit hides every optional view and restores the
 * default background, lets the state show its own views, then hands the state back to the holder
 * through StateVisitor. Taps go through hasAction, where error states start retries, dialogs or
 * playback. The two async paths save a new camera state through the event manager on the io
 * scheduler, then visit LoadedState or EmptyState on the main thread.
 */
package com.welvarel.controller.ui.fragments.cameras.cardstate

import android.support.v4.content.ContextCompat
import android.view.View
import com.welvarel.controller.amcrest.R
import com.welvarel.data.State
import com.welvarel.io.cameras.ConfigureCameraQueue
import com.welvarel.AppHelpersKt.getViewUtils
import com.welvarel.ui.AlertDialogExt.showAlertDialog
import com.welvarel.ui.activities.ActivityNavigator
import timber.log.Timber
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * Every state is an object, so states compare by identity and hold no per-card data; everything
 * card-specific is read from the holder passed in.
 */
sealed class CameraCardState {

	object EmptyState : CameraCardState() {
		override fun applyState(itemView: CameraItemViewHolder) {
			// no-op
		}
	}

	object ConfiguringState : CameraCardState() {
		override fun applyState(itemView: CameraItemViewHolder) {
			// The cast picks the String overload of setImageURI, since a bare null could not
			// choose between overloads; it clears any snapshot left from an earlier state.
			itemView.snapshotImageView.setImageURI(null as String?)
			itemView.noConnectionImageView.visibility = View.VISIBLE
			itemView.configuringTextView.visibility = View.VISIBLE
			itemView.statusView.visibility = View.VISIBLE
		}
		/**
		 * ConfiguringState and LoadedState claim the tap without doing anything, so taps while
		 * configuring or rebooting count as handled but have no effect.
		 */
		override fun hasAction(itemView: CameraItemViewHolder): Boolean {
			return true
		}
	}

	object ConnectionLostState : CameraCardState() {
		override fun applyState(itemView: CameraItemViewHolder) {
			itemView.snapshotImageView.setImageURI(null as String?)
			itemView.nameTextView.apply {
				visibility = View.VISIBLE
				alpha = 0.6f
			}
			itemView.subtitleTextView.apply {
				visibility = View.VISIBLE
				alpha = 0.6f
			}

			itemView.noConnectionImageView.visibility = View.VISIBLE

			itemView.rebootingFailedTextView.visibility = View.VISIBLE
			itemView.retryTextView.visibility = View.VISIBLE
			val color = ContextCompat.getColor(itemView.itemView.context, R.color.card_background_no_connection)
			itemView.cardView.setCardBackgroundColor(color)
		}

		override fun hasAction(itemView: CameraItemViewHolder): Boolean {
			// Saves a copy of the camera with its state advanced by next(). For each camera the
			// update emits, a configure task is queued by cameraId, and only then does the card
			// switch to LoadedState on the main thread. A failure is only logged, so the card
			// stays in this state. With no discovered camera nothing is sent, yet true is still
			// returned.
			itemView.discoveredCamera?.let { camera ->
				val updateCamera = camera.copy(state = camera.state.next())
				getViewUtils().getEventManager().updateDiscoveredCamera(updateCamera)
					.doOnNext { cam -> getViewUtils().getCameraRepository().enqueue(ConfigureCameraQueue.ConfigureCameraTask(cam.cameraId)) }
					.subscribeOn(Schedulers.io())
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe(
						{ LoadedState.visit(itemView) },
						{ error -> Timber.e(error, "Failed to retry camera configuration") })
			}
			return true
		}
	}

	object PortCheckErrorState : CameraCardState() {
		override fun applyState(itemView: CameraItemViewHolder) {
			itemView.snapshotImageView.setImageURI(null as String?)
			itemView.nameTextView.apply {
				visibility = View.VISIBLE
				alpha = 0.6f
			}
			itemView.subtitleTextView.apply {
				visibility = View.VISIBLE
				alpha = 0.6f
			}

			itemView.noConnectionImageView.visibility = View.VISIBLE

			itemView.testingFailedTextView.visibility = View.VISIBLE
			itemView.testingRetryTextView.visibility = View.VISIBLE
			val color = ContextCompat.getColor(itemView.itemView.context, R.color.card_background_no_connection)
			itemView.cardView.setCardBackgroundColor(color)
		}

		override fun hasAction(itemView: CameraItemViewHolder): Boolean {
			// OK dismisses the error. The help button opens the UPnP help screen and then
			// dismisses with fromHelp set, so analytics can tell which button was used.
			itemView.discoveredCamera?.let { camera ->
				showAlertDialog(
					itemView.itemView,
					R.string.camera_item_external_failed_title,
					R.string.camera_item_external_failed_message,
					android.R.string.ok,
					{ dismissPortCheckError(itemView) },
					R.string.camera_item_external_failed_help_btn,
					{
						ActivityNavigator.intents.openUpnpHelp(itemView.itemView.context)
						dismissPortCheckError(itemView, fromHelp = true)
					}, null, null, null, null
				)
			}
			return true
		}

		/**
		 * Saves the camera as ERROR_PORT_CHECK_DISMISSED; once that succeeds, the card moves to
		 * EmptyState, which shows only what visit's reset leaves.
		 */
		fun dismissPortCheckError(itemView: CameraItemViewHolder, fromHelp: Boolean = false) {
			itemView.discoveredCamera?.let { camera ->
				val updated = camera.copy(state = State.ERROR_PORT_CHECK_DISMISSED)
				getViewUtils().getEventManager().updateDiscoveredCamera(updated)
					.subscribeOn(Schedulers.io())
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe(
						{ EmptyState.visit(itemView) },
						{ error -> Timber.e(error, "Failed to dismiss Port Check Error") })

				// This report is sent right after subscribing, without waiting for the update, so
				// it goes out even if saving the dismissed state fails. RTSP port presence is sent
				// as a boolean rather than the port itself.
				getViewUtils().getAnalytics().reportPortCheckError(
					camera.cameraManufacturer,
					camera.cameraModel,
					camera.cameraVersion,
					camera.portRtsp != null,
					camera.isUPnPEnabled,
					camera.location,
					camera.name,
					fromHelp)
			}
		}
	}

	/**
	 * The four nested states extend CameraCardState directly, not SnapshotState, so SnapshotState
	 * only groups their names and an is-SnapshotState check matches none of them.
	 */
	abstract class SnapshotState : CameraCardState() {
		object LoadingState : CameraCardState() {
			override fun applyState(itemView: CameraItemViewHolder) {
				itemView.snapshotImageView.setImageURI(null as String?)
				itemView.statusView.visibility = View.VISIBLE
				itemView.connectingText.visibility = View.VISIBLE
				itemView.testing2TextView.visibility = View.VISIBLE
			}
		}

		object CouldNotConnectState : CameraCardState() {
			override fun applyState(itemView: CameraItemViewHolder) {
				itemView.snapshotImageView.setImageURI(null as String?)

				itemView.nameTextView.apply {
					visibility = View.VISIBLE
					alpha = 0.6f
				}
				itemView.subtitleTextView.apply {
					visibility = View.VISIBLE
					alpha = 0.6f
				}

				itemView.noConnectionImageView.visibility = View.VISIBLE
				itemView.noConnectionTextView.visibility = View.VISIBLE
				itemView.testingRetryTextView.visibility = View.VISIBLE

				val color = ContextCompat.getColor(itemView.itemView.context, R.color.card_background_no_connection)
				itemView.cardView.setCardBackgroundColor(color)
			}

			override fun hasAction(itemView: CameraItemViewHolder): Boolean {
				// Retry restarts playback on the holder. Help only opens the UPnP help screen and,
				// unlike the port-check dialog, leaves the card's state unchanged.
				itemView.discoveredCamera?.let { camera ->
					showAlertDialog(itemView.itemView,
						R.string.camera_item_could_not_connect_dismissed_title,
						R.string.camera_item_could_not_connect_dismissed_message,
						R.string.camera_item_could_not_connect_dismissed_retry_btn,
						{ itemView.startPlayback() },
						R.string.camera_item_external_failed_help_btn,
						{
							ActivityNavigator.intents.openUpnpHelp(itemView.itemView.context)
						}, null, null, null, null)
				}
				return true
			}
		}

		object FailedState : CameraCardState() {
			override fun applyState(itemView: CameraItemViewHolder) {
				itemView.snapshotImageView.setImageURI(null as String?)

				itemView.nameTextView.apply {
					visibility = View.VISIBLE
					alpha = 0.6f
				}
				itemView.subtitleTextView.apply {
					visibility = View.VISIBLE
					alpha = 0.6f
				}

				itemView.noConnectionImageView.visibility = View.VISIBLE

				itemView.noConnectionTextView.visibility = View.VISIBLE

				itemView.retryTextView.visibility = View.VISIBLE
				val color = ContextCompat.getColor(itemView.itemView.context, R.color.card_background_no_connection)
				itemView.cardView.setCardBackgroundColor(color)
			}

			/**
			 * Unlike CouldNotConnectState, a tap here retries playback at once, without a dialog.
			 */
			override fun hasAction(itemView: CameraItemViewHolder): Boolean {
				itemView.startPlayback()
				return true
			}
		}

		object TransparentState : CameraCardState() {
			/**
			 * This state does not clear the snapshot, so an image already shown stays visible.
			 * Alpha is set back to 1.0 because visit does not reset it, and the error states leave
			 * name and subtitle dimmed at 0.6.
			 */
			override fun applyState(itemView: CameraItemViewHolder) {
				itemView.nameTextView.apply {
					visibility = View.VISIBLE
					alpha = 1.0f
				}
				itemView.subtitleTextView.apply {
					visibility = View.VISIBLE
					alpha = 1.0f
				}

				val color = ContextCompat.getColor(itemView.itemView.context, android.R.color.transparent)
				itemView.cardView.setCardBackgroundColor(color)
			}
		}
	}

	object LoadedState : CameraCardState() {
		override fun applyState(itemView: CameraItemViewHolder) {
			itemView.snapshotImageView.setImageURI(null as String?)
			itemView.noConnectionImageView.visibility = View.VISIBLE
			itemView.rebooting2TextView.visibility = View.VISIBLE
			itemView.statusView.visibility = View.VISIBLE
		}

		override fun hasAction(itemView: CameraItemViewHolder): Boolean {
			return true
		}
	}

	/**
	 * The reset must come before applyState. The holder may still show views from its previous
	 * state, and each state only turns its own views on. Alpha and the snapshot image are not
	 * reset here, so states that care set them themselves.
	 */
	fun visit(itemView: CameraItemViewHolder) {
		itemView.connectingText.visibility = View.GONE
		itemView.statusView.visibility = View.GONE
		itemView.nameTextView.visibility = View.GONE
		itemView.subtitleTextView.visibility = View.GONE
		itemView.rebooting2TextView.visibility = View.GONE
		itemView.rebootingFailedTextView.visibility = View.GONE
		itemView.testing2TextView.visibility = View.GONE
		itemView.noConnectionImageView.visibility = View.GONE
		itemView.noConnectionTextView.visibility = View.GONE
		itemView.retryTextView.visibility = View.GONE
		val color = ContextCompat.getColor(itemView.itemView.context, R.color.card_background)
		itemView.cardView.setCardBackgroundColor(color)
		itemView.testingRetryTextView.visibility = View.GONE
		itemView.configuringTextView.visibility = View.GONE
		itemView.testingFailedTextView.visibility = View.GONE

		applyState(itemView)
		// Runs last so the holder learns of the new state only after its views match it.
		accept(itemView)
	}

	// Tells the holder which state it has just been bound to
	private fun accept(visitor: StateVisitor) {
		visitor.visit(this)
	}

	protected abstract fun applyState(itemView: CameraItemViewHolder)
	/**
	 * The overrides perform their action and return true; states that keep this default ignore the
	 * tap and report it as unhandled.
	 */
	open fun hasAction(itemView: CameraItemViewHolder) = false

	/**
	 * CameraItemViewHolder implements this, since visit passes the holder to accept as a
	 * StateVisitor.
	 */
	interface StateVisitor {
		fun visit(state: CameraCardState)
	}
}
