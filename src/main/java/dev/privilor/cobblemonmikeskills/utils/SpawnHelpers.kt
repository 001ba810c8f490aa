/*
 * Handles fished Pokémon from pick to aftermath: a weighted entry is drawn by selectRandomPokemon,
 * its name is taken with getPokemonFromPair, and spawnPokemon rolls shininess, builds the Pokémon
 * and sends it out. For legendaries, spawnPokemon checks the per-world MikeSkillsPersistentData
 * cooldown and swaps in a Magikarp while it runs. handleCaughtPokemon announces the catch and
 * either starts a battle or records fishing stats at once. getBiomeIsCondition turns the player's
 * biome into one tag string, with a safari-area override, and calculateRemainingCooldown reports
 * legendary cooldown in whole minutes, both reading settings held on CobblemonMikeSkills.
 */
package dev.privilor.cobblemonmikeskills.utils

import com.cobblemon.mod.common.Cobblemon
import com.cobblemon.mod.common.api.pokemon.PokemonProperties
import com.cobblemon.mod.common.api.tags.CobblemonBiomeTags
import com.cobblemon.mod.common.battles.BattleBuilder
import com.cobblemon.mod.common.battles.BattleStartResult
import com.cobblemon.mod.common.entity.pokemon.PokemonEntity
import com.cobblemon.mod.common.pokemon.Pokemon

import dev.privilor.cobblemonmikeskills.CobblemonMikeSkills
import dev.privilor.cobblemonmikeskills.fishing.ExperienceData
import dev.privilor.cobblemonmikeskills.fishing.FishingUtils

import java.time.Instant
import java.util.concurrent.TimeUnit

import kotlin.random.Random

import net.minecraft.class_124
import net.minecraft.class_1799
import net.minecraft.class_1959
import net.minecraft.class_2338
import net.minecraft.class_2561
import net.minecraft.class_3218
import net.minecraft.class_3222
import net.minecraft.class_6880
import net.minecraft.class_6908

object SpawnHelpers {

    /**
     * Roulette-wheel pick: each entry's weight is subtracted from a roll in [0, total) until it
     * drops to zero or below. For example, with weights a=1.0 and b=3.0 the total is 4, and a roll
     * of 2.5 becomes 1.5 after a, then -1.5 after b, so b is returned; b wins about 75% of the
     * time. The last entry is returned if rounding leaves the roll above zero. An empty list skips
     * the loop and throws. When every weight is zero, the roll is 0 and the first entry is
     * returned.
     */
    fun selectRandomPokemon(pokemonList: List<Pair<String, Double>>): Pair<String, Double> {
        val totalWeight = pokemonList.sumOf { it.second }
        var randomWeight = Math.random() * totalWeight
        for (pokemonEntry in pokemonList) {
            randomWeight -= pokemonEntry.second
            if (randomWeight <= 0) return pokemonEntry
        }
        return pokemonList.lastOrNull() ?: throw IllegalStateException("No Pokémon entries available.")
    }

    fun getPokemonFromPair(pokemonPair: Pair<String, Double>): String {
        return pokemonPair.first
    }


