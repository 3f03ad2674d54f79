/*
 * Adds a fixed set of app-identifying headers to every outgoing OkHttp request: platform, OS
 * release, package name, version name and version code. intercept copies the incoming request into
 * a builder, passes it through addOwlrHeaders, and sends the result down the chain.
 */
package com.welvarel.io.api;

import android.os.Build;

import com.welvarel.AppHelpersKt;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class AppHeadersInterceptor implements Interceptor {

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request.Builder requestBuilder = chain.request().newBuilder();
        // addHeader appends rather than replaces, so a request that already carries one of these
        // header names goes out with both values.
        Response proceed = chain.proceed(addOwlrHeaders(requestBuilder).build());
        return proceed;
    }

    public final Request.Builder addOwlrHeaders(Request.Builder builder) {
        // Uses the builder's addHeader method for each header, the same single call for all five.
        builder.addHeader("X-App-Platform", "android");
        builder.addHeader("X-App-Platform-Version", Build.VERSION.RELEASE);
        builder.addHeader("X-App-PackageName", AppHelpersKt.getViewUtils().getApplication().getPackageName());
        builder.addHeader("X-App-Version", "2.7.3");
        builder.addHeader("X-App-VersionCode", String.valueOf(22819));
        return builder;
    }
}
