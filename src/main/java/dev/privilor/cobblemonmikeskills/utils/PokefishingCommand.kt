/*
 * Registers /pokefishing, which loads the caller's entry from the world's saved mod data and sends
 * five lines, each a label followed by a styled value. ExperienceData supplies the experience left
 * to the next level, and SpawnHelpers supplies the legendary cooldown in minutes.
 */
package dev.privilor.cobblemonmikeskills.utils

import com.mojang.brigadier.CommandDispatcher

import dev.privilor.cobblemonmikeskills.fishing.ExperienceData

import net.minecraft.class_124
import net.minecraft.class_1937
import net.minecraft.class_2168
import net.minecraft.class_2170
import net.minecraft.class_2561

/**
 * `/pokefishing`: the player's own fishing stats. Run from the console, getPlayerOrThrow fails with
 * the game's "a player is required" error.
 */
class PokefishingCommand {
    fun register(dispatcher: CommandDispatcher<class_2168>) {
        dispatcher.register(class_2170.method_9247("pokefishing").executes { context ->
            val player = context.source.method_9207()
            // Stats come from this one fixed world key wherever the player stands; if the server
            // has no such world, the command returns 0 and prints nothing.
            val world = player.field_13995.method_3847(class_1937.field_25179) ?: return@executes 0
            val data = MikeSkillsPersistentData.fromWorld(world).getPlayerData(player.method_5667())
            val toNextLevel = ExperienceData.calculateExperienceToNextLevel(data.fishingLevel, data.fishingExperience)
            val cooldown = SpawnHelpers.calculateRemainingCooldown(data.lastLegendaryCaughtTime)

            fun tell(label: String, value: String) {
                val valueText = class_2561.method_43470(value).method_27692(class_124.field_1054)
                player.method_43496(class_2561.method_43470(label).method_10852(valueText))
            }
            tell("Fishing level: ", data.fishingLevel.toString())
            tell("Fishing experience: ", "${data.fishingExperience} ($toNextLevel to the next level)")
            tell("Pokemon fished: ", data.fishingCount.toString())
            tell("Shinies fished: ", data.fishedShiny.toString())
            tell("Legendary cooldown: ", "$cooldown minutes")
            // A result of 1 tells the dispatcher the command succeeded.
            1
        })
    }
}