    /**
     * Spawns a Pokémon at the player's fishing hook (or the player) with the specified level and optional held item.
     */
    fun spawnPokemon(
        player: class_3222,
        world: class_3218,
        pokemonName: String,
        level: Int = 10,
        heldItem: class_1799? = null
    ): PokemonEntity? {
        // Use the fishing hook's position or fall back to the player's position
        val spawnSource = player.field_7513
        // Uses player.field_7513's position when it is non-null, otherwise the player's own
        // position.
        val spawnPosition = spawnSource?.method_19538() ?: player.method_19538()

        // Calculate shiny status
        val shinyChance = Cobblemon.config.shinyRate
        // shinyRate is read as a 1-in-N odds value, so 8192 gives 1/8192 per spawn. A rate of
        // exactly 1 always passes, because nextFloat is below 1. Rates under 1 never produce a
        // shiny.
        val isShiny = shinyChance >= 1.0f && Random.nextFloat() < (1 / shinyChance)
        var parsedPokemonName = pokemonName

        if (isShiny) {
            // The prefix goes into the property string, so the result reads like "shiny magikarp
            // level=10" and the parsed properties carry the shiny flag.
            parsedPokemonName = "shiny $parsedPokemonName"
        }

        // Parse the Pokémon string with properties
        val expectedPokemonString = "$parsedPokemonName level=$level"
        var pokemonProperties: PokemonProperties
        try {
            // A name that won't parse returns null before any entity is created or any cooldown is
            // read or written.
            pokemonProperties = PokemonProperties.parse(expectedPokemonString)
        } catch (_: Exception) {
            return null // Return null if parsing fails
        }

        // Handle legendary Pokémon logic
        val persistentData = MikeSkillsPersistentData.fromWorld(world)
        // The Pokémon is created before the legendary check, because legendary status comes from
        // the created Pokémon and not from the raw name.
        var fishedPokemon = pokemonProperties.create()
        if (fishedPokemon.isLegendary()) {
            CobblemonMikeSkills.MIKE_LOG.info("Legendary fished: $expectedPokemonString")

            // Check for cooldowns
            val uuid = player.method_5667()
            if (persistentData.isLegendaryCatchOnCooldown(uuid)) {
                // Replace with Magikarp if on cooldown
                try {
                    // Only the species name is swapped, so the shiny prefix and level carry over.
                    // For example, "shiny articuno level=50" becomes "shiny magikarp level=50".
                    pokemonProperties = PokemonProperties.parse(expectedPokemonString.replace(pokemonName, "magikarp"))
                } catch (_: Exception) {
                    return null // Return null if fallback parsing fails
                }
                player.method_43496(
                    class_2561.method_43470("Something stronger has escaped from you...!").method_27692(class_124.field_1079)
                )
                // The fallback replaces fishedPokemon, so the player gets a Magikarp instead of
                // the legendary, and the cooldown timestamp is left as it was.
                fishedPokemon = pokemonProperties.create()
            } else {
                // Update cooldown for successful legendary catch
                // The cooldown is recorded here, before the entity is sent out into the world.
                persistentData.updateLastLegendaryCaught(uuid, pokemonName)
            }
        }

        // Spawn the Pokémon into the world
        val entity = fishedPokemon.sendOut(world, spawnPosition)

        // Add held item if provided
        if (heldItem != null && entity != null) {
            // The held item is only applied when sendOut returned an entity; a null entity is
            // returned as is.
            entity.pokemon.swapHeldItem(heldItem)
        }

        // Return the spawned entity (or null if spawning failed)
        return entity
    }

