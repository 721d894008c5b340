/*
 * A serializable player snapshot that onJoin writes to players.json.
 */
package dev.syvarix.requests.models.api

import kotlinx.serialization.Serializable

@Serializable
data class PlayerInfo(
    val name: String,
    val uuid: String,
    val health: PlayerHealth
)
