/*
 * Serializable health snapshot in which only max may be null; the other three Double values are
 * required.
 */
package dev.syvarix.requests.models.api

import kotlinx.serialization.Serializable

@Serializable
data class PlayerHealth(
  val max: Double?,
  val current: Double,
  val percent: Double,
  val absorption: Double,
)
