/*
 * Keeps a string map mirrored in a JSON file, loaded once at construction and rewritten in full on
 * each set.
 */
package dev.syvarix.requests.helpers

import kotlinx.serialization.json.Json

import java.io.File

val json = Json

class JsonStore(private val file: File) {
    val values: MutableMap<String, String> = if (file.exists()) json.decodeFromString(file.readText()) else mutableMapOf()

    inline fun <reified T> get(key: String) = values[key] as T?

    fun set(key: String, value: String) {
        values[key] = value
        // Creates any missing folders so the first write succeeds.
        file.parentFile.mkdirs()
        file.writeText(json.encodeToString(values))
    }
}
