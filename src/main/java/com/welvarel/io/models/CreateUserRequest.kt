/*
 * Pairs a public key string with a Long key id for user creation.
 */
package com.welvarel.io.models

data class CreateUserRequest(
    val publicKey: String,
    val keyId: Long
)
