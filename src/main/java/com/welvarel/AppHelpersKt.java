/*
 * Application-wide helpers: the app name string, the second dependency component held by the
 * application singleton, and one shared main-thread Worker created lazily on first access.
 */
package com.welvarel;

import android.app.Application;

import com.welvarel.app.OwlrApplication;
import com.welvarel.di.AppComponent2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class AppHelpersKt {
    
    public static final String getAppName(Application $receiver) {
        Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
        String string = $receiver.getString(R.string.app_name);
        Intrinsics.checkExpressionValueIsNotNull(string, "this.getString(R.string.app_name)");
        return string;
    }
    
    public static final AppComponent2 getViewUtils() {
        return OwlrApplication.Companion.getInstance().getComponent2();
    }
    
    private static final kotlin.Lazy uiWorkerLazy;

    static final kotlin.reflect.KProperty[] uiWorkerProperties;

    /**
     * Every call returns the one Worker held by uiWorkerLazy, created by the lambda on the first
     * call.
     */
    public static final rx.Scheduler.Worker getUiWorker() {
        kotlin.Lazy lazy = uiWorkerLazy;
        kotlin.reflect.KProperty property = uiWorkerProperties[0];
        return (rx.Scheduler.Worker) lazy.getValue();
    }
    
    static {
        uiWorkerProperties = new kotlin.reflect.KProperty[]{(kotlin.reflect.KProperty) Reflection.property0(new kotlin.jvm.internal.PropertyReference0Impl(Reflection.getOrCreateKotlinPackage(AppHelpersKt.class, "core_release"), "uiWorker", "getUiWorker()Lrx/Scheduler$Worker;"))};
        // lazy with only an initializer uses Kotlin's synchronized mode, so concurrent first calls
        // still create a single worker.
        uiWorkerLazy = kotlin.LazyKt.lazy((kotlin.jvm.functions.Function0) AppHelpersKt$uiWorkerLazy$1.INSTANCE);
    }
}
