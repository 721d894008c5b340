/*
 * Starts the plugin through startHost with a temporary data folder and checks the HTTP API end to
 * end, including the 401 and 404 answers and the write to players.json.
 */
package dev.syvarix.requests

import org.bukkit.startHost

import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse.BodyHandlers
import java.nio.file.Files

import kotlin.test.Test
import kotlin.test.assertEquals

class RequestsTest {
    /**
     * Every request sends a bearer token, t by default, which is the one token listed in
     * tokens.json below.
     */
    private fun get(path: String, token: String = "t") = HttpClient.newHttpClient().send(
        HttpRequest.newBuilder(URI("http://localhost:8080$path")).header("Authorization", "Bearer $token").build(),
        BodyHandlers.ofString()
    )

    @Test
    fun servesWorldsAndPlayersToListedTokens() {
        val dataFolder = Files.createTempDirectory("requests").toFile()
        dataFolder.resolve("tokens.json").writeText("""[{"name":"a","uuid":"u","token":"t"}]""")
        startHost(dataFolder)
        val answer = """{"status":200,"option":{"name":"a","uuid":"u"},"data":"""
        // These counts come from the two worlds that startHost creates.
        val worlds = """[{"name":"world","players":1,"chunksLoaded":441},{"name":"world_nether","players":0,"chunksLoaded":0}]}"""
        assertEquals(answer + worlds, get("/worlds").body())
        // Token x is not listed, so authentication gives null and the call gets 401.
        assertEquals(401, get("/worlds", "x").statusCode())

        // UUID(0, 1), the player created by startHost, prints as this string.
        val uuid = "00000000-0000-0000-0000-000000000001"
        // Steve, created by startHost, has 15 of 20 health, so percent is 75.0.
        val health = """{"max":20.0,"current":15.0,"percent":75.0,"absorption":4.0}"""
        assertEquals("""$answer{"name":"Steve","uuid":"$uuid","health":$health}}""", get("/players/$uuid").body())
        assertEquals(true, uuid in dataFolder.resolve("players.json").readText())
        val missing = get("/players/x")
        assertEquals(404 to """{"code":404,"error":"player.not_found","message":"The player x could not be found."}""", missing.statusCode() to missing.body())
    }
}
