/*
 * Holds a serializable API reply: an integer code plus optional error and message text.
 */
package dev.syvarix.requests.models.api

import kotlinx.serialization.Serializable

@Serializable data class Response(
    val code: Int,
    val error: String?,
    val message: String?
)
