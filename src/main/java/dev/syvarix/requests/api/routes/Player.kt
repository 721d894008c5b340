/*
 * Serves player lookups: getPlayer reads a JSON string from playerDB under the key
 * "players.<uuid>" and decodes it into PlayerInfo. playerInfo uses it for the route's uuid
 * parameter and wraps the result, with the caller's decoded ResponseContext, in an OK response.
 */
package dev.syvarix.requests.api.routes

import dev.syvarix.requests.helpers.json
import dev.syvarix.requests.models.api.ApiException
import dev.syvarix.requests.models.api.AuthenticatedResponse
import dev.syvarix.requests.models.api.PlayerInfo
import dev.syvarix.requests.models.cmd.ResponseContext
import dev.syvarix.requests.playerDB

import io.ktor.http.HttpStatusCode
import io.ktor.server.application.ApplicationCall
import io.ktor.server.auth.UserIdPrincipal
import io.ktor.server.auth.principal

fun getPlayer(uuid: String): PlayerInfo? {
    // A missing key returns null here, which leaves the not-found error to playerInfo.
    val player = playerDB.get<String>("players.${uuid}")
        ?: return null

    return json.decodeFromString<PlayerInfo>(player)
}

fun playerInfo(call: ApplicationCall): AuthenticatedResponse<PlayerInfo> {
    // The principal name carries the serialized response context
    val option = call.principal<UserIdPrincipal>()!!.name
    val uuid = call.parameters["uuid"]!!
    // An unknown uuid throws an ApiException of type player.not_found, so no status or context is
    // built for that call.
    val data = getPlayer(uuid) ?: throw ApiException(
        message = "The player $uuid could not be found.",
        type = "player.not_found",
    )

    return AuthenticatedResponse(
        status = HttpStatusCode.OK.value,
        option = json.decodeFromString<ResponseContext>(option),
        data = data
    )
}
