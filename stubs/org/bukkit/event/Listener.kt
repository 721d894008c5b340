// Stand-in for the Paper API.
package org.bukkit.event

interface Listener

annotation class EventHandler
