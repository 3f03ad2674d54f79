package com.welvarel.io.managers

import com.welvarel.provider.ComponentProvider
import java.util.UUID

/**
 * Keeps the user name and password in the app's preferences; the first read makes both and stores
 * them. A name stored before the password was kept apart keeps the name as its password, as its
 * account was made with it.
 */
class SharedPreferencesCredentialsProvider(private val provider: ComponentProvider) : CredentialsProvider {

    override val credentials: CredentialsProvider.Credentials
        get() {
            val preferences = provider.preferences
            val storedName = preferences.getString("username", null)
            val password = preferences.getString("password", storedName) ?: UUID.randomUUID().toString()
            val username = storedName ?: UUID.randomUUID().toString().also {
                preferences.edit().putString("username", it).putString("password", password).apply()
            }
            return CredentialsProvider.Credentials(username, password)
        }
}
