/*
 * Function object handed to Kotlin's lazy delegate. Invoking it fetches the FirebaseJobDispatcher
 * from the controller component, so the component is consulted only when the lazy value is first
 * read.
 */
package com.welvarel.controller.app.receivers;

import com.firebase.jobdispatcher.FirebaseJobDispatcher;
import com.welvarel.controller.ControllerAccess;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class JobDispatcherProvider extends Lambda implements Function0 {
    public static final JobDispatcherProvider INSTANCE = new JobDispatcherProvider();

    @Override
    public Object invoke() {
        return this.createJobDispatcher();
    }

    public final FirebaseJobDispatcher createJobDispatcher() {
        return ControllerAccess.component().getJobDispatcher();
    }

    JobDispatcherProvider() {
        super(0);
    }
}