    /**
     * Each group below can match at once, so the if-chain order decides the tag. A biome tagged
     * both IS_RIVER and IS_COLD yields "is_freezing", because cold is checked first. The common
     * group and the unmatched case both give "is_forest". Because `or` does not short-circuit,
     * every tag test runs.
     */
    fun getBiomeIsCondition(playerBlockPos: class_2338, world: class_3218): String {
        // Biome detection
        val biome: class_6880<class_1959> = world.method_23753(playerBlockPos)
        val isBiomeCommon = biome.method_40220(CobblemonBiomeTags.IS_PLAINS) or
                biome.method_40220(CobblemonBiomeTags.IS_FLORAL) or
                biome.method_40220(CobblemonBiomeTags.IS_FOREST)

        val isBiomeCold =
            biome.method_40220(CobblemonBiomeTags.IS_GLACIAL) or
                    biome.method_40220(CobblemonBiomeTags.IS_FREEZING) or
                    biome.method_40220(CobblemonBiomeTags.IS_COLD) or
                    biome.method_40220(CobblemonBiomeTags.IS_TAIGA) or
                    biome.method_40220(CobblemonBiomeTags.IS_TUNDRA)

        val isBiomeDesert = biome.method_40220(CobblemonBiomeTags.IS_DESERT) or
                biome.method_40220(CobblemonBiomeTags.IS_SAVANNA) or
                biome.method_40220(CobblemonBiomeTags.IS_PLATEAU) or
                biome.method_40220(CobblemonBiomeTags.IS_ARID)

        val isBiomeRiver = biome.method_40220(CobblemonBiomeTags.IS_RIVER) or
                biome.method_40220(CobblemonBiomeTags.IS_HILLS) or
                biome.method_40220(CobblemonBiomeTags.IS_MOUNTAIN) or
                biome.method_40220(CobblemonBiomeTags.IS_PEAK) or
                biome.method_40220(CobblemonBiomeTags.IS_MAGICAL)

        val isBiomeCoast = biome.method_40220(CobblemonBiomeTags.IS_ISLAND) or
                biome.method_40220(CobblemonBiomeTags.IS_COAST) or
                biome.method_40220(class_6908.field_36510)

        val isBiomeWarmOcean =
            biome.method_40220(CobblemonBiomeTags.IS_WARM_OCEAN) or
                    biome.method_40220(CobblemonBiomeTags.IS_LUKEWARM_OCEAN)

        val isBiomeCave =
            biome.method_40220(CobblemonBiomeTags.IS_LUSH) or
                    biome.method_40220(CobblemonBiomeTags.IS_DRIPSTONE) or
                    biome.method_40220(CobblemonBiomeTags.IS_CAVE) or
                    biome.method_40220(CobblemonBiomeTags.IS_VOlCANIC)

        val isBiomeDeepOrAbyss =
            biome.method_40220(CobblemonBiomeTags.IS_DEEP_DARK) or
                    biome.method_40220(class_6908.field_36508) or
                    biome.method_40220(class_6908.field_36509)

        val isBiomeSwamp =
            biome.method_40220(CobblemonBiomeTags.IS_SWAMP) or
                    biome.method_40220(CobblemonBiomeTags.IS_MUSHROOM) or
                    biome.method_40220(CobblemonBiomeTags.IS_BAMBOO) or
                    biome.method_40220(CobblemonBiomeTags.IS_JUNGLE)

        // Safari area detection
        val safariStart: class_2338 = CobblemonMikeSkills.startSafariBlockPos
        // The safari bounds are read from CobblemonMikeSkills on every call, so changes to them
        // apply to the next lookup.
        val safariEnd: class_2338 = CobblemonMikeSkills.endSafariBlockPos

        // Initialize biome tag
        var biomeTag = if (isBiomeWarmOcean) "is_warm_ocean"
        else if (isBiomeCold) "is_freezing"
        else if (isBiomeDeepOrAbyss) "is_deep_or_abyss"
        else if (isBiomeCave) "is_cave"
        else if (isBiomeRiver) "is_river"
        else if (isBiomeCommon) "is_forest"
        else if (isBiomeDesert) "is_desert"
        else if (isBiomeCoast) "is_coast"
        else if (isBiomeSwamp) "is_swamp"
        else "is_forest" // Default to forest
        println("Expected safari area... safari area: ${safariStart} end: ${safariEnd}")
        // Check if the player is within the Safari area
        if (ContestUtils.isPlayerInArea(playerBlockPos, safariStart, safariEnd)) {
            // Being inside the safari area overrides whatever biome tag was chosen above.
            biomeTag = "is_safari"
        }
        return biomeTag
    }

