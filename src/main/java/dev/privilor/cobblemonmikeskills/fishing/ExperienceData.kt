package dev.privilor.cobblemonmikeskills.fishing

import dev.privilor.cobblemonmikeskills.utils.MikeSkillsPersistentData
import kotlin.math.pow
import net.minecraft.class_124
import net.minecraft.class_1937
import net.minecraft.class_2561
import net.minecraft.class_3218
import net.minecraft.class_3222

object ExperienceData {
    /**
     * Returns 0 when the overworld or its stored data is missing, a value calculateFishingLevel
     * never produces.
     */
    fun getPlayerFishingLevel(player: class_3222): Int {
        val playerUUID = player.method_5667()
        val world = player.field_13995.method_3847(class_1937.field_25179)
        val mikeSkillsData = world?.let { MikeSkillsPersistentData.fromWorld(it) }
        val playerData = mikeSkillsData?.getPlayerData(playerUUID)

        return playerData?.fishingLevel ?: 0
    }

    /**
     * Levels start at 1 and stop at 100. Total experience is compared against each threshold: 8
     * gives level 1, 9 gives level 2 and 16 gives level 3.
     */
    fun calculateFishingLevel(experience: Int): Int {
        val maxLevel = 100

        var level = 1
        while (level < maxLevel && experience >= calculateRequiredExperience(level + 1)) {
            level++
        }

        return level
    }

    fun calculateExperienceToNextLevel(currentLevel: Int, currentExperience: Int): Int {
        // A next level above 100 needs 0, so the result there is zero or negative.
        val requiredExperience = calculateRequiredExperience(currentLevel + 1)
        return requiredExperience - currentExperience
    }

    /**
     * Thresholds are cumulative totals, truncated toward zero. Level 2 needs 9, level 20 needs 330
     * and level 21 needs 367. Levels outside 1..100 return 0.
     */
    fun calculateRequiredExperience(level: Int): Int {
        // Piecewise function to calculate required experience for each level

        return when (level) {
            in 1..19 -> ((level.toDouble().pow(2.0) * (0.6) + (6 * level * (0.6)))).toInt()
            in 20..29 -> ((2.5 * level.toDouble().pow(2.0) * (0.6) - (40.5 * level * (0.6)) + 216)).toInt()
            in 30..39 -> ((4.5 * level.toDouble().pow(2.0) * (0.6) - (162.5 * level * (0.6)) + 1332)).toInt()
            in 40..49 -> ((11.5 * level.toDouble().pow(2.0) * (0.6) - (532.5 * level * (0.6)) + 4272)).toInt()
            in 50..59 -> ((12.5 * level.toDouble().pow(2.0) * (0.6) - (532.5 * level * (0.6)) + 4272)).toInt()
            in 60..69 -> ((13.5 * level.toDouble().pow(2.0) * (0.6) - (532.5 * level * (0.6)) + 4272)).toInt()
            in 70..79 -> ((15.0 * level.toDouble().pow(2.0) * (0.6) - (532.5 * level * (0.6)) + 4272)).toInt()
            in 80..89 -> ((17.5 * level.toDouble().pow(2.0) * (0.6) - (532.5 * level * (0.6)) + 4272)).toInt()
            in 90..100 -> ((20.0 * level.toDouble().pow(2.0) * (0.6) - (532.5 * level * (0.6)) + 4272)).toInt()
            else -> {
                0
            }
        }
    }

    /**
     * The base is 1, and null weights or weights outside the listed bands keep it. For example,
     * weight 0.03, Pokémon level 30 and shiny give (10 + 30 / 6) * 2 = 30.
     */
    fun calculateExperiencePoints(fishWeight: Double?, isShiny: Boolean, pokemonLevel: Int): Int {
        var experiencePoints = 1

        // Lighter fish give more experience (lower bound inclusive, upper bound exclusive)
        if (fishWeight != null) {
            when {
                fishWeight >= 0.001 && fishWeight < 0.05 -> experiencePoints = 10
                fishWeight >= 0.05 && fishWeight < 0.1 -> experiencePoints = 5
                fishWeight >= 0.1 && fishWeight < 0.2 -> experiencePoints = 3
                fishWeight >= 0.2 && fishWeight < 0.3 -> experiencePoints = 2
            }
        }

        // Add pokemon level bonus (1 exp for every 6 levels)
        experiencePoints += pokemonLevel / 6

        // Double experience points if the fish is shiny
        if (isShiny) {
            experiencePoints *= 2
        }

        return experiencePoints
    }


    fun updateFishingStats(player: class_3222, fishWeight: Double?, isShiny: Boolean, pokemonLevel: Int) {
        val playerUUID = player.method_5667()

            // Unlike getPlayerFishingLevel, this cast throws when the overworld is not available.
            val world = player.field_13995.method_3847(class_1937.field_25179) as class_3218
            val mikeSkillsData = MikeSkillsPersistentData.fromWorld(world)
            val playerData = mikeSkillsData.getPlayerData(playerUUID)

            // Update fishing count
            playerData.fishingCount += 1

            println("Player fishing count now: ${playerData.fishingCount}")


            if (isShiny) {
                playerData.fishedShiny += 1
            }

            // Calculate experience points based on weight, shininess, and pokemonLevel
            val expPoints = calculateExperiencePoints(fishWeight, isShiny, pokemonLevel)

            // Add the experience points to the player's data
            playerData.fishingExperience += expPoints

            // Check if the player has leveled up
            val newPlayerLevel = calculateFishingLevel(playerData.fishingExperience)
            // One catch can cross several thresholds; only the final level is announced.
            if (newPlayerLevel != playerData.fishingLevel) {
                playerData.fishingLevel = newPlayerLevel
                val fishingLvMsg = class_2561.method_43470(newPlayerLevel.toString()).method_27692(class_124.field_1054)
                player.method_43496(class_2561.method_43470("Fishing level reached: ").method_10852(fishingLvMsg))
            }

            // Send player the experience message
            val fishingExpMsg = class_2561.method_43470(playerData.fishingExperience.toString()).method_27692(class_124.field_1054)

        player.method_43496(class_2561.method_43470("Pokemon fishing experience: ").method_10852(fishingExpMsg))


            mikeSkillsData.method_80()
        }

    }
