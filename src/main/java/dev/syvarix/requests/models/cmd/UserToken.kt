/*
 * Carries a name, uuid and token as three required serializable strings.
 */
package dev.syvarix.requests.models.cmd

import kotlinx.serialization.Serializable

@Serializable
data class UserToken (val name: String, val uuid: String, val token: String)
