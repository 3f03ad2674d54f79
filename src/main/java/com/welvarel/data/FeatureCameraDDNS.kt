/*
 * Says whether the feature is supported and lists providers, possibly null.
 */
package com.welvarel.data

data class FeatureCameraDDNS(
        val supported: Boolean = false,
        val providers: List<DDNSProvider>? = null)
