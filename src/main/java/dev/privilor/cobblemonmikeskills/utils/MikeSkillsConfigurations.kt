/*
 * Keeps the mod's settings in a plain key=value text file under config/mike_skills, copying values
 * between that file and the mutable settings held on CobblemonMikeSkills. loadConfig is the entry
 * point: if the file exists its lines are parsed and applied, otherwise saveConfig writes the
 * current in-memory values out as a fresh file. The file that buildConfigContent renders is the
 * format parseConfigContent reads back, and the parser clamps some numbers on the way in.
 * IOException is printed and swallowed, leaving the in-memory settings as they were.
 */
package dev.privilor.cobblemonmikeskills.utils

import dev.privilor.cobblemonmikeskills.CobblemonMikeSkills
import java.io.File
import java.io.IOException
import java.nio.charset.StandardCharsets
import net.minecraft.class_2338

object MikeSkillsConfigurations {

    /**
     * The path is relative to the process working directory, not to any world folder.
     */
    private val configFile = File("config/mike_skills/settings.cfg")

    init {
        // This runs once, on first access to the object, so the folder already exists before any
        // write.
        if (!configFile.exists()) { configFile.parentFile.mkdirs()}
    }

    fun loadConfig() {
        try {
            if (configFile.exists()) {
                println("Mike Skills configurations found, reading...")
                val lines = configFile.readLines(charset = StandardCharsets.UTF_8) // Use UTF-8 charset explicitly
                parseConfigContent(lines)
            } else {
                println("Mike Skills configurations were not found, writing...")
                // Writing the current values means the next load finds a file that has every key.
                saveConfig() // Create the file if it doesn't exist
            }
        } catch (e: IOException) {
            // Only IOException is caught here; any other exception from reading or parsing reaches
            // the caller.
            println("Failed to load or save config file: ${e.message}")
        }
    }

    fun saveConfig() {
        try {
            val content = buildConfigContent()
            // The folder is made again in case it was removed after the init block ran.
            configFile.parentFile.mkdirs() // Ensure the parent directories exist
            configFile.writeText(content, charset = StandardCharsets.UTF_8) // Use UTF-8 charset explicitly
        } catch (e: IOException) {
            println("Failed to save config file: ${e.message}")
        }
    }

    private fun buildConfigContent(): String {

        println("Writing File... startPos: ${CobblemonMikeSkills.startSafariBlockPos} ... endPos: ${CobblemonMikeSkills.endSafariBlockPos}")
        // trimIndent removes the shared leading spaces so each key starts at column zero; the
        // header lines hold no '=', so the parser skips them.
        return """
            // Configuration file for CobblemonMikeSkills Mod. Don't mess with maxWaterCountBonus or it may break the server
            // CustomRods feature will REQUIRE the mod in both client and server sides
            // Contact me by support@mail.example OR SkillsDev#0000 if you need help, or want changes.
            // If you mess up with the spawn tables or this file, just delete it and start the server again.
            // Spawn Tables work with chances from 0.01 to 0.8 by default
            // If you're not using customRods set the water count to 300. If you're registering them from outside, set fishing rod strength to 25
            // REMINDER: YOU'RE GONNA SEE SOME RECIPE ERROS IF YOU R NOT USING THE CUSTOM RODS, THIS IS AN EXPECTED WARNING.  X
            
            
            
            useCustomRods=${CobblemonMikeSkills.useCustomRods}
            allowDefaultDrops=${CobblemonMikeSkills.allowDefaultDrops}
            allowFishNothing=${CobblemonMikeSkills.allowFishNothing}
            startBattleOnFish=${CobblemonMikeSkills.startBattleOnFishHooked}
            fishingRodStrength=${CobblemonMikeSkills.fishingRodStrength}
            maxWaterCountBonus=${CobblemonMikeSkills.maxWaterCountBonus}
            useCommonRod=${CobblemonMikeSkills.useCommonRod}
            startSafariBlockPosX=${CobblemonMikeSkills.startSafariBlockPos.method_10263()}
            startSafariBlockPosY=${CobblemonMikeSkills.startSafariBlockPos.method_10264()}
            startSafariBlockPosZ=${CobblemonMikeSkills.startSafariBlockPos.method_10260()}
            endSafariBlockPosX=${CobblemonMikeSkills.endSafariBlockPos.method_10263()}
            endSafariBlockPosY=${CobblemonMikeSkills.endSafariBlockPos.method_10264()}
            endSafariBlockPosZ=${CobblemonMikeSkills.endSafariBlockPos.method_10260()}
            legendaryFishCooldownMin=${CobblemonMikeSkills.legendaryFishCooldownMin}
        """.trimIndent()
    }

