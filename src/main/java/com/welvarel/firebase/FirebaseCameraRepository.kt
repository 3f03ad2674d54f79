/*
 * Stores the app's camera list and per-camera settings in Firebase Realtime Database, signed in to
 * Firebase Auth through a secondary named app. Each overridden operation starts with
 * checkLoggedIn, which reuses the current user or signs in, creating the account when needed. It
 * then uses that user's uid to address the shared world cameras, the user's own favorites and the
 * user's settings. Firebase Task callbacks are turned into RxJava Single, Observable and
 * Completable values. Table names and the account domain depend on the dev-build flag, and
 * database handles are created lazily on first access.
 */
package com.welvarel.firebase

import android.app.Application
import com.google.android.gms.tasks.Task
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseAuthInvalidUserException
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.Logger
import com.welvarel.DateUtils
import com.welvarel.data.CameraSettings
import com.welvarel.data.WorldCamera
import com.welvarel.firebase.entities.CameraFirebaseEntity
import com.welvarel.io.managers.CredentialsProvider
import com.welvarel.io.managers.CameraSettingsRepository
import com.welvarel.io.managers.WorldCameraManager
import com.welvarel.firebase.FirebaseRxKt.observeQueryValue
import com.welvarel.firebase.FirebaseRxKt.observeValue
import com.welvarel.firebase.FirebaseRxKt.singleValue
import com.squareup.moshi.Types
import rx.Completable
import rx.Observable
import rx.Single
import rx.SingleEmitter
import rx.functions.Func2
import rx.schedulers.Schedulers
import java.util.Date

/**
 * Serves two interfaces from one set of database handles, so camera listings and settings share
 * the same signed-in user and the same cached database.
 */
