package com.welvarel;

import android.app.Application;

import com.welvarel.app.OwlrApplication;
import com.welvarel.di.AppComponent2;

import kotlin.c.b.j;
import kotlin.c.b.v;

public final class AppHelpersKt {
    
    /**
     * Reads the app name from the app_name string resource.
     */
    public static final String getAppName(Application $receiver) {
        j.b($receiver, "$receiver");
        String string = $receiver.getString(R.string.app_name);
        j.a(string, "this.getString(R.string.app_name)");
        return string;
    }
    
    /**
     * Needs the application instance to be set, since it reads the component from it.
     */
    public static final AppComponent2 getViewUtils() {
        return OwlrApplication.Companion.getInstance().getComponent2();
    }
    
    private static final kotlin.c_2 uiWorkerLazy;

    static final kotlin.f.g[] uiWorkerProperties;

    /**
     * The worker is created on first use and then reused for every later call.
     */
    public static final rx.Scheduler.Worker getUiWorker() {
        kotlin.c_2 lazy = uiWorkerLazy;
        kotlin.f.g property = uiWorkerProperties[0];
        return (rx.Scheduler.Worker) lazy.a();
    }
    
    static {
        // Property metadata lets the lazy getter match the Kotlin property it backs.
        uiWorkerProperties = new kotlin.f.g[]{(kotlin.f.g) v.a(new kotlin.c.b.r(v.a(AppHelpersKt.class, "core_release"), "uiWorker", "getUiWorker()Lrx/Scheduler$Worker;"))};
        uiWorkerLazy = kotlin.d_2.a((kotlin.c.a.a_2) AppHelpersKt$uiWorkerLazy$1.INSTANCE);
    }
}
