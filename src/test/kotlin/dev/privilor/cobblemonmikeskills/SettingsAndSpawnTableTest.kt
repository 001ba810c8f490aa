/*
 * Calls MikeSkillsConfigurations.loadConfig and SpawnTables.loadSpawnTableConfig in the test's own
 * process. It checks that missing files get written, that settings out of range or unreadable are
 * clamped or replaced, and that a broken spawn table is left as it is while the passed default
 * comes back.
 */
package dev.privilor.cobblemonmikeskills

import dev.privilor.cobblemonmikeskills.fishing.FishingTablesByDefault
import dev.privilor.cobblemonmikeskills.utils.MikeSkillsConfigurations
import dev.privilor.cobblemonmikeskills.utils.SpawnTables
import net.minecraft.class_2338
import org.junit.jupiter.api.Test
import java.io.File
import kotlin.test.assertContains
import kotlin.test.assertEquals
import kotlin.test.assertFalse
import kotlin.test.assertTrue

class SettingsAndSpawnTableTest {
    private val settings = File("config/mike_skills/settings.cfg")

    @Test
    fun `a missing settings file is written, and values read back clamped as the code says`() {
        settings.delete()
        MikeSkillsConfigurations.loadConfig()
        assertContains(settings.readText(), "maxWaterCountBonus=")

        settings.writeText(
            "fishingRodStrength=5\nmaxWaterCountBonus=1000\nlegendaryFishCooldownMin=soon\nallowFishNothing=false\n" +
                "useCommonRod=false\nstartSafariBlockPosX=7\nendSafariBlockPosY=high"
        )
        MikeSkillsConfigurations.loadConfig()
        // 5 reads back as 25 and 1000 as 300, and the unreadable cooldown gives 360.
        assertEquals(25, CobblemonMikeSkills.fishingRodStrength)
        assertEquals(300, CobblemonMikeSkills.maxWaterCountBonus)
        assertEquals(360, CobblemonMikeSkills.legendaryFishCooldownMin)
        assertFalse(CobblemonMikeSkills.allowFishNothing)
        assertFalse(CobblemonMikeSkills.useCommonRod)
        // Only X was given for the start corner, so Y and Z are 0; the unreadable end Y still
        // leaves (1, 0, 1).
        assertEquals(class_2338(7, 0, 0), CobblemonMikeSkills.startSafariBlockPos)
        assertEquals(class_2338(1, 0, 1), CobblemonMikeSkills.endSafariBlockPos)

        settings.writeText("fishingRodStrength=strong\nmaxWaterCountBonus=lots\nuseCommonRod=TRUE")
        MikeSkillsConfigurations.loadConfig()
        // Unreadable numbers give 25 and 200, and TRUE in capitals counts as true.
        assertEquals(25, CobblemonMikeSkills.fishingRodStrength)
        assertEquals(200, CobblemonMikeSkills.maxWaterCountBonus)
        assertTrue(CobblemonMikeSkills.useCommonRod)
    }

    @Test
    fun `a missing spawn table is written and reads back equal, a broken one leaves the default`() {
        val file = File("tables/fishing_spawn_table.json").apply { delete() }
        val default = FishingTablesByDefault.fullFishingTable
        // The first call writes the default into the missing file, so the second reads it back
        // from disk and returns that rather than its empty map.
        assertEquals(default, SpawnTables.loadSpawnTableConfig(file, default))
        assertEquals(default, SpawnTables.loadSpawnTableConfig(file, mapOf()))

        val custom = mapOf("is_forest" to listOf("goldeen" to 0.5))
        // Bad JSON and an entry without a chance both return the passed default and leave the
        // file's text untouched.
        for (broken in listOf("{not json", """{"is_forest": [{"pokemon": "goldeen"}]}""")) {
            file.writeText(broken)
            assertEquals(custom, SpawnTables.loadSpawnTableConfig(file, custom))
            assertEquals(broken, file.readText())
        }
    }
}
