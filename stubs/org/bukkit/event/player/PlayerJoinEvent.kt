// Stand-in for the Paper API.
package org.bukkit.event.player

import org.bukkit.Player

class PlayerJoinEvent(val player: Player)
