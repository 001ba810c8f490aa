/*
 * Turns a reeled-in bite into a Pokémon or a miss. Strength-0 rods and the food rod return first.
 * A roll weighed by rod strength and nearby water may then miss. Otherwise biome, weather and time
 * choose lists from CobblemonMikeSkills.fishingTable, and SpawnHelpers picks from them, spawns and
 * handles the catch at a level from ExperienceData plus a rod bonus.
 */
package dev.privilor.cobblemonmikeskills.fishing

import dev.privilor.cobblemonmikeskills.CobblemonMikeSkills
import dev.privilor.cobblemonmikeskills.utils.SpawnHelpers

import java.io.File

import kotlin.random.Random

import net.minecraft.class_1787
import net.minecraft.class_2338
import net.minecraft.class_2561
import net.minecraft.class_3222
import net.minecraft.class_3486

object FishingUtils {
    val fishingTableFile = File("config/mike_skills/fishing_spawn_table.json")

    fun getWaterPoolType(waterCount: Int): String {
        return when {
            waterCount < 10 -> "puddle"
            waterCount < 50 -> "pond"
            waterCount < 150 -> "lake"
            else -> "ocean"
        }
    }

    /**
     * Called when a bitten hook is reeled in. Rods of strength 0, and the plain rod kept for food,
     * catch no Pokémon, so they get vanilla loot only.
     */
    fun pokemonFishingHandle(player: class_3222) {
        val hook = player.field_7513 ?: return
        val world = player.method_51469()

        val rodId = (player.method_6047().method_7909() as? class_1787)
            ?.method_40131()?.method_40237()?.method_29177()?.method_12832() ?: "not_fishing_rod"
        // Any id absent from toolsStrength, including the not_fishing_rod fallback, counts as 0
        // and ends the handler just below.
        val strength = CobblemonMikeSkills.toolsStrength[rodId] ?: 0
        // The same test as CobblemonFabric's isCommonRodForFood
        val isCommonRodForFood = rodId == "fishing_rod" &&
            (CobblemonMikeSkills.fishingRodStrength == 0 || !CobblemonMikeSkills.useCommonRod)
        if (strength == 0 || isCommonRodForFood) return

        // Water blocks in the cube 5 blocks around the hook, counted up to the bonus cap
        val hookPos = hook.method_24515()
        // Up to 11 × 11 × 11 = 1331 positions are checked lazily, and take stops the scan at
        // maxWaterCountBonus water blocks, so waterCount never exceeds that cap.
        val waterCount = (-5..5).asSequence().flatMap { x ->
            (-5..5).asSequence().flatMap { y ->
                (-5..5).asSequence().map { z ->
                    class_2338(hookPos.method_10263() + x, hookPos.method_10264() + y, hookPos.method_10260() + z)
                }
            }
        }.filter { world.method_8316(it).method_15767(class_3486.field_15517) }
            .take(CobblemonMikeSkills.maxWaterCountBonus).count()

        // The roll runs from 0 to 99 + cap and bites only below strength + waterCount: strength
        // 25, no water and a cap of 200 bite on 25 of 300 values, and a sum of 100 + cap or more
        // always bites.
        if (CobblemonMikeSkills.allowFishNothing &&
            Random.nextInt(100 + CobblemonMikeSkills.maxWaterCountBonus) >= strength + waterCount
        ) {
            tellNothingTookTheBait(player)
            return
        }

        val biome = SpawnHelpers.getBiomeIsCondition(player.method_24515(), world)
        // takeIf gives null when its world test fails and listOfNotNull drops it, so a clear day
        // in is_forest looks up only is_forest and is_forest_day.
        val keys = listOfNotNull(
            biome,
            "${biome}_raining".takeIf { world.method_8419() },
            "${biome}_thundering".takeIf { world.method_8546() },
            if (world.method_8530()) "${biome}_day" else "${biome}_night"
        )
        val candidates = keys.flatMap { CobblemonMikeSkills.fishingTable[it].orEmpty() }
        if (candidates.isEmpty()) {
            tellNothingTookTheBait(player)
            return
        }

        val pair = SpawnHelpers.selectRandomPokemon(candidates)
        val pokemonName = SpawnHelpers.getPokemonFromPair(pair)
        // Integer division: fishing level 0 with strength 25 gives 0 + 2 = 2, and the result is
        // held within 1 to 100.
        val level = (ExperienceData.getPlayerFishingLevel(player) + strength / 10).coerceIn(1, 100)

        // Like a missing hook at the start, a failed spawn ends the handler without any message.
        val entity = SpawnHelpers.spawnPokemon(player, world, pokemonName, level) ?: return
        // The picked entry's chance is the fish weight that experience reads
        SpawnHelpers.handleCaughtPokemon(entity, player, biome, waterCount, rodId, pair.second)
    }

    private fun tellNothingTookTheBait(player: class_3222) {
        player.method_43496(class_2561.method_43470("Nothing took the bait..."))
    }
}
