/*
 * Groups a Long user id with password and auth token strings; none has a default.
 */
package com.welvarel.io.models

data class CreateUserResponse(
    val userId: Long,
    val password: String,
    val authToken: String
)
