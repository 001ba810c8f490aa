/*
 * Keeps per-player skill counters and the last legendary catch in a map keyed by player UUID,
 * shared through the one instance that fromWorld returns. method_75 writes the map into a compound
 * tag under "mike_skills", with one child tag per UUID string. readNbt rebuilds entries from the
 * same keys, so field names must match in both. The legendary methods stamp catch times and
 * compare them against a cooldown configured in minutes.
 */
package dev.privilor.cobblemonmikeskills.utils

import dev.privilor.cobblemonmikeskills.CobblemonMikeSkills
import net.minecraft.class_18
import net.minecraft.class_2487
import net.minecraft.class_26
import net.minecraft.class_2960
import net.minecraft.class_3218
import java.time.Instant
import java.util.UUID

class MikeSkillsPersistentData(private val identifier: class_2960) : class_18() {
    /**
     * getPlayerData creates entries on first use. readNbt replaces entries for the UUIDs it finds
     * and leaves all other entries in place.
     */
    private val playerData = mutableMapOf<UUID, PlayerSkillData>()


    companion object {
        // Both factory lambdas use the same key. The first builds an instance and fills it through
        // readNbt from the given tag, and the second yields an empty one; method_17924 chooses
        // which to call under the name "mike_skills".
        fun fromWorld(world: class_3218): MikeSkillsPersistentData {
            val stateManager: class_26 = world.method_17983()
            val stateKey = class_2960("cobblemonmikeskills", "mike_skills")
            return stateManager.method_17924(
                { nbt -> MikeSkillsPersistentData(stateKey).apply { readNbt(nbt) } },
                { MikeSkillsPersistentData(stateKey) },
                "mike_skills"
            )
        }
    }

    /**
     * computeIfAbsent stores the new default record, so even a read-only caller such as
     * isLegendaryCatchOnCooldown adds an entry that method_75 will later write out.
     */
    fun getPlayerData(playerUuid: UUID): PlayerSkillData {
        return playerData.computeIfAbsent(playerUuid) { PlayerSkillData() }
    }

    override fun method_75(nbt: class_2487): class_2487 {
        val playersTag = class_2487()
        // Every stored player is written, including ones still holding only default values.
        playerData.forEach { (uuid, data) ->
            val playerTag = class_2487().apply {
                method_10569("woodLoggingLevel", data.woodLoggingLevel)
                method_10569("woodLoggingCount", data.woodLoggingCount)
                method_10569("fishingLevel", data.fishingLevel)
                method_10569("fishingExperience", data.fishingExperience)
                method_10569("fishingCount", data.fishingCount)
                method_10569("fishedItems", data.fishedItems)
                method_10569("fishedShiny", data.fishedShiny)
                method_10569("collectedWood", data.collectedWood)
                method_10582("lastLegendaryCaught", data.lastLegendaryCaught)
                method_10569("legendaryCount", data.legendaryCount)
                method_10544("lastLegendaryCaughtTime", data.lastLegendaryCaughtTime)
            }
            playersTag.method_10566(uuid.toString(), playerTag)
        }
        nbt.method_10566("mike_skills", playersTag)
        return nbt
    }


    fun readNbt(nbt: class_2487) {
        val playersTag = nbt.method_10562("mike_skills")
        // Each child key must parse as a UUID. A malformed key makes UUID.fromString throw and
        // halts the read, with earlier players already loaded.
        playersTag.method_10541().forEach { playerIdString ->
            val uuid = UUID.fromString(playerIdString)
            val playerTag = playersTag.method_10562(playerIdString)
            val data = PlayerSkillData(
                woodLoggingLevel = playerTag.method_10550("woodLoggingLevel"),
                woodLoggingCount = playerTag.method_10550("woodLoggingCount"),
                fishingLevel = playerTag.method_10550("fishingLevel"),
                fishingExperience = playerTag.method_10550("fishingExperience"),
                fishingCount = playerTag.method_10550("fishingCount"),
                fishedItems = playerTag.method_10550("fishedItems"),
                fishedShiny = playerTag.method_10550("fishedShiny"),
                collectedWood = playerTag.method_10550("collectedWood"),
                lastLegendaryCaught = playerTag.method_10558("lastLegendaryCaught"),
                legendaryCount = playerTag.method_10550("legendaryCount"),
                lastLegendaryCaughtTime = playerTag.method_10537("lastLegendaryCaughtTime")
            )

            playerData[uuid] = data
        }
    }



    fun updateLastLegendaryCaught(playerUuid: UUID, legendaryName: String) {
        val playerData = getPlayerData(playerUuid)
        playerData.lastLegendaryCaught = legendaryName
        // The time is in epoch milliseconds, the same unit that isLegendaryCatchOnCooldown
        // compares against.
        playerData.lastLegendaryCaughtTime = Instant.now().toEpochMilli()
        method_80()
    }

    fun isLegendaryCatchOnCooldown(playerUuid: UUID): Boolean {
        val playerData = getPlayerData(playerUuid)
        val currentTime = Instant.now().toEpochMilli()
        val lastCatchTime = playerData.lastLegendaryCaughtTime
        // Converts minutes to milliseconds: a 30-minute setting gives 30 * 1000 * 60 = 1,800,000.
        val cooldownMillis = CobblemonMikeSkills.legendaryFishCooldownMin * 1000 * 60
        // For a catch 10 minutes ago with a 30-minute cooldown, 600,000 < 1,800,000 gives true. A
        // player with no recorded catch has time 0, so the gap is the whole current epoch time and
        // the result is false.
        return currentTime - lastCatchTime < cooldownMillis
    }


    /**
     * All-zero and empty defaults describe a player with no recorded activity. Callers change the
     * mutable properties in place on the object held in the map.
     */
    data class PlayerSkillData(
        var woodLoggingLevel: Int = 0,
        var woodLoggingCount: Int = 0,
        var fishingLevel: Int = 0,
        var fishingExperience: Int = 0,
        var fishingCount: Int = 0,
        var fishedItems: Int = 0,
        var fishedShiny: Int = 0,
        var collectedWood: Int = 0,
        var lastLegendaryCaught: String = "",
        var legendaryCount: Int = 0,
        var lastLegendaryCaughtTime: Long = 0
    )
}
