package com.welvarel.io.managers

/**
 * The app user's own name and password, used to sign in to the cloud database.
 */
interface CredentialsProvider {

    data class Credentials(val username: String, val password: String)

    val credentials: Credentials
}
