/*
 * Serializable pair of online and maximum counts, both Int, for kotlinx serialization.
 */
package dev.syvarix.requests.models.api

import kotlinx.serialization.Serializable

@Serializable
data class PlayerCount(
    val online: Int,
    val max: Int
)
