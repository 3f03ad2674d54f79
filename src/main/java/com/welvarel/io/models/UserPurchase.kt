package com.welvarel.io.models

import com.welvarel.TimeKt.currentTimeMillis
import com.squareup.moshi.Json

/**
 * Model for storing individual purchase records
 */
data class UserPurchase(
    val purchaseId: Long,
    val userId: Long,
    val productId: String,
    val purchaseDate: Long,
    val expiryDate: Long,
    val price: Float,
    val currency: String,
    @Json(name = "transactionId")
    val orderId: String
) {
    /**
     * Checks if the purchase is valid (current)
     */
    fun isValid(time: Long = currentTimeMillis()): Boolean {
        // Both bounds are inclusive, so a purchase is valid exactly at its purchase and expiry
        // times.
        return purchaseDate <= time && expiryDate >= time
    }
}
