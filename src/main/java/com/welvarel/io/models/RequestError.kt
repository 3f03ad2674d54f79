/*
 * Error payload that pairs a code with a message, both of them non-null strings.
 */
package com.welvarel.io.models

data class RequestError(
    val code: String,
    val message: String
)
