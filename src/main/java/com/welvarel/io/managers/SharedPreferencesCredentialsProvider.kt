package com.welvarel.io.managers

import com.welvarel.provider.ComponentProvider
import java.util.UUID

/**
 * Keeps the user name in the app's preferences; the first read makes one and stores it.
 */
class SharedPreferencesCredentialsProvider(private val provider: ComponentProvider) : CredentialsProvider {

    override val credentials: CredentialsProvider.Credentials
        get() {
            val preferences = provider.preferences
            // apply() writes to disk later, but the in-memory preferences hold the value at once,
            // so the next read sees the same name.
            val username = preferences.getString("username", null)
                    ?: UUID.randomUUID().toString().also { preferences.edit().putString("username", it).apply() }
            return CredentialsProvider.Credentials(username)
        }
}
