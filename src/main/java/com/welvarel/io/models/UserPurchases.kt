/*
 * Holds purchase records; the list is nullable, so callers must handle null as well as empty.
 */
package com.welvarel.io.models

data class UserPurchases(
    val purchases: List<UserPurchase>?
)
