// Stand-in for the Paper API, and an example host.
package org.bukkit

import dev.syvarix.requests.Requests

import org.bukkit.event.EventHandler
import org.bukkit.event.player.PlayerJoinEvent

import java.io.File
import java.util.UUID

class World(val name: String, val playerCount: Int, val chunkCount: Int)

class Player(val name: String, val uniqueId: UUID, val health: Double, val maxHealth: Double, val absorptionAmount: Double)

class Server(val worlds: List<World>) {
    val pluginManager = PluginManager()
}

class PluginManager {
    private val listeners = mutableListOf<Any>()

    /**
     * The plugin argument is ignored here, whereas Bukkit ties each registered listener to its
     * plugin.
     */
    fun registerEvents(listener: Any, plugin: Any) = listeners.add(listener)

    fun callEvent(event: Any) = listeners.forEach { listener ->
        listener.javaClass.methods.filter { it.isAnnotationPresent(EventHandler::class.java) && it.parameterTypes[0].isInstance(event) }
            .forEach { it.invoke(listener, event) }
    }
}

fun startHost(dataFolder: File) = Requests().apply {
    server = Server(listOf(World("world", 1, 441), World("world_nether", 0, 0)))
    this.dataFolder = dataFolder
    onEnable()
    server.pluginManager.callEvent(PlayerJoinEvent(Player("Steve", UUID(0, 1), 15.0, 20.0, 4.0)))
}

fun main() {
    startHost(File("plugins/Requests"))
    Thread.currentThread().join()
}
