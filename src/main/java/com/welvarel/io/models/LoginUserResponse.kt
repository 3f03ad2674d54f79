/*
 * Login result carrying only the auth token for the user.
 */
package com.welvarel.io.models

data class LoginUserResponse(val authToken: String)