class FirebaseCameraRepository(val application: Application,
                               userDataManager: CredentialsProvider) : WorldCameraManager, CameraSettingsRepository {
    // Name of the secondary FirebaseApp instance used by this repository
    private val cacheKey = "CACHED"

    /**
     * Registers the app under cacheKey so its auth state and database are kept apart from the
     * default FirebaseApp. Because firebaseAuth below is not lazy, this runs during construction.
     */
    private val cachedAppLazy = lazy {
        FirebaseApp.initializeApp(application, FirebaseOptions.fromResource(application), cacheKey)
    }

    private val cachedApp by cachedAppLazy

    /**
     * Each table name is fixed once at construction. In a dev build this gives
     * "camera_firmware_dev", otherwise "camera_firmware_prod"; the other names follow the same
     * pattern.
     */
    val firmwareTableName = if (OwlrConfig2.companion.isDevBuild()) "camera_firmware_dev" else "camera_firmware_prod"

    val messagingTableName = if (OwlrConfig2.companion.isDevBuild()) "messaging_dev" else "messaging_prod"

    val worldCamerasTableName = if (OwlrConfig2.companion.isDevBuild()) "world_cameras_dev" else "world_cameras_prod"

    val favoriteCamerasTableName = if (OwlrConfig2.companion.isDevBuild()) "favorite_cameras_dev" else "favorite_cameras_prod"

    private val userDomain = if (OwlrConfig2.companion.isDevBuild()) "dev.users.example" else "users.example"

    val configTableName = if (OwlrConfig2.companion.isDevBuild()) "camera_config_dev" else "camera_config_prod"

    /**
     * The credentials object is read once here. The password is read from it again on every
     * sign-in and account creation.
     */
    private val userDataStore = userDataManager.credentials

    // The Firebase account is derived from the local user's name
    private val userEmail = "${userDataStore.username}@$userDomain"

    private val firebaseAuth = FirebaseAuth.getInstance(cachedApp)

    /**
     * Persistence and log level are set inside the initializer, before any reference is taken from
     * this instance. Firebase only accepts the persistence setting before the database is first
     * used.
     */
    private val cachedDatabaseLazy = lazy {
        val database = FirebaseDatabase.getInstance(cachedApp)
        database.setPersistenceEnabled(true)
        database.setLogLevel(if (OwlrConfig2.companion.isDebug()) Logger.Level.DEBUG else Logger.Level.ERROR)
        database
    }

    private val cachedDatabase by cachedDatabaseLazy

    /**
     * Uses the default FirebaseApp's database with persistence off. Only the firmware table is
     * read through it.
     */
    private val databaseLazy = lazy {
        val database = FirebaseDatabase.getInstance()
        database.setPersistenceEnabled(false)
        database.setLogLevel(if (OwlrConfig2.companion.isDebug()) Logger.Level.DEBUG else Logger.Level.ERROR)
        database
    }

    private val database by databaseLazy

    /**
     * keepSynced(true) tells the client to keep this path's data current locally even when no
     * listener is attached.
     */
    private val firmwareTableLazy = lazy {
        val database = database.getReference(firmwareTableName)
        database.keepSynced(true)
        database
    }

    private val messagingTableLazy = lazy {
        cachedDatabase.getReference(messagingTableName)
    }

    private val worldCamerasTableLazy = lazy {
        cachedDatabase.getReference(worldCamerasTableName)
    }

    private val favoriteCamerasTableLazy = lazy {
        cachedDatabase.getReference(favoriteCamerasTableName)
    }

    /**
     * Wraps the cached database; getCameraReference and getCamerasReference on it give the
     * per-user settings paths.
     */
    private val usersTableLazy = lazy {
        UserTableReferences(cachedDatabase)
    }

    val firmwareTable by firmwareTableLazy

    val messagingTable by messagingTableLazy

    private val worldCamerasTable by worldCamerasTableLazy

    private val favoriteCamerasTable by favoriteCamerasTableLazy

    private val usersTable by usersTableLazy

    private val configTableLazy = lazy {
        val database = cachedDatabase.getReference(configTableName)
        database.keepSynced(true)
        database
    }

    val configTable by configTableLazy

    /**
     * Read fresh on each access and null while nobody is signed in, so the checks in checkLoggedIn
     * always see the latest auth state.
     */
    private val currentUser get() = firebaseAuth.currentUser

    // Signs in when no user is present, creating the account if it does not exist yet
    private fun checkLoggedIn(): Single<FirebaseUser> =
            currentUser?.let { Single.just(it) } ?:
                    synchronized(firebaseAuth) {
                        // Checks again inside the lock, because another caller may have signed in
                        // after the unlocked check outside.
                        currentUser?.let {
                            Single.just(it)
                        } ?: Single.fromEmitter<Task<AuthResult>> { executeSignIn(it) }
                                .subscribeOn(Schedulers.io())
                                .flatMap { handleSignIn(it) }
                                .flatMap {
                                    // Sign-in or account creation has succeeded by this point. The
                                    // user is read back from FirebaseAuth, and an error is raised
                                    // if it is still absent.
                                    currentUser?.let { user -> Single.just(user) }
                                            ?: Single.error<FirebaseUser>(IllegalStateException("Unable to login on Firebase"))
                                }
                    }

    /**
     * Emits the Task whether sign-in succeeded or failed. handleSignIn decides afterwards by
     * checking isSuccessful.
     */
    private fun executeSignIn(loginComplete: SingleEmitter<Task<AuthResult>>) {
        firebaseAuth.signInWithEmailAndPassword(userEmail, userDataStore.password).addOnCompleteListener {
            loginComplete.onSuccess(it)
        }
    }

    private fun handleSignIn(prefsTask: Task<AuthResult>): Single<Task<AuthResult>> {
        return if (prefsTask.isSuccessful) {
            Single.just(prefsTask)
        } else {
            handleSignInFailure(prefsTask)
        }
    }

    private fun handleSignInFailure(signInTask: Task<AuthResult>): Single<Task<AuthResult>> {
        // Only this exception leads to account creation. Any other failure is passed on as the
        // Single's error.
        if (signInTask.exception is FirebaseAuthInvalidUserException) {
            return Single.fromEmitter<Task<AuthResult>> { executeCreateAccount(it) }
                    .subscribeOn(Schedulers.io())
                    .flatMap { handleCreateAccount(it) }
        }
        return Single.error(signInTask.exception)
    }

    /**
     * A successful createUserWithEmailAndPassword also signs the new user in, which is why
     * checkLoggedIn can read currentUser afterwards.
     */
    private fun executeCreateAccount(accountCreationTask: SingleEmitter<Task<AuthResult>>) {
        firebaseAuth.createUserWithEmailAndPassword(userEmail, userDataStore.password).addOnCompleteListener {
            accountCreationTask.onSuccess(it)
        }
    }

    private fun handleCreateAccount(createAccountTask: Task<AuthResult>): Single<Task<AuthResult>> {
        return if (createAccountTask.isSuccessful) {
            Single.just(createAccountTask)
        } else {
            Single.error(createAccountTask.exception)
        }
    }

    /**
     * Merges public world cameras with the user's favorites. Each result item is a copy with the
     * favourite and isOwnedByCurrentUser flags set.
     */
    override fun getWorldCameras(): Observable<List<WorldCamera>> =
            checkLoggedIn().flatMapObservable { firebaseUser ->
                val listType = Types.newParameterizedType(List::class.java, WorldCamera::class.java)

                val myFavorites = observeValue<List<WorldCamera>>(favoriteCamerasTable.child(firebaseUser.uid), listType)

                // Only world camera entries whose channels/public child equals true are returned.
                val worldCameras = observeQueryValue<List<WorldCamera>>(worldCamerasTable.orderByChild("channels/public").equalTo(true), listType)

                // combineLatest emits nothing until both sources have produced a value. After that
                // it re-emits whenever either list changes.
                Observable.combineLatest(worldCameras,
                        myFavorites,
                        Func2<List<WorldCamera>, List<WorldCamera>, List<WorldCamera>> { cameras, favorites ->
                            cameras.map {
                                // Favorites are matched by key. Take cameras A (ownedBy u1) and B
                                // (ownedBy u2), favorites [B] and current uid u1. A gets
                                // favourite=false and owned=true, while B gets favourite=true and
                                // owned=false.
                                val isFavorite = favorites.any { favorite -> favorite.key == it.key }
                                val isOwned = it.ownedBy == firebaseUser.uid
                                it.copy(favourite = isFavorite, isOwnedByCurrentUser = isOwned)
                            }
                        })
            }

    override fun getFavoriteCameras(): Observable<List<WorldCamera>> =
            checkLoggedIn().flatMapObservable { firebaseUser ->
                val listType = Types.newParameterizedType(List::class.java, WorldCamera::class.java)
                // Every entry comes from the user's favorites node, so favourite is always set to
                // true and only ownership is computed.
                observeValue<List<WorldCamera>>(favoriteCamerasTable.child(firebaseUser.uid), listType).map {
                    it.map { camera -> camera.copy(favourite = true, isOwnedByCurrentUser = camera.ownedBy == firebaseUser.uid) }
                }
            }

    /**
     * Reads the stored settings once, without listening for changes, and converts the entity with
     * toCommon.
     */
    override fun getCameraSettings(cameraId: String): Single<CameraSettings> =
            checkLoggedIn().flatMap { firebaseUser ->
                singleValue<CameraFirebaseEntity>(usersTable.getCameraReference(firebaseUser.uid, cameraId), CameraFirebaseEntity::class.java).map { it.toCommon() }
            }

    override fun getAllCameraSettings(): Single<List<CameraSettings>> =
            checkLoggedIn().flatMap { firebaseUser ->
                val listType = Types.newParameterizedType(List::class.java, CameraFirebaseEntity::class.java)
                // Reads all of the user's camera settings in one read and converts each entity.
                singleValue<List<CameraFirebaseEntity>>(usersTable.getCamerasReference(firebaseUser.uid), listType).map {
                    it.map { it.toCommon() }
                }
            }

    /**
     * Overwrites the whole settings node for cameraSettings.cameraId with the entity built by
     * fromCommon.
     */
    override fun saveCameraSettings(cameraSettings: CameraSettings): Completable =
            checkLoggedIn().flatMapCompletable { firebaseUser ->
                Completable.fromEmitter { emitter ->
                    usersTable.getCameraReference(firebaseUser.uid, cameraSettings.cameraId).setValue(CameraFirebaseEntity.Companion.fromCommon(cameraSettings))
                            .addOnSuccessListener { emitter.onCompleted() }
                            .addOnFailureListener { e -> emitter.onError(e) }
                }
            }

    /**
     * Creates a world camera and also stores it in the creator's favorites under the same key.
     */
    override fun addCamera(name: String, location: String, streamUri: String, shared: Boolean): Completable =
            checkLoggedIn().flatMapCompletable { firebaseUser ->
                Completable.fromEmitter { emitter ->
                    val db = worldCamerasTable.push()
                    // push() makes a new unique child key on the client, before anything is
                    // written.
                    val key = db.key

                    val value = mapOf("name" to name,
                            "location" to location,
                            "streamUri" to streamUri,
                            "ownedBy" to firebaseUser.uid,
                            "shared" to shared,
                            "createdAt" to DateUtils.format(Date()))

                    // When the key is null, neither write happens and the emitter is never
                    // signalled.
                    if (key != null) {
                        worldCamerasTable.child(key).setValue(value)
                                .addOnFailureListener { e -> emitter.onError(e) }
                                .addOnSuccessListener {
                                    // Runs only after the world entry is written, so a failed
                                    // first write leaves no favorite copy. The Completable
                                    // completes only when both writes succeed.
                                    getFavoriteCamerasRef(firebaseUser, key).setValue(value)
                                            .addOnFailureListener { e -> emitter.onError(e) }
                                            .addOnSuccessListener { emitter.onCompleted() }
                                }
                    }
                }
            }

    /**
     * updateChildren changes only name, location and streamUri, leaving ownedBy, shared and
     * createdAt untouched.
     */
    override fun updateCamera(cameraId: String, newName: String, newLocation: String, newStreamUri: String): Completable =
            checkLoggedIn().flatMapCompletable { firebaseUser ->
                Completable.fromEmitter { emitter ->
                    val data = mapOf("name" to newName, "location" to newLocation, "streamUri" to newStreamUri)
                    worldCamerasTable.child(cameraId).updateChildren(data)
                            .addOnFailureListener { e -> emitter.onError(e) }
                            .addOnSuccessListener {
                                // The favorite copy is updated second, with the same three fields,
                                // and only after the world entry succeeds.
                                getFavoriteCamerasRef(firebaseUser, cameraId).updateChildren(data)
                                        .addOnFailureListener { e -> emitter.onError(e) }
                                        .addOnSuccessListener { emitter.onCompleted() }
                            }
                }
            }

    /**
     * When favorite is true, the camera's fields are copied into the user's favorites under
     * camera.key. When it is false, that entry is removed.
     */
    override fun setFavorite(camera: WorldCamera, favorite: Boolean): Completable =
            checkLoggedIn().flatMapCompletable { firebaseUser ->
                Completable.fromEmitter { emitter ->
                    val table = if (favorite) {
                        getFavoriteCamerasRef(firebaseUser, camera.key).setValue(mapOf("name" to camera.name,
                                "location" to camera.location,
                                "streamUri" to camera.streamUri,
                                "ownedBy" to camera.ownedBy,
                                "shared" to camera.shared,
                                "createdAt" to camera.createdAt))
                    } else {
                        getFavoriteCamerasRef(firebaseUser, camera.key).removeValue()
                    }
                    // Both listeners are attached to whichever Task was chosen, so the result of
                    // either branch ends the Completable.
                    table.addOnFailureListener { e -> emitter.onError(e) }
                    table.addOnSuccessListener { emitter.onCompleted() }
                }
            }

    /**
     * Removes the user's favorite entry first, then the world entry. Other users' favorite copies
     * of the camera are not touched.
     */
    override fun deleteCamera(cameraId: String): Completable =
            checkLoggedIn().flatMapCompletable { firebaseUser ->
                Completable.fromEmitter { emitter ->
                    getFavoriteCamerasRef(firebaseUser, cameraId).removeValue()
                            .addOnFailureListener { e -> emitter.onError(e) }
                            .addOnSuccessListener {
                                worldCamerasTable.child(cameraId).removeValue()
                                        .addOnFailureListener { e -> emitter.onError(e) }
                                        .addOnSuccessListener { emitter.onCompleted() }
                            }
                }
            }

    /**
     * Builds the path <favorites table>/<uid>/<cameraId>, which the favorite, add, update and
     * delete operations all use.
     */
    private fun getFavoriteCamerasRef(user: FirebaseUser, cameraId: String) =
            favoriteCamerasTable.child(user.uid).child(cameraId)
}
