/*
 * Carries purchase details; Moshi maps the token property to the JSON key "data" instead of
 * "token".
 */
package com.welvarel.io.models

import com.squareup.moshi.Json

data class CreateUserPurchase(
        val price: String,
        val currency: String,
        @Json(name = "data")
        val token: String,
        val productId: String,
        val orderId: String
    )
