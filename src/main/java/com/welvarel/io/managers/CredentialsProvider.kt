package com.welvarel.io.managers

/**
 * The app user's own name, used to sign in to the cloud database.
 */
interface CredentialsProvider {

    data class Credentials(val username: String)

    /**
     * Read through a getter, so each access may consult storage again.
     */
    val credentials: Credentials
}
