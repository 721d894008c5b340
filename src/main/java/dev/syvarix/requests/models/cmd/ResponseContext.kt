/*
 * Serializable name paired with a uuid string that may be null.
 */
package dev.syvarix.requests.models.cmd

import kotlinx.serialization.Serializable

@Serializable
data class ResponseContext(
    val name: String,
    val uuid: String?
)
