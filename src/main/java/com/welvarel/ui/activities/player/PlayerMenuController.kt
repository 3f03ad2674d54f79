/*
 * Drives the video player's toolbar menu for one camera: cameras the current user does not own get
 * a favourite toggle, and owned cameras get a settings entry. A favourite tap flips the flag.
 * Removing asks for confirmation first; the value is then saved through the camera manager on an
 * IO thread, and the result is handled on the main thread. The camera field holds the last saved
 * state, and the icon is redrawn from it once the save ends, so a failed save leaves the icon
 * unchanged.
 */
package com.welvarel.ui.activities.player

import android.support.v7.app.AlertDialog
import android.support.v7.widget.Toolbar
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import com.welvarel.R
import com.welvarel.data.WorldCamera
import com.welvarel.io.managers.WorldCameraManager
import com.welvarel.ui.activities.ActivityNavigator
import com.welvarel.ui.activities.ToolbarController
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class PlayerMenuController(
        toolbarController: ToolbarController,
        private val navigationController: ActivityNavigator,
        private val cameraDataManager: WorldCameraManager,
        private var camera: WorldCamera
) : VideoPlayerOverlayController(toolbarController), Toolbar.OnMenuItemClickListener, View.OnSystemUiVisibilityChangeListener {

    /**
     * Set by updateOverlay; until then, or if the menu has no favourite item, icon updates are
     * skipped.
     */
    private var favouriteMenuItem: MenuItem? = null

    override fun updateOverlay() {
        with(toolbarController) {
            inflateMenu(R.menu.player_menu)
            favouriteMenuItem = findMenuItem(R.id.action_favourite)
            val menuSettings = findMenuItem(R.id.action_settings)
            // Owned cameras show settings and hide favourite; other cameras do the reverse.
            val isOwnedCamera = camera.isOwnedByCurrentUser
            favouriteMenuItem?.isVisible = !isOwnedCamera
            menuSettings.isVisible = isOwnedCamera
            animateControls(camera.favourite)
        }
    }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_favourite -> {
                // Passes the flipped value: on a camera that is already a favourite this opens the
                // removal dialog, on any other it saves at once.
                updateFavourite(camera, !camera.favourite)
                return true
            }
            R.id.action_settings -> {
                navigationController.openPublicCameraSettings(camera)
                return true
            }
        }
        // Unhandled item ids return false so the click is reported as not consumed.
        return false
    }

    private fun animateControls(favourite: Boolean) {
        favouriteMenuItem?.setIcon(if (favourite) R.drawable.ic_favourites_selected else R.drawable.ic_favourites_hollow)
    }

    // Removing a favourite asks for confirmation first; adding one is saved right away.
    private fun updateFavourite(worldCamera: WorldCamera, favourite: Boolean) {
        if (!favourite) {
            AlertDialog.Builder(decorView.context)
                    .setTitle(R.string.favourites_remove_favourite_title)
                    .setMessage(R.string.favourites_remove_favourite_message)
                    .setNegativeButton(R.string.favourites_remove_favourite_no, null)
                    .setPositiveButton(R.string.favourites_remove_favourite_yes) { _, _ -> saveFavourite(worldCamera, false) }
                    .show()
        } else {
            saveFavourite(worldCamera, true)
        }
    }

    private fun saveFavourite(worldCamera: WorldCamera, favourite: Boolean) {
        cameraDataManager.setFavorite(worldCamera, favourite)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate {
                    // Runs after both success and failure and reads the camera field, so on error,
                    // where camera is untouched, the icon shows the previous state.
                    animateControls(camera.favourite)
                }
                .subscribe({
                    // Only reached on success; the next toggle then starts from this saved value.
                    camera = worldCamera.copy(favourite = favourite)
                }, {
                    timber.log.Timber.e(it, "Failed Adding Camera to Favourites")
                    Toast.makeText(decorView.context, R.string.video_player_failed_to_favourite_toast, Toast.LENGTH_SHORT).show()
                })
    }
}
