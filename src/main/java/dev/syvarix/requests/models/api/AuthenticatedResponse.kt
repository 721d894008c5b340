/*
 * Wraps route data with a status and the caller's token name and uuid, serialized as status,
 * option and data.
 */
package dev.syvarix.requests.models.api

import dev.syvarix.requests.models.cmd.ResponseContext

import kotlinx.serialization.Serializable

@Serializable
data class AuthenticatedResponse<T>(
    val status: Int,
    val option: ResponseContext,
    val data: T
)
