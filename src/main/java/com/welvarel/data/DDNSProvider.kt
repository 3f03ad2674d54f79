/*
 * Plain holder for a provider's name, value and optional identifier, all with defaults.
 */
package com.welvarel.data

data class DDNSProvider(
        val name: String = "",
        val value: String = "",
        val identifier: ProviderIdentifier? = null)
