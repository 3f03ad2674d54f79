/*
 * Maps stored DDNS support data to FeatureCameraDDNS, keeping each provider but dropping its map
 * key.
 */
package com.welvarel.firebase.entities

import com.welvarel.data.FeatureCameraDDNS

internal data class FirebaseFeatureCameraDDNS(val supported: Boolean = false,
                                              val providers: Map<String, FirebaseDDNSProvider> = mapOf()) {

    /**
     * The list follows the map's iteration order, and an empty map gives an empty list.
     */
    fun toModel() =
            FeatureCameraDDNS(supported, providers.values.map { it.toModel() })
}
