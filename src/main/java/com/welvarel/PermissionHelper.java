/*
 * Runtime-permission helpers built on ActivityCompat: check a permission and run one of two
 * callbacks, choose between showing a rationale and requesting, start a request, and turn a stream
 * of request results into one PermissionResult per permission. The caller must publish each
 * callback result into the subject given to permissionResults; a request and its results are
 * matched only by the request code.
 */
package com.welvarel;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import rx.Observable;
import rx.subjects.PublishSubject;

public final class PermissionHelper {
    
    /**
     * A null context calls neither callback. checkSelfPermission returns PERMISSION_GRANTED (0) or
     * PERMISSION_DENIED (-1); any other value also calls neither.
     */
    public static final <T extends Context>void checkPermission(T thisRef, String permission, kotlin.jvm.functions.Function0<kotlin.Unit> granted, kotlin.jvm.functions.Function0<kotlin.Unit> denied) {
        Intrinsics.checkParameterIsNotNull(permission, "permission");
        Intrinsics.checkParameterIsNotNull(granted, "granted");
        Intrinsics.checkParameterIsNotNull(denied, "denied");
        if (thisRef == null) {
            return;
        }
        switch (android.support.v4.app.ActivityCompat.checkSelfPermission(thisRef, permission)) {
            case -1:
                denied.invoke();
                break;
            case 0:
                granted.invoke();
                break;
            default:
                break;
        }
    }
    
    /**
     * Runs showRequest when the platform says a rationale should be shown, doRequest otherwise,
     * and neither for a null activity.
     */
    public static final void requestPermissionWithRationale(Activity thisRef, String permission, kotlin.jvm.functions.Function0<kotlin.Unit> showRequest, kotlin.jvm.functions.Function0<kotlin.Unit> doRequest) {
        Intrinsics.checkParameterIsNotNull(permission, "permission");
        Intrinsics.checkParameterIsNotNull(showRequest, "showRequest");
        Intrinsics.checkParameterIsNotNull(doRequest, "doRequest");
        if (thisRef == null) {
            return;
        }
        if (android.support.v4.app.ActivityCompat.shouldShowRequestPermissionRationale(thisRef, permission)) {
            showRequest.invoke();
        } else {
            doRequest.invoke();
        }
    }
    
    /**
     * The result arrives later through the Activity's permission-result callback carrying the same
     * requestCode.
     */
    public static final void requestPermissions(Activity $receiver, int requestCode, String... permissions) {
        Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
        Intrinsics.checkParameterIsNotNull(permissions, "permissions");
        android.support.v4.app.ActivityCompat.requestPermissions($receiver, permissions, requestCode);
    }
    
    /**
     * Results for other request codes become empty streams, so several requests can share one
     * subject. Each matching result emits one PermissionResult per grant entry, pairing
     * grantResults[i] with permissions[i] and treating 0 as granted; an empty grant array emits
     * nothing. onBackpressureBuffer holds results that arrive faster than the subscriber consumes
     * them.
     */
    public static final Observable<PermissionResult> permissionResults(PublishSubject<PermissionsRequestResult> $receiver, final int requestCode) {
        Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
        Observable observable = $receiver.onBackpressureBuffer().flatMap((rx.functions.Func1) new rx.functions.Func1() {
            public final Observable<PermissionResult> call(PermissionsRequestResult $receiver) {
                if ($receiver.getRequestCode() != requestCode) {
                    return Observable.empty();
                }
                Collection collection = (List) new ArrayList();
                int i = 0;
                for (int grantResult : $receiver.getGrantResults()) {
                    int index = i;
                    i++;
                    collection.add(new PermissionResult($receiver.getPermissions()[index], grantResult == 0));
                }
                return Observable.from((Iterable) (List) collection);
            }

            @Override
            public Object call(Object o) {
                return call((PermissionsRequestResult) o);
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(observable, "this.onBackpressureBuffe\u2026vable.from(results)\n    }");
        return observable;
    }
}
