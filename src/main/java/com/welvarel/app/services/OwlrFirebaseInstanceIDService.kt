/*
 * Keeps a Firebase push token in stored preferences and sends it on once per token.
 * uploadPushToken runs TokenCheckTask on an IO thread and passes its Boolean to UploadTrigger,
 * which starts PushTokenRegistrar only on true. The registrar waits for the service manager's
 * autoAuthUser result and maps it to the stored token with PushTokenLoader. It then hands that
 * token to PushTokenTracker and sets pushTokenSent only on completion. onTokenRefresh stores each
 * new token, clears pushTokenSent and starts the same path, so the stored token and that flag are
 * the shared state deciding whether any work is done.
 */
package com.welvarel.app.services

import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.iid.FirebaseInstanceIdService
import com.welvarel.AppHelpersKt.getViewUtils
import com.welvarel.io.managers.OwlrServiceManager
import timber.log.Timber
import rx.functions.Action0
import rx.functions.Action1
import rx.functions.Func1
import rx.Observable
import java.util.concurrent.Callable

class OwlrFirebaseInstanceIDService: FirebaseInstanceIdService() {
    companion object {
        /**
         * These lazies resolve on first access, which from uploadPushToken happens on the IO
         * thread.
         */
        private val analyticsManagerLazy = lazy { getViewUtils().analytics }
        private val analyticsManager by analyticsManagerLazy
        private val owlrPreferencesLazy = lazy { getViewUtils().store }
        private val owlrPreferences by owlrPreferencesLazy

        fun uploadPushToken() {
            Observable.fromCallable(TokenCheckTask)
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    //If the token upload is required we'll notify the API of it.
                    .subscribe(UploadTrigger, TokenErrorHandler)
        }

        /**
         * Stores the current Firebase token if none is saved yet and tells whether
         * the saved token still has to be sent.
         */
        object TokenCheckTask: Callable<Boolean> {
            /**
             * Examples: a blank saved token with Firebase returning null gives false and no
             * upload; a saved token with pushTokenSent false gives true; pushTokenSent true gives
             * false.
             */
            override fun call(): Boolean {
                val savedToken = owlrPreferences.currentPushToken
                if (savedToken.isNullOrBlank()) {
                    Timber.i("No Firebase Push token saved")
                    // Cleared here so a token first stored during this call is reported as unsent.
                    owlrPreferences.pushTokenSent = false
                    val instanceId = FirebaseInstanceId.getInstance()
                    val token = instanceId.token
                    Timber.i("Got Firebase Token: " + if (token != null) "yes" else "no")
                    if (token != null) {
                        owlrPreferences.currentPushToken = token
                    }
                    // Re-checks the stored value, so a non-null but blank token from Firebase also
                    // ends here with false.
                    if (owlrPreferences.currentPushToken.isNullOrBlank()) {
                        Timber.i("Firebase Push token still null, will wait for it to be populated by InstanceService")
                        owlrPreferences.pushTokenSent = false
                        return false
                    }
                }
                return !owlrPreferences.pushTokenSent
            }
        }

        object UploadTrigger: Action1<Boolean> {
            override fun call(shouldReplaceToken: Boolean) {
                Timber.d("Start Push token upload to server and analytics $shouldReplaceToken")
                if (shouldReplaceToken) {
                    // Calls the object's invoke, since PushTokenRegistrar is a function-typed
                    // object.
                    PushTokenRegistrar()
                }
            }
        }

        object TokenErrorHandler: Action1<Throwable> {
            override fun call(err: Throwable) {
                Timber.e(err, "Failed to get current token from Firebase")
            }
        }

        object PushTokenRegistrar: () -> Unit {
            override fun invoke() {
                registerPushToken()
            }

            private fun registerPushToken() {
                getViewUtils().
                        serviceManager.
                        autoAuthUser().
                        subscribeOn(rx.schedulers.Schedulers.io()).
                        map(PushTokenLoader).
                        subscribeOn(rx.schedulers.Schedulers.io()).
                        subscribe(PushTokenTracker, RegistrationErrorHandler, RegistrationSuccessLogger)
            }

            /**
             * As the completion callback, this runs only after the token reached PushTokenTracker
             * without error. On any error the flag stays false, so the next uploadPushToken call
             * tries again.
             */
            object RegistrationSuccessLogger: Action0 {
                override fun call() {
                    Timber.d("Register push token to analytics")
                    owlrPreferences.pushTokenSent = true //Marks the token as consumed.
                }
            }

            object RegistrationErrorHandler: Action1<Throwable> {
                override fun call(err: Throwable) {
                    Timber.e(err, "Failed to register push token")
                }
            }

            object PushTokenTracker: Action1<String> {
                override fun call(token: String) {
                    analyticsManager.trackError(token)
                }
            }

            /**
             * The auth result itself is not used; it only makes this read wait until autoAuthUser
             * emits. A blank token throws, which reaches RegistrationErrorHandler and leaves
             * pushTokenSent false.
             */
            object PushTokenLoader: Func1<OwlrServiceManager.UserAuthResult, String> {
                override fun call(authResult: OwlrServiceManager.UserAuthResult): String {
                    val token = owlrPreferences.currentPushToken
                    if (token.isNullOrBlank()) {
                       throw IllegalStateException("No push token")
                    }
                    // The blank check above guarantees a non-null value at this point.
                    return token!!
                }
            }
        }
    }

    override fun onTokenRefresh() {
        val instanceId = FirebaseInstanceId.getInstance()
        val token = instanceId.token
        Timber.i("Firebase Refreshed push token: " + if (token != null) "received" else "none")
        // A null token leaves the stored token and flag untouched, so TokenCheckTask can fetch it
        // on a later call.
        if (token != null) {
            owlrPreferences.pushTokenSent = false //Refreshed token must be consumed.
            owlrPreferences.currentPushToken = token
            uploadPushToken()
        }
    }
}
