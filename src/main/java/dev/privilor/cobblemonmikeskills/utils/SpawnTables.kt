package dev.privilor.cobblemonmikeskills.utils

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken

import dev.privilor.cobblemonmikeskills.CobblemonMikeSkills

import java.io.File

import kotlin.io.readText
import kotlin.io.writeText

object SpawnTables {

    private val gson: Gson = GsonBuilder().setPrettyPrinting().create()

    fun loadSpawnTableConfig(
        spawnTableConfig: File,
        spawnTable: Map<String, List<Pair<String, Double>>>
    ): Map<String, List<Pair<String, Double>>> {
        CobblemonMikeSkills.MIKE_LOG.info("Server is reading the custom spawn table config: ${spawnTableConfig.absolutePath}")
        return try {
            if (spawnTableConfig.exists()) {
                val jsonContent = spawnTableConfig.readText()

                // Step 1: Read JSON into generic maps
                val type = object : TypeToken<Map<String, List<Map<String, Any>>>>() {}.type
                val parsedData: Map<String, List<Map<String, Any>>> = gson.fromJson(jsonContent, type)

                // Step 2: Transform into the List<Pair<String, Double>> format
                val transformedData = parsedData.mapValues { entry ->
                    entry.value.map { item ->
                        val pokemon = item["pokemon"].toString()
                        // Gson reads untyped JSON numbers as Double, so this accepts a number or a
                        // numeric string. A missing "chance" becomes the text "null", which fails
                        // to parse and drops to the catch.
                        val chance = (item["chance"]).toString().toDouble()
                        Pair(pokemon, chance)
                    }
                }
                transformedData
            } else {
                // Save errors are only logged, so the default is still returned even if the file
                // could not be written.
                saveSpawnTableConfig(spawnTableConfig, spawnTable) // create new config file
                spawnTable
            }
        } catch (ex: Exception) {
            // Any read or parse failure returns the supplied default and leaves the existing file
            // untouched.
            CobblemonMikeSkills.MIKE_LOG.info("Error loading Spawn table config: ${ex.message}")
            spawnTable // return default if something goes wrong
        }
    }

    /**
     * Writes the same "pokemon"/"chance" keys the loader reads, so a saved table loads back
     * unchanged.
     */
    fun saveSpawnTableConfig(
        configFile: File,
        spawnTable: Map<String, List<Pair<String, Double>>>
    ) {
        try {
            // Transform the Map<String, List<Pair<String, Double>>> into a Map with keys "pokemon" and "chance"
            val transformedData = spawnTable.mapValues { entry ->
                entry.value.map { (pokemon, chance) ->
                    mapOf("pokemon" to pokemon, "chance" to chance)
                }
            }

            // Convert the transformed data to JSON
            val jsonContent = gson.toJson(transformedData)

            // Ensure parent directories exist
            configFile.parentFile.mkdirs()

            // Write the JSON content to the file
            configFile.writeText(jsonContent)
        } catch (ex: Exception) {
            CobblemonMikeSkills.MIKE_LOG.info("Error saving Spawn table config: ${ex.message}")
        }
    }

}
