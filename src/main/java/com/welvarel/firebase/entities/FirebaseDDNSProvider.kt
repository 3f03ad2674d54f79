/*
 * Converts a stored DDNS provider to DDNSProvider, turning the optional identifier string into a
 * ProviderIdentifier constant.
 */
package com.welvarel.firebase.entities

import com.welvarel.data.DDNSProvider
import com.welvarel.data.ProviderIdentifier

internal data class FirebaseDDNSProvider(val name: String = "",
                                         val value: String = "",
                                         val identifier: String? = null) {

    fun toModel() =
            DDNSProvider(name, value, identifier?.let {
                // Inside find, it is the enum constant, so this.identifier is the stored string;
                // an unmatched name yields null.
                ProviderIdentifier.values().find { it.name == this.identifier }
            })
}
