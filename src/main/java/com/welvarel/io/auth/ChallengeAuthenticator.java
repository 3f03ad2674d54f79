/*
 * Narrows OkHttp's Authenticator with nullability annotations: the route may be null, the response
 * is not, and a null result means give up.
 */
package com.welvarel.io.auth;

import okhttp3.Authenticator;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ChallengeAuthenticator extends Authenticator {

    @Nullable
    @Override
    Request authenticate(@Nullable Route route, @NotNull Response response);

}
