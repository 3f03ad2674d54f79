/*
 * Adds authentication to an outgoing request before it is sent, using an authenticator stored for
 * the request's host and port, so no server challenge is needed first. The interceptor only reads
 * the map. Its keys must use the same "host:port" format that CachingAuthenticator writes.
 */
package com.welvarel.io.auth;

import java.io.IOException;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import org.jetbrains.annotations.NotNull;

public final class CachedAuthInterceptor implements Interceptor {

    // Authenticators keyed by "host:port"
    private final Map<String, RequestAuthenticator> authCache;

    public CachedAuthInterceptor(@NotNull Map<String, ? extends RequestAuthenticator> authCache) {
        Intrinsics.checkParameterIsNotNull(authCache, "authCache");
        this.authCache = (Map<String, RequestAuthenticator>) authCache;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Intrinsics.checkParameterIsNotNull(chain, "chain");
        Request request = chain.request();
        HttpUrl url = request.url();
        // For example, host h on port 443 gives the key "h:443". The port is always present, so a
        // default port must match exactly.
        String key = url.host() + ':' + url.port();
        RequestAuthenticator authenticator = authCache.get(key);
        if (authenticator != null) {
            Intrinsics.checkExpressionValueIsNotNull(request, "request");
            Request authRequest = authenticator.authenticateRequest(request);
            // A null result means the authenticator declined, and the original request is sent
            // unchanged.
            if (authRequest != null) {
                request = authRequest;
            }
        }

        Response response = chain.proceed(request);
        Intrinsics.checkExpressionValueIsNotNull(response, "chain.proceed(authRequest)");
        return response;
    }
}
