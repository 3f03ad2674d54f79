/*
 * Login request pairing a numeric user id with its password.
 */
package com.welvarel.io.models

data class LoginUserRequest(val userId: Long, val password: String)
