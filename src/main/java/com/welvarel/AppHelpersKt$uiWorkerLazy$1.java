/*
 * Function0 singleton that, when invoked, creates a new Worker on the Android main-thread
 * scheduler; AppHelpersKt hands it to lazy so the worker is made on first use.
 */
package com.welvarel;

final class AppHelpersKt$uiWorkerLazy$1 extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final AppHelpersKt$uiWorkerLazy$1 INSTANCE = new AppHelpersKt$uiWorkerLazy$1();

    public final rx.Scheduler.Worker createUiWorker() {
        return rx.android.schedulers.AndroidSchedulers.mainThread().createWorker();
    }

    AppHelpersKt$uiWorkerLazy$1() {
        super(0);
    }

    @Override
    public Object invoke() {
        return createUiWorker();
    }
}
