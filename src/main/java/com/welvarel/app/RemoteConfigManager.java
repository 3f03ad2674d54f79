/*
 * Serves feature values from Firebase Remote Config as RxJava streams. Each public getter builds
 * wrappedFetch, which starts a fetch on the main thread and activates fetched values when the task
 * succeeds, then emits a single value read from the config. The config object is created on first
 * access by RemoteConfigInitializer through a kotlin Lazy. The value handed to Observable.just is
 * read when the getter is called, so the emitted value is the one active at that moment, and
 * values activated by this fetch appear on later calls. fetchConfig picks the cache expiry from
 * the developer-mode setting.
 */
package com.welvarel.app;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigInfo;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import kotlin.text.StringsKt;

import rx.Completable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.Observable;

import timber.log.Timber;

public final class RemoteConfigManager {
   /**
    * Single property reference for the lazily delegated firebaseRemoteConfig; index 0 is its only
    * entry.
    */
   static final KProperty [] remoteConfigDelegates;
   
   static {
       remoteConfigDelegates = new KProperty[] { (KProperty)Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(RemoteConfigManager.class), "firebaseRemoteConfig", "getFirebaseRemoteConfig()Lcom/google/firebase/remoteconfig/FirebaseRemoteConfig;")) };
   }
    /**
     * Built in the constructor; the initializer runs on the first getFirebaseRemoteConfig call
     * only.
     */
    private final Lazy firebaseRemoteConfigLazy;
    
    public RemoteConfigManager() {
        this.firebaseRemoteConfigLazy = LazyKt.lazy((Function0)RemoteConfigInitializer.INSTANCE);
    }
    
    private final Completable wrappedFetch() {
        // The action only starts the fetch and registers the listener, so the Completable
        // completes right after that, without waiting for the task result.
        Completable completable = Completable.fromAction((Action0)new Action0() {
            @Override
            public final void call() {
                fetchConfig().addOnCompleteListener((OnCompleteListener)new OnCompleteListener<Void>() {
                    @Override
                    public final void onComplete(final Task<Void> it) {
                        Intrinsics.checkParameterIsNotNull(it, "it");
                        // Success and failure are checked independently: fetched values are
                        // activated on success, and any exception is logged.
                        if (it.isSuccessful()) {
                            getFirebaseRemoteConfig().activateFetched();
                        }
                        if (it.getException() != null) {
                            Timber.e((Throwable)it.getException(), "Failed to get RemoteConfig", new Object[0]);
                        }
                    }
                });
            }
        }).subscribeOn(AndroidSchedulers.mainThread());
        Intrinsics.checkExpressionValueIsNotNull(completable, "Completable.fromAction {\u2026dSchedulers.mainThread())");
        return completable;
    }
    
    public final Observable<Boolean> isBasicAlertsEnabled() {
        // Emits one Boolean read from the basic_alerts_v1_enabled key after the fetch has been
        // started.
        final Observable<Boolean> observable = this.wrappedFetch().andThen(Observable.just(Boolean.valueOf(getFirebaseRemoteConfig().getBoolean("basic_alerts_v1_enabled"))));
        Intrinsics.checkExpressionValueIsNotNull(observable, "wrappedFetch().andThen(j\u2026n(BASIC_ALERTS_ENABLED)))");
        return observable;
    }
    
    public final Observable<String> getBasicAlertsYearlyIapId() {
        // Emits one String read from the basic_alerts_v1_android_iap_id key.
        final Observable<String> observable = this.wrappedFetch().andThen(Observable.just(getFirebaseRemoteConfig().getString("basic_alerts_v1_android_iap_id")));
        Intrinsics.checkExpressionValueIsNotNull(observable, "wrappedFetch().andThen(j\u2026ASIC_ALERTS_YEARLY_IAP)))");
        return observable;
    }
    
    public final Observable<List<String>> getPreviousSubscriptionIapIds() {
        final Completable completable = this.wrappedFetch();
        // Read before anything is subscribed, so this string is the value active when the method
        // is called.
        final String previousSubscriptions = this.getFirebaseRemoteConfig().getString("previous_subscriptions_iap_id");
        Intrinsics.checkExpressionValueIsNotNull(previousSubscriptions, "firebaseRemoteConfig.get\u2026g(PREVIOUS_SUBSCRIPTIONS)");
        // Splits on commas with no limit: "a,b" gives ["a", "b"], and an empty string gives one
        // empty element.
        final Observable<List<String>> observable = completable.andThen(Observable.just(StringsKt.split((CharSequence)previousSubscriptions, new char[] { ',' }, false, 0)));
        Intrinsics.checkExpressionValueIsNotNull(observable, "wrappedFetch().andThen(j\u2026BSCRIPTIONS).split(',')))");
        return observable;
    }
    
    private final Task<Void> fetchConfig() {
        final FirebaseRemoteConfigInfo info = this.getFirebaseRemoteConfig().getInfo();
        Intrinsics.checkExpressionValueIsNotNull(info, "firebaseRemoteConfig.info");
        final FirebaseRemoteConfigSettings configSettings = info.getConfigSettings();
        Intrinsics.checkExpressionValueIsNotNull(configSettings, "firebaseRemoteConfig.info.configSettings");
        // Cache expiry in seconds: 0 in developer mode, which RemoteConfigInitializer turns on,
        // otherwise 43200, which is twelve hours.
        final long fetchTime = configSettings.isDeveloperModeEnabled() ? 0L : 43200L;
        final Task<Void> task = this.getFirebaseRemoteConfig().fetch(fetchTime);
        Intrinsics.checkExpressionValueIsNotNull(task, "firebaseRemoteConfig.fetch(fetchTime)");
        return task;
    }
    
    /**
     * The first call runs RemoteConfigInitializer; later calls return the same
     * FirebaseRemoteConfig.
     */
    public final FirebaseRemoteConfig getFirebaseRemoteConfig() {
        final Lazy firebaseRemoteConfigLazy = this.firebaseRemoteConfigLazy;
        final KProperty property = RemoteConfigManager.remoteConfigDelegates[0];
        return (FirebaseRemoteConfig)firebaseRemoteConfigLazy.getValue();
    }
}