    /**
     * Logs the catch and calls method_5980 on the entity with the player. When
     * startBattleOnFishHooked is set, stats are recorded only once the battle starts; otherwise
     * they are recorded at once.
     */
    fun handleCaughtPokemon(
        pokemonEntity: PokemonEntity,
        player: class_3222,
        biomeName: String,
        waterCount: Int,
        usedRod: String?,
        fishWeight: Double?
    ) {
        val pokemonInfo = pokemonEntity.pokemon
        logCaughtPokemon(player, pokemonInfo, biomeName, waterCount)

        pokemonEntity.method_5980(player)
        if (CobblemonMikeSkills.startBattleOnFishHooked) {
            val future = startBattle(player, pokemonEntity)
            // If the battle fails to start, no stats are recorded, and startBattle has already
            // sent the error to the player.
            future.ifSuccessful {
                ExperienceData.updateFishingStats(player, fishWeight, pokemonInfo.shiny, pokemonInfo.level)
            }
        } else {
            ExperienceData.updateFishingStats(player, fishWeight, pokemonInfo.shiny, pokemonInfo.level)
        }
    }


    /**
     * Shiny, legendary and Ultra Beast catches build a coloured multi-part message that is passed
     * through player.field_13995 with false. For example, a shiny legendary reads "<player>
     * retrieved a Shiny Legendary Articuno from the water in <biome>.", while an Ultra Beast gets
     * no prefix word. All other catches only send "You just fished a <name>" to the player.
     */
    private fun logCaughtPokemon(player: class_3222, pokemonInfo: Pokemon, biomeName: String, waterCount: Int) {
        val playerName = class_2561.method_43470(player.method_5820()).method_27692(class_124.field_1075)
        val retrieved = class_2561.method_43470(" retrieved a ").method_27692(class_124.field_1068)
        val pokemonName = pokemonInfo.species.name
        val pokemonDescription = if (pokemonInfo.shiny) "Shiny " else ""
        val pokemonDescriptionLegendary = if (pokemonInfo.isLegendary()) "Legendary " else ""
        val gotText = class_2561.method_43470("$pokemonDescription$pokemonDescriptionLegendary$pokemonName ").method_27692(class_124.field_1054)

        FishingUtils.getWaterPoolType(waterCount)
        val waterText = " from the water in $biomeName."
        val waterBiome = class_2561.method_43470(waterText).method_27692(class_124.field_1068)

        if (pokemonInfo.shiny || pokemonInfo.isLegendary() || pokemonInfo.isUltraBeast()) {
            val message = playerName.method_10852(retrieved).method_10852(gotText).method_10852(waterBiome)
            player.field_13995.method_3760().method_43514(message, false)
        } else {
            player.method_43496(class_2561.method_43470("You just fished a $pokemonName").method_10852(waterBiome))
        }
    }

    private fun startBattle(serverPlayer: class_3222, pokemonEntity: PokemonEntity): BattleStartResult {
        val future = BattleBuilder.pve(serverPlayer, pokemonEntity)
        // A failed battle start sends its error text to the same player, and the result is still
        // returned so the caller can chain ifSuccessful.
        future.ifErrored { it.sendTo(serverPlayer) { it } }
        return future
    }

    /**
     * The remaining time is measured from the stored catch time in epoch milliseconds. For
     * example, a 60-minute cooldown with a catch 15.5 minutes ago leaves 44.5 minutes, which
     * toMinutes truncates to 44.
     */
    fun calculateRemainingCooldown(lastCatchTime: Long): Long {
        val currentTime = Instant.now().toEpochMilli()

        // legendaryFishCooldownMin is in minutes and converted to milliseconds for comparison
        val cooldownMillis = CobblemonMikeSkills.legendaryFishCooldownMin * 1000 * 60
        val timeSinceLastCatchMillis = currentTime - lastCatchTime

        // Calculate the remaining cooldown
        val remainingCooldownMillis: Long = cooldownMillis - timeSinceLastCatchMillis

        // Convert remaining cooldown from milliseconds to minutes
        val remainingCooldownMinutes = TimeUnit.MILLISECONDS.toMinutes(remainingCooldownMillis)

        // Once the cooldown has passed, the difference is negative, so it is clamped to 0 and
        // callers never see negative minutes.
        return remainingCooldownMinutes.coerceAtLeast(0)
    }
}
