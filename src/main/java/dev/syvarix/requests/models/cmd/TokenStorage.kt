/*
 * Holds a nullable use count that kotlinx.serialization can encode and decode.
 */
package dev.syvarix.requests.models.cmd

import kotlinx.serialization.Serializable

@Serializable
data class TokenStorage (val uses: Int?)
