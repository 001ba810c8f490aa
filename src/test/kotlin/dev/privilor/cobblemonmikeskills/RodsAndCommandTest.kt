/*
 * Uses the test server to check the super rod's catch level, that with useCustomRods=false the
 * custom rods are unknown and the tools tab is empty, and the /pokefishing lines before and after
 * a shiny catch, plus its failure from the console.
 */
package dev.privilor.cobblemonmikeskills

import org.junit.jupiter.api.Test
import kotlin.test.assertContains

class RodsAndCommandTest {
    @Test
    fun `the super rod catches at the level its strength gives, and is gone with useCustomRods off`() {
        val table = """{"is_forest": [{"pokemon": "goldeen", "chance": 0.5}]}"""
        val out = runServer(runFolder("rods", "allowFishNothing=false", table), "hold cobblemonmikeskills:super_fishing_rod", *CATCH)
        // A fresh player is at fishing level 0, so level 10 comes wholly from the super rod's
        // strength bonus.
        assertContains(out, "[spawned] Goldeen level 10 at")

        val off = runServer(runFolder("no-rods", "useCustomRods=false", table), "hold cobblemonmikeskills:old_fishing_rod")
        assertContains(off, "Tools tab: \n")
        assertContains(off, "Error: Unknown item: cobblemonmikeskills:old_fishing_rod")
    }

    @Test
    fun `pokefishing shows the player's stats rising, and fails from the console`() {
        val folder = runFolder("command", "allowFishNothing=false", """{"is_forest": [{"pokemon": "goldeen", "chance": 0.5}]}""")
        val out = runServer(folder, "/pokefishing", "console /pokefishing", "hold minecraft:fishing_rod", "shinyrate 1", *CATCH, "/pokefishing")

        assertContains(out, "[to Steve] Pokemon fished: 0")
        assertContains(out, "Error: A player is required to run this command here")
        assertContains(out, "[broadcast] Steve retrieved a Shiny Goldeen  from the water in is_forest.")
        // With shinyrate 1 the Goldeen is shiny; that one catch gives 2 experience, leaving level
        // 1 with 7 to go.
        assertContains(out, "[to Steve] Fishing level: 1\n[to Steve] Fishing experience: 2 (7 to the next level)\n" +
            "[to Steve] Pokemon fished: 1\n[to Steve] Shinies fished: 1\n[to Steve] Legendary cooldown: 0 minutes")
    }
}
