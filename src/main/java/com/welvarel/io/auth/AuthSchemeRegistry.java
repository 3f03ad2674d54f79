/*
 * Routes HTTP authentication by scheme. On a challenge, the first challenge whose lowercased
 * scheme has a registered authenticator wins. That authenticator is remembered for the request's
 * host and port, and the work is delegated to it. Later requests to that host and port are
 * authenticated up front by the remembered authenticator; if none is remembered, nothing is added.
 */
package com.welvarel.io.auth;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Challenge;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

/**
 * Answers a challenge with the authenticator registered for its scheme, and later requests to the
 * same host:port with the authenticator that answered there last.
 */
public final class AuthSchemeRegistry implements RequestAuthenticator {
    /**
     * Looked up with lowercased scheme names, so registered keys must be lowercase: a key
     * registered as "Digest" never matches.
     */
    private final Map<String, RequestAuthenticator> schemes;
    /**
     * A concurrent map, because challenges and up-front authentication can run for different
     * requests at once.
     */
    private final Map<String, RequestAuthenticator> lastUsed = new ConcurrentHashMap<>();

    private AuthSchemeRegistry(Map<String, RequestAuthenticator> schemes) {
        this.schemes = schemes;
    }

    @Override
    public Request authenticate(Route route, Response response) {
        for (Challenge challenge : response.challenges()) {
            RequestAuthenticator authenticator = schemes.get(challenge.scheme().toLowerCase(Locale.US));
            if (authenticator != null) {
                lastUsed.put(key(response.request()), authenticator);
                return authenticator.authenticate(route, response);
            }
        }
        // No challenge named a registered scheme, so null offers no retried request.
        return null;
    }

    @Override
    public Request authenticateRequest(Request request) {
        RequestAuthenticator authenticator = lastUsed.get(key(request));
        return authenticator != null ? authenticator.authenticateRequest(request) : null;
    }

    private static String key(Request request) {
        return request.url().host() + ':' + request.url().port();
    }

    public static final class AuthSchemeRegistryBuilder {
        private final Map<String, RequestAuthenticator> schemes = new LinkedHashMap<>();

        public AuthSchemeRegistryBuilder register(String scheme, RequestAuthenticator authenticator) {
            schemes.put(scheme, authenticator);
            return this;
        }

        public AuthSchemeRegistry build() {
            return new AuthSchemeRegistry(schemes);
        }
    }
}
