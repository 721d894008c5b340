/*
 * Serializable snapshot of a world: its name, player count and loaded chunk count.
 */
package dev.syvarix.requests.models.api

import kotlinx.serialization.Serializable

@Serializable
data class World(
    val name: String,
    val players: Int,
    val chunksLoaded: Int
)
