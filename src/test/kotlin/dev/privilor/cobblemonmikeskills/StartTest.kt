/*
 * Starts the test server with an empty run folder, so onInitialize has to write both config files.
 * It then checks that the tools tab lists the three rods, that /pokefishing answers and that a
 * plain-rod catch gives no vanilla loot.
 */
package dev.privilor.cobblemonmikeskills

import java.io.File
import org.junit.jupiter.api.Test
import kotlin.test.assertContains
import kotlin.test.assertFalse
import kotlin.test.assertTrue

class StartTest {
    @Test
    fun `onInitialize writes both files, registers the command, the rods and the use-item hook`() {
        val folder = runFolder("start")
        val out = runServer(folder, "/pokefishing", "hold minecraft:fishing_rod", *CATCH)

        assertTrue(File(folder, "config/mike_skills/settings.cfg").isFile)
        assertTrue(File(folder, "config/mike_skills/fishing_spawn_table.json").isFile)
        assertContains(out, "Tools tab: cobblemonmikeskills:old_fishing_rod, cobblemonmikeskills:good_fishing_rod, cobblemonmikeskills:super_fishing_rod")
        // A fresh player starts at fishing level 0.
        assertContains(out, "[to Steve] Fishing level: 0")
        // The hook takes the bitten plain rod, so the game's own loot doesn't come
        assertFalse("vanilla loot" in out)
    }
}
