/*
 * Serializable record of three memory figures, each a Long, for kotlinx serialization.
 */
package dev.syvarix.requests.models.api

import kotlinx.serialization.Serializable

@Serializable
data class Memory(
    val totalMemory: Long,
    val maxMemory: Long,
    val freeMemory: Long,
)
