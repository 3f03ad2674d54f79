package com.welvarel;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.c.b.j;
import rx.Observable;
import rx.h.b_2;

public final class PermissionHelper {
    
    /**
     * A null context returns without calling either callback. Only the results for denied and
     * granted call back; any other result is ignored.
     */
    public static final <T extends Context>void checkPermission(T thisRef, String permission, kotlin.c.a.a_2<kotlin.o> granted, kotlin.c.a.a_2<kotlin.o> denied) {
        j.b(permission, "permission");
        j.b(granted, "granted");
        j.b(denied, "denied");
        if (thisRef == null) {
            return;
        }
        switch (android.support.v4.app.a_2.a(thisRef, permission)) {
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
     * Shows the rationale when the platform says it is needed, otherwise requests straight away. A
     * null activity does nothing.
     */
    public static final void requestPermissionWithRationale(Activity thisRef, String permission, kotlin.c.a.a_2<kotlin.o> showRequest, kotlin.c.a.a_2<kotlin.o> doRequest) {
        j.b(permission, "permission");
        j.b(showRequest, "showRequest");
        j.b(doRequest, "doRequest");
        if (thisRef == null) {
            return;
        }
        if (android.support.v4.app.a_2.a(thisRef, permission)) {
            showRequest.invoke();
        } else {
            doRequest.invoke();
        }
    }
    
    public static final void requestPermissions(Activity $receiver, int requestCode, String... permissions) {
        j.b($receiver, "$receiver");
        j.b(permissions, "permissions");
        android.support.v4.app.a_2.a($receiver, permissions, requestCode);
    }
    
    /**
     * Splits each result that matches the request code into one PermissionResult per permission;
     * results with other codes emit nothing.
     */
    public static final Observable<PermissionResult> permissionResults(b_2<PermissionsRequestResult> $receiver, final int requestCode) {
        j.b($receiver, "$receiver");
        Observable observable = $receiver.l().g((rx.b.g) new rx.b.g() {
            public final Observable<PermissionResult> call(PermissionsRequestResult $receiver) {
                // Results for other requests on the same subject are skipped.
                if ($receiver.getRequestCode() != requestCode) {
                    return Observable.e();
                }
                Collection collection = (List) new ArrayList();
                int i = 0;
                for (int grantResult : $receiver.getGrantResults()) {
                    int index = i;
                    i++;
                    // A grant result of 0 means granted; index i links each result to the
                    // permission in the same position.
                    collection.add(new PermissionResult($receiver.getPermissions()[index], grantResult == 0));
                }
                return Observable.a((Iterable) (List) collection);
            }

            @Override
            public Object a(Object o) {
                return call((PermissionsRequestResult) o);
            }
        });
        j.a(observable, "this.onBackpressureBuffe\u2026vable.from(results)\n    }");
        return observable;
    }
}
