/*
 * Adds authentication in advance: authenticateRequest decorates a request before it is sent, and a
 * null result leaves it unchanged.
 */
package com.welvarel.io.auth;

import okhttp3.Request;

import org.jetbrains.annotations.NotNull;

public interface RequestAuthenticator extends ChallengeAuthenticator {

    Request authenticateRequest(@NotNull Request request);

}
