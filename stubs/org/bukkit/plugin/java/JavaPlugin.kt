// Stand-in for the Paper API.
package org.bukkit.plugin.java

import org.bukkit.Server

import java.io.File

abstract class JavaPlugin {
    lateinit var server: Server
    lateinit var dataFolder: File

    abstract fun onEnable()

    abstract fun onDisable()
}
