/*
 * Reads return Observables of whole camera lists. Every write (add, edit, favourite toggle,
 * delete) returns a Completable, which reports only success or failure and carries no result
 * value.
 */
package com.welvarel.io.managers

import com.welvarel.data.WorldCamera
import rx.Completable
import rx.Observable

/**
 * The shared (world) cameras and the user's favourites among them.
 */
interface WorldCameraManager {

    fun getWorldCameras(): Observable<List<WorldCamera>>

    fun getFavoriteCameras(): Observable<List<WorldCamera>>

    fun addCamera(name: String, location: String, streamUri: String, shared: Boolean): Completable

    fun updateCamera(cameraId: String, newName: String, newLocation: String, newStreamUri: String): Completable

    fun setFavorite(camera: WorldCamera, favorite: Boolean): Completable

    fun deleteCamera(cameraId: String): Completable
}