    private fun parseConfigContent(lines: List<String>) {
        // These defaults stand for coordinate keys missing from the file: start (0,0,0) and end
        // (1,1,1). A key that is present with an unparsable value gives 0 instead, so
        // "endSafariBlockPosX=abc" yields endX 0, not 1.
        var startX = 0
        var startY = 0
        var startZ = 0
        var endX = 1
        var endY = 1
        var endZ = 1


        lines.forEach { line ->
            val keyValue = line.split("=")
            // A line with no '=' or with more than one is ignored whole, and unknown keys match no
            // branch. Boolean keys become true only for "true" in any case; any other text gives
            // false.
            if (keyValue.size == 2) {
                val key = keyValue[0].trim()
                val value = keyValue[1].trim()

                when (key) {
                    "useCustomRods" -> CobblemonMikeSkills.useCustomRods = value.toBoolean()
                    "allowDefaultDrops" -> CobblemonMikeSkills.allowDefaultDrops = value.toBoolean()
                    "fishingRodStrength" -> {
                        // Out-of-range numbers are clamped, so 60 becomes 50 and 10 becomes 25;
                        // non-numbers give 25.
                        CobblemonMikeSkills.fishingRodStrength = value.toIntOrNull()?.coerceIn(25, 50) ?: 25
                    }
                    "allowFishNothing" -> CobblemonMikeSkills.allowFishNothing = value.toBoolean()
                    "maxWaterCountBonus" -> {
                        // 350 becomes 300 and 50 becomes 100; non-numbers give 200.
                        CobblemonMikeSkills.maxWaterCountBonus = value.toIntOrNull()?.coerceIn(100, 300) ?: 200
                    }
                    "legendaryFishCooldownMin" -> CobblemonMikeSkills.legendaryFishCooldownMin = value.toIntOrNull()?: 360
                    "useCommonRod" -> {
                        // This reads fishingRodStrength as already set; a saved file lists that
                        // key earlier, so the check sees the parsed, clamped value.
                        CobblemonMikeSkills.useCommonRod = CobblemonMikeSkills.fishingRodStrength > 0 && value.toBoolean()
                    }
                    "startBattleOnFish" -> CobblemonMikeSkills.startBattleOnFishHooked = value.toBoolean()
                    "startSafariBlockPosX" -> startX = value.toIntOrNull() ?: 0
                    "startSafariBlockPosY" -> startY = value.toIntOrNull() ?: 0
                    "startSafariBlockPosZ" -> startZ = value.toIntOrNull() ?: 0
                    "endSafariBlockPosX" -> endX = value.toIntOrNull() ?: 0
                    "endSafariBlockPosY" -> endY = value.toIntOrNull() ?: 0
                    "endSafariBlockPosZ" -> endZ = value.toIntOrNull() ?: 0
                }
            }
        }

        // Create new block positions
        val newStartPos = class_2338(startX, startY, startZ)
        val newEndPos = class_2338(endX, endY, endZ)

        println("Updating block positions: $newStartPos . . . End: $newEndPos")
        // Both positions are replaced after every successful parse, even when the file lacks the
        // coordinate keys.
        CobblemonMikeSkills.startSafariBlockPos = newStartPos
        CobblemonMikeSkills.endSafariBlockPos = newEndPos
    }

}
