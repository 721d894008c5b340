/*
 * Runs a bearer-protected HTTP API on port 8080 inside the plugin and records each joining
 * player's name, uuid and health in players.json. The Ktor server is built with the plugin object
 * but only started in onEnable, after the top-level server and playerDB are assigned; onDisable
 * stops it. tokens.json is read again on every authentication, so its entries take effect without
 * a restart.
 */
package dev.syvarix.requests

import dev.syvarix.requests.api.routes.playerInfo
import dev.syvarix.requests.api.routes.serverWorlds
import dev.syvarix.requests.helpers.JsonStore
import dev.syvarix.requests.helpers.json
import dev.syvarix.requests.models.api.ApiException
import dev.syvarix.requests.models.api.PlayerHealth
import dev.syvarix.requests.models.api.PlayerInfo
import dev.syvarix.requests.models.api.Response
import dev.syvarix.requests.models.cmd.ResponseContext
import dev.syvarix.requests.models.cmd.UserToken

import io.ktor.http.HttpStatusCode
import io.ktor.serialization.kotlinx.json.json
import io.ktor.server.application.install
import io.ktor.server.auth.Authentication
import io.ktor.server.auth.UserIdPrincipal
import io.ktor.server.auth.authenticate
import io.ktor.server.auth.bearer
import io.ktor.server.cio.CIO
import io.ktor.server.engine.embeddedServer
import io.ktor.server.plugins.contentnegotiation.ContentNegotiation
import io.ktor.server.response.respond
import io.ktor.server.routing.get
import io.ktor.server.routing.routing

import org.bukkit.Server
import org.bukkit.event.EventHandler
import org.bukkit.event.Listener
import org.bukkit.event.player.PlayerJoinEvent
import org.bukkit.plugin.java.JavaPlugin

lateinit var server: Server
lateinit var playerDB: JsonStore

class Requests : JavaPlugin(), Listener {
    private val api = embeddedServer(CIO, port = 8080) {
        install(ContentNegotiation) { json(json) }
        install(Authentication) {
            bearer {
                // A token with no matching entry gives null, which Ktor answers with 401; a match
                // puts the owner's name and uuid, as JSON text, into the principal name.
                authenticate { credential ->
                    json.decodeFromString<List<UserToken>>(dataFolder.resolve("tokens.json").readText())
                        .find { it.token == credential.token }
                        ?.let { UserIdPrincipal(json.encodeToString(ResponseContext(it.name, it.uuid))) }
                }
            }
        }
        routing {
            authenticate {
                get("/worlds") { call.respond(serverWorlds(call)) }
                get("/players/{uuid}") {
                    // Any ApiException from playerInfo becomes a 404 whose body carries the
                    // exception's type and message; /worlds has no such mapping.
                    try {
                        call.respond(playerInfo(call))
                    } catch (e: ApiException) {
                        call.respond(HttpStatusCode.NotFound, Response(HttpStatusCode.NotFound.value, e.type, e.message))
                    }
                }
            }
        }
    }

    override fun onEnable() {
        // Inside the class, server means the plugin's own property, so this copies it into the
        // top-level lateinit var.
        dev.syvarix.requests.server = server
        playerDB = JsonStore(dataFolder.resolve("players.json"))
        server.pluginManager.registerEvents(this, this)
        api.start()
    }

    override fun onDisable() = api.stop()

    @EventHandler
    fun onJoin(event: PlayerJoinEvent) = with(event.player) {
        // percent is health over max health times 100, so 15 of 20 gives 75.0.
        val record = PlayerInfo(name, "$uniqueId", PlayerHealth(maxHealth, health, health / maxHealth * 100, absorptionAmount))
        // The record is stored as a JSON string under players.<uuid>, so a rejoin overwrites the
        // earlier entry.
        playerDB.set("players.$uniqueId", json.encodeToString(record))
    }
}
