/*
 * Reports each world in server.worlds as a World entry with its name, player count and loaded
 * chunk count. It returns the list alongside the caller's decoded ResponseContext with status OK.
 */
package dev.syvarix.requests.api.routes

import dev.syvarix.requests.helpers.json
import dev.syvarix.requests.models.api.AuthenticatedResponse
import dev.syvarix.requests.models.api.World
import dev.syvarix.requests.models.cmd.ResponseContext
import dev.syvarix.requests.server

import io.ktor.http.HttpStatusCode
import io.ktor.server.application.ApplicationCall
import io.ktor.server.auth.UserIdPrincipal
import io.ktor.server.auth.principal

fun serverWorlds(call: ApplicationCall): AuthenticatedResponse<List<World>> {
    val worlds = mutableListOf<World>()
    // The principal name carries the serialized response context
    val option = call.principal<UserIdPrincipal>()!!.name

    // Entries keep the order in which server.worlds iterates; with no worlds the response still
    // carries status OK and an empty list.
    for (world in server.worlds) {
        worlds.add(World(
            name        = world.name,
            players     = world.playerCount,
            chunksLoaded = world.chunkCount
        ))
    }

    return AuthenticatedResponse(
        status = HttpStatusCode.OK.value,
        option = json.decodeFromString<ResponseContext>(option),
        data = worlds
    )
}
