package com.welvarel;

final class AppHelpersKt$uiWorkerLazy$1 extends kotlin.c.b.k implements kotlin.c.a.a_2 {
    public static final AppHelpersKt$uiWorkerLazy$1 INSTANCE = new AppHelpersKt$uiWorkerLazy$1();

    /**
     * Creates one worker from the scheduler that this factory returns.
     */
    public final rx.Scheduler.Worker createUiWorker() {
        return rx.a.b.a_2.a().a();
    }

    AppHelpersKt$uiWorkerLazy$1() {
        super(0);
    }

    @Override
    public Object invoke() {
        return createUiWorker();
    }
}
