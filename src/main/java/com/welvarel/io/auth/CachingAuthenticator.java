/*
 * Wraps another challenge authenticator. Whenever that delegate answers a challenge with an
 * Authorization header, the delegate is recorded in a map keyed by "host:port", so later requests
 * to the same endpoint can be authenticated in advance. Only a delegate that also implements
 * RequestAuthenticator is stored, because readers of the map call authenticateRequest on it.
 */
package com.welvarel.io.auth;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

import org.jetbrains.annotations.NotNull;

public final class CachingAuthenticator implements ChallengeAuthenticator {

    private final ChallengeAuthenticator delegate;

    // Authenticators keyed by "host:port"
    private final Map<String, RequestAuthenticator> authCache;

    public CachingAuthenticator(@NotNull ChallengeAuthenticator innerAuthenticator,
                                @NotNull Map<String, RequestAuthenticator> authCache) {
        Intrinsics.checkParameterIsNotNull(innerAuthenticator, "innerAuthenticator");
        Intrinsics.checkParameterIsNotNull(authCache, "authCache");
        this.delegate = innerAuthenticator;
        this.authCache = authCache;
    }

    @Override
    public Request authenticate(Route route, Response response) {
        Intrinsics.checkParameterIsNotNull(response, "response");
        Request request = delegate.authenticate(route, response);
        if (request != null) {
            // Both checks are needed: without the header nothing was resolved, and the cast below
            // requires the interface.
            if (request.header("Authorization") != null
                    && delegate instanceof RequestAuthenticator) {
                // We got a resolved authorization back from the delegate authenticator.  Add this
                // to the authCache
                HttpUrl url = request.url();
                // The key comes from the retried request's URL. Map.put replaces any earlier entry
                // for the same endpoint.
                String key = url.host() + ':' + url.port();
                authCache.put(key, (RequestAuthenticator) this.delegate);
            }

        }
        // The delegate's answer, null included, is passed through unchanged.
        return request;
    }
}
