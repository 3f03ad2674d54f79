/*
 * Stores and reads discovered cameras and their notification channels through the Database wrapper
 * as RxJava streams. Reads build SQL with buildQuery, run it on databaseManager, cut the stream to
 * its first snapshot when isDistinct is false, and turn cursor rows into objects with the small
 * mapper objects of this package. Feature lookups take a camera from the table, fetch its
 * stream-URL and device-features scripts through the lazily obtained CameraScriptFinder, zip them,
 * and may write back an upgraded motion-detection state. Writes match rows by camera_id, _id or
 * owlr_camera_id.
 */
package com.welvarel.io.managers

import dagger.Lazy
import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import com.welvarel.data.DiscoveredCamera
import com.welvarel.data.MDState
import com.welvarel.data.NotificationChannel
import com.welvarel.data.State
import com.welvarel.data.Type
import com.welvarel.io.buildQuery
import com.welvarel.io.cameras.CameraScriptFinder
import com.welvarel.io.db.Database
import com.squareup.sqlbrite.SqlBrite
import rx.Completable
import rx.Observable

class DiscoveredCameraRepository constructor(
        private val databaseManager: Database,
        private val cameraScriptFinder: Lazy<CameraScriptFinder>
) : CameraServiceApi {

  /**
   * No where clause, so every row of each snapshot is emitted as a camera; isDistinct false takes
   * only the first snapshot, otherwise later snapshots keep flowing.
   */
  override fun getFirstDiscoveredCamera(isDistinct: Boolean): Observable<DiscoveredCamera> {
    val query = buildQuery(table = "discovered_camera")

    return databaseManager.query(
            false,
            "discovered_camera",
            query)
        .let { if (!isDistinct) it.first() else it }
        .flatMap(CursorToCameraSingleMapper::mapCursorToCameraSingle)
  }

  override fun getCameraAndFeatures(id: Long,
                                    isDistinct: Boolean): Observable<CameraServiceApi.CameraAndFeaturesResult> {

    // The finder is obtained only once a camera arrives; zip emits features only after both
    // scripts have produced a value, and an error from either fails the pair.
    val discoveredCameraToFeatures: (DiscoveredCamera) -> Observable<CameraServiceApi.CameraFeatures>
    = { discoveredCamera: DiscoveredCamera ->
      val finder = cameraScriptFinder.get()
      val streamUrlScript: Observable<String>
      = CameraScriptInvoker.invokeScript(finder, "getMjpegUrl",
                                         discoveredCamera)

      val deviceFeaturesScript: Observable<String>
      = CameraScriptInvoker.invokeScript(finder,
                                         "getDeviceFeatures", discoveredCamera)

      Observable.zip(streamUrlScript, deviceFeaturesScript, StreamFeaturesZipper::zip)
    }

    val foundCamera: Observable<DiscoveredCamera> = findDiscoveredCameraByOwlrId(id, isDistinct)

    // The two-argument flatMap pairs each found camera with every features value its lambda emits.
    val cameraAndFeature: Observable<CameraServiceApi.CameraAndFeaturesResult>
        = foundCamera.flatMap(discoveredCameraToFeatures, CameraWithFeaturesCombiner::combineCameraWithFeatures)

    // Cameras reporting both SMTP and MD features get motion detection marked as available
    return cameraAndFeature.flatMap { result ->
      if (result.discoveredCamera.motionDetectionState == MDState.UNKNOWN
              && result.camerasFeatures.features.split(',').containsAll(listOf("SMTP", "MD"))) {
        // Example: state UNKNOWN with features "SMTP,MD,PTZ" splits into [SMTP, MD, PTZ], which
        // holds both, so the row is rewritten as AVAILABLE and the result rebuilt from the updated
        // camera; "SMTP, MD" would not match, since entries are not trimmed.
        updateDiscoveredCamera(result.discoveredCamera.copy(motionDetectionState = MDState.AVAILABLE))
            .map { newCamera: DiscoveredCamera ->
              CameraWithFeaturesCombiner.combineCameraWithFeatures(
                      newCamera,
                      result.camerasFeatures)
            }
      } else {
        // Any other state or feature set passes through with no database write.
        Observable.just(result)
      }
    }
  }

  override fun getDiscoveredCameraWithFeatures(discoveredCameraId: String,
                                               isDistinct: Boolean): Observable<CameraServiceApi.CameraAndFeaturesResult> {

    // Same script pair as getCameraAndFeatures, but the camera is found by its string camera_id.
    val discoveredCameraToFeatures: (DiscoveredCamera) -> Observable<CameraServiceApi.CameraFeatures>
    = { discoveredCamera: DiscoveredCamera ->
      val finder = cameraScriptFinder.get()
      val streamUrlScript: Observable<String>
      = CameraScriptQuery.queryScript(finder, "getMjpegUrl",
                                      discoveredCamera)

      val deviceFeaturesScript: Observable<String>
      = CameraScriptQuery.queryScript(finder, "getDeviceFeatures",
                                      discoveredCamera)

      Observable.zip(streamUrlScript, deviceFeaturesScript,
                   StreamFeaturesZipperLocal::zip)
    }

    val foundCamera: Observable<DiscoveredCamera> = getDiscoveredCamera(discoveredCameraId,
                                                                        isDistinct)

    val cameraAndFeature: Observable<CameraServiceApi.CameraAndFeaturesResult>
        = foundCamera.flatMap(discoveredCameraToFeatures, CameraFeaturesJoiner::joinCameraWithFeatures)

    // Cameras reporting both SMTP and MD features get motion detection marked as available
    return cameraAndFeature.flatMap { result ->
      if (result.discoveredCamera.motionDetectionState == MDState.UNKNOWN
              && result.camerasFeatures.features.split(',').containsAll(listOf("SMTP", "MD"))) {
        // Same UNKNOWN-to-AVAILABLE rule, re-joining the updated camera with the unchanged
        // features.
        updateDiscoveredCamera(result.discoveredCamera.copy(motionDetectionState = MDState.AVAILABLE))
            .map { newCamera: DiscoveredCamera ->
              CameraFeaturesJoiner.joinCameraWithFeatures(
                      newCamera,
                      result.camerasFeatures)
            }
      } else {
        Observable.just(result)
      }
    }
  }

  override fun updateSnapshotUri(discoveredCameraId: String): Completable {
    // Finds the row by camera_id, fetches its snapshot-URL script, and writes the ContentValues
    // from SnapshotUrlMapper back; a failing script becomes an empty string, so the update still
    // runs instead of the Completable erroring.
    return getDiscoveredCamera(discoveredCameraId)
        .flatMap { discoveredCamera: DiscoveredCamera ->
          cameraScriptFinder.get()
              .findScript("getSnapshotUrl",
                          discoveredCamera.cameraManufacturer,
                          discoveredCamera.cameraModel,
                          discoveredCamera.cameraVersion)
              .onErrorResumeNext(Observable.just(""))
              .map(SnapshotUrlMapper)
        }
        .flatMap { contentValues: ContentValues ->
          databaseManager.update(
                  "discovered_camera",
                  contentValues,
                  "camera_id = ?",
                  discoveredCameraId)
        }
        .toCompletable()
  }

  /**
   * Matches camera_id, the string identifier, not the numeric _id that saveUserOrder uses.
   */
  override fun removeDiscoveredCamera(discoveredId: String): Completable {
    // Removes the row outright, unlike updateSnapshotUri, which only updates it.
    return databaseManager.delete(
            "discovered_camera",
            "camera_id = ?",
            discoveredId)
        .toCompletable()
  }

  /**
   * Writes the mirror and flip flags and emits the number of rows updated.
   */
  override fun updateMirrorFlip(cameraId: String, isMirrored: Boolean,
                                      isFlipped: Boolean): Observable<Int> {
    // Only these two columns are written; the row's other columns keep their values.
    val contentValues: ContentValues = ContentValues().apply {
      put("camera_mirrored", isMirrored)
      put("camera_flipped", isFlipped)
    }
    return databaseManager.update(
            "discovered_camera",
            contentValues,
            "camera_id = ?",
            cameraId)
  }

  /**
   * Writes a new IP address and emits the number of rows updated.
   */
  override fun updateIpAddress(cameraId: String,
                                                newIPAddress: String): Observable<Int> {
    val cv = ContentValues().apply {
      put("camera_ip_address", newIPAddress)
    }
    return databaseManager.update(
            "discovered_camera",
            cv,
            "camera_id = ?",
            cameraId)
  }

  override fun getDiscoveredCameras(isDistinct: Boolean): Observable<List<DiscoveredCamera>> {
    // Keeps automatic cameras in any state and manual cameras not yet ADDED. Ordering example: an
    // ADDED camera sorts ahead of a non-added one through the CASE key 0 vs 1; within a group
    // lower user_order comes first, ties going to the newest created_at.
    val query = buildQuery(table = "discovered_camera",
                           whereClause = "( type == " +
            "'${Type.MANUAL.name}' AND " +
            "state != '${State.ADDED.name}')  OR type == " +
            "'${Type.AUTOMATIC.name}'",
                           orderBy = """
                         CASE state
                           WHEN '${State.ADDED.name}' THEN 0
                           ELSE 1
                         END ASC,
                         user_order,
                         created_at DESC
                        """ /* Added cameras at the top */)
    // Each snapshot becomes one list through CameraListMapper.
    return databaseManager.query(
            true, "discovered_camera", query)
        .compose(ConditionalDistinctTransformer(isDistinct))
        .flatMap(CameraListMapper)
  }

  /**
   * Writes each camera's userOrder to its row by numeric _id; an error in any update fails the
   * Completable, and an empty list completes without touching the database.
   */
  override fun saveUserOrder(cameras: List<DiscoveredCamera>): Completable {
    return Observable.from(cameras)
        .flatMap { cam ->
          val contentValues = ContentValues().apply {
            put("user_order", cam.userOrder)
          }
          databaseManager.update("discovered_camera",
                                 contentValues,
                                 "_id = ?",
                                 cam.id.toString())
        }
        .toCompletable()
  }

  override fun getDiscoveredCamera(discoveredCameraId: String,
                                   isDistinct: Boolean): Observable<DiscoveredCamera> {
    // Distinct, limit 1 and FirstCameraMapper give at most one camera per snapshot; an unknown
    // camera_id emits nothing for that snapshot.
    val query = buildQuery(distinct = true,
            table = "discovered_camera",
            whereClause = "camera_id = ?",
            limit = "1")

    return databaseManager.query(
            false, "discovered_camera", query,
            discoveredCameraId)
        .compose(ConditionalDistinctTransformer(isDistinct))
        .flatMap(FirstCameraMapper::mapCursorToFirstCamera)
  }

  override fun findDiscoveredCameraByOwlrId(id: Long,
                                            isDistinct: Boolean): Observable<DiscoveredCamera> {
    // The Long id is bound as its decimal string; limit 1 keeps each snapshot to one row.
    val query = buildQuery(table = "discovered_camera", whereClause = "owlr_camera_id = ?",
                           limit = "1")
    val cameraQuery: Observable<SqlBrite.Query> = databaseManager.query(
            false, "discovered_camera", query, id.toString())
    return cameraQuery.let { if (!isDistinct) it.first() else it }
        .flatMap(CursorToCameraMapper::mapCursorToCamera)

  }

  override fun saveUpnpSettings(
          cameraId: String, upnpEnabled: Boolean,
          upnpHttpPort: String?, upnpRtspPort: String?,
          upnpHttpsPort: String?): Completable {

    // A null port is not put, so that column keeps its stored value instead of being cleared; e.g.
    // only upnpHttpPort "8080" writes is_upnp_enabled and port_new.
    val contentValues = ContentValues(4).apply {
      put("is_upnp_enabled", upnpEnabled)
      upnpHttpPort?.let { put("port_new", it) }
      upnpRtspPort?.let { put("port_rtsp_new", it) }
      upnpHttpsPort?.let { put("port_https_new", it) }
    }


    return databaseManager.update(
            "discovered_camera",
            contentValues,
            "camera_id = ?",
            cameraId)
        .toCompletable()
  }

  override fun findNotificationChannels(cameraId: Long, deviceFeatures: String?,
                                        isDistinct: Boolean): Observable<List<NotificationChannel>> {

    // With deviceFeatures the channel type must also equal it; the branches below bind two or one
    // arguments to match the placeholders.
    val query = buildQuery(
            table = "notification",
            whereClause = if (deviceFeatures != null)
              "owlr_camera_id = ?" +
                      " AND type = ?"
            else "owlr_camera_id = ?")

    val something: Observable<SqlBrite.Query> = let {
      if (deviceFeatures != null) {
        databaseManager.query(
                false,
                "notification",
                query,
                *arrayOf(cameraId.toString(), deviceFeatures))

      } else {
        databaseManager.query(
                false,
                "notification",
                query,
                cameraId.toString())

      }
    }

    // One list per snapshot, empty when no channel matches.
    return something.let { if (!isDistinct) it.first() else it }
        .flatMap(CursorToChannelListMapper::mapCursorToChannelList)
  }

  override fun update(notificationChannel: NotificationChannel): Observable<NotificationChannel> {

    val id = notificationChannel.id

    val contentValues = notificationChannel.contentValues()

    // Rewrites the channel's row by its _id; the update's result goes to ReturnNewChannel to
    // produce the emitted channel.
    return databaseManager.update(
            "notification",
            contentValues,
            "_id = ?", id.toString())
        .map(ReturnNewChannel(notificationChannel))
  }

  override fun insertOrReplaceCamera(newCamera: DiscoveredCamera): Observable<DiscoveredCamera> {
    // CONFLICT_REPLACE lets SQLite delete a row clashing on a unique constraint and insert this
    // one, so re-saving a known camera does not fail.
    return databaseManager.insert(
            "discovered_camera",
            newCamera.contentValues(),
            SQLiteDatabase.CONFLICT_REPLACE)
        .map(CameraWithIdMapper(newCamera))
  }

  /**
   * Overwrites the camera's content values on the row with its camera_id; both feature lookups use
   * it to store the AVAILABLE motion state.
   */
  override fun updateDiscoveredCamera(newCamera: DiscoveredCamera): Observable<DiscoveredCamera> {
    return databaseManager.update(
            "discovered_camera",
            newCamera.contentValues(),
            "camera_id = ?",
            newCamera.cameraId)
        .map(ReturnNewCamera(newCamera))
  }

  /**
   * Same replace-on-conflict insert as insertOrReplaceCamera, for the notification table.
   */
  override fun insertOrReplaceNotificationChannel(newNotificationChannel: NotificationChannel): Observable<NotificationChannel> {
    return databaseManager.insert(
            "notification",
            newNotificationChannel.contentValues(),
            SQLiteDatabase.CONFLICT_REPLACE)
        .map(ReturnNewChannel(newNotificationChannel))
  }

  override fun findDiscoveredCamera(bssid: String, gatewayMac: String?): Observable<DiscoveredCamera> {
    // Matches on either network identifier (only the BSSID when no gateway MAC is known), so one
    // query can return several cameras.
    val query = buildQuery(table = "discovered_camera",
                           whereClause = if (gatewayMac != null) "network_bssid = ? OR gateway_mac = ?"
                           else "network_bssid = ?")
    // The spread array holds one argument per placeholder; first() always limits this to one
    // snapshot, each matching row of which is emitted.
    return databaseManager.query(
            false, "discovered_camera", query,
            *(if (gatewayMac != null) arrayOf(bssid, gatewayMac) else arrayOf(bssid)))
        .first().flatMap(CursorToCameraFirstMapper::mapCursorToCameraFirst)
  }
}
