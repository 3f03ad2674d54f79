/*
 * Adds HTTP Basic credentials, taken from the user name and password in the request URL, to a
 * request. Both entry points, answering a server challenge or preparing a request before it is
 * sent, go through one private builder. That builder returns null when the request already carried
 * Basic credentials, so a rejected pair is not retried.
 */
package com.welvarel.io.auth;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

import org.jetbrains.annotations.NotNull;

import timber.log.Timber;

public final class BasicAuthenticator implements RequestAuthenticator {

    @Override
    public Request authenticate(Route route, Response response) {
        Intrinsics.checkParameterIsNotNull(response, "response");
        Request request = response.request();
        Intrinsics.checkExpressionValueIsNotNull(request, "it");
        return buildBasicAuth(request);
    }

    @Override
    public Request authenticateRequest(@NotNull Request request) {
        Intrinsics.checkParameterIsNotNull(request, "request");
        return buildBasicAuth(request);
    }

    private Request buildBasicAuth(Request request) {
        String header = request.header("Authorization");
        // The prefix test is case-sensitive. A request that already sent Basic credentials was
        // rejected, and null tells OkHttp to stop retrying.
        if (header != null && StringsKt.startsWith(header, "Basic", false)) {
            Timber.d("Previous basic authentication failed, returning null");
            return null;
        }

        // If this is a first request & a basic authentication was supplied,
        // give it a shot
        if (!Credentials.Companion.hasUsername(request)) {
            // Without a user name in the URL there is nothing to encode, so no authenticated
            // request is produced.
            return null;
        }

        String credentials = Credentials.Companion.buildBasicCredentials(request);
        return request.newBuilder()
                .header("Authorization", credentials)
                .build();
    }
}
