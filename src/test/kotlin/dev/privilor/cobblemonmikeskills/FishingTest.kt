/*
 * Drives the test server through whole fishing scenarios and reads its printed lines: a normal
 * catch, the food rod and default drops, misses, the lists chosen by weather, time, biome and the
 * safari area, and the legendary cooldown. Each scenario gets a fresh run folder with its own
 * settings and spawn table, and ContestUtils.isPlayerInArea is also checked directly.
 */
package dev.privilor.cobblemonmikeskills

import dev.privilor.cobblemonmikeskills.utils.ContestUtils
import net.minecraft.class_2338
import org.junit.jupiter.api.Test
import kotlin.test.assertContains
import kotlin.test.assertEquals
import kotlin.test.assertFalse
import kotlin.test.assertTrue

class FishingTest {
    private val rod = "hold minecraft:fishing_rod"

    /**
     * Takes the second word of each spawn line; for a shiny that word is "shiny", not the species.
     */
    private fun spawned(out: String) = out.lines().filter { it.startsWith("[spawned]") }.map { it.split(" ")[1] }

    @Test
    fun `a bitten hook reeled in spawns the table's Pokemon at the hook, starts a battle and adds experience`() {
        val folder = runFolder("catch", "allowFishNothing=false", """{"is_forest": [{"pokemon": "goldeen", "chance": 0.04}]}""")
        val out = runServer(folder, rod, *CATCH, *CATCH)

        // Level 2 is fishing level 0 plus strength 25 divided by 10.
        assertContains(out, "[spawned] Goldeen level 2 at 20.5 62.0 20.5")
        assertContains(out, "[to Steve] You just fished a Goldeen from the water in is_forest.")
        assertContains(out, "[to Steve] Fishing level reached: 2")
        assertContains(out, "[to Steve] Pokemon fishing experience: 10")
        // The second catch meets the battle the first one started, so it adds nothing
        assertContains(out, "[to Steve] Steve is already in a battle.")
        // Counting the pieces of the split shows one experience line for the two catches.
        assertEquals(1, out.split("Pokemon fishing experience").size - 1)
        assertFalse("vanilla loot" in out)
    }

    @Test
    fun `the plain rod kept for food, and allowDefaultDrops, leave the vanilla loot`() {
        val table = """{"is_forest": [{"pokemon": "goldeen", "chance": 0.5}]}"""
        val food = runServer(runFolder("food", "allowFishNothing=false\nuseCommonRod=false", table), rod, *CATCH)
        assertContains(food, "vanilla loot")
        assertTrue(spawned(food).isEmpty())

        val both = runServer(runFolder("drops", "allowFishNothing=false\nallowDefaultDrops=true", table), rod, *CATCH)
        assertContains(both, "vanilla loot")
        assertEquals(listOf("Goldeen"), spawned(both))
    }

    @Test
    fun `nothing takes the bait without water when fishing nothing is allowed, or without candidates`() {
        val table = """{"is_forest": [{"pokemon": "goldeen", "chance": 0.5}], "is_river": [{"pokemon": "psyduck", "chance": 0.5}]}"""
        val casts = 30
        // Thirty copies of cast, bite and use, flattened into one list of commands.
        val out = runServer(runFolder("nothing", "allowFishNothing=true", table), rod, *Array(casts) { CATCH }.flatten().toTypedArray())
        val nothing = out.split("Nothing took the bait...").size - 1
        // Strength 25 without water bites 25 times in 300: some casts must come back empty
        assertTrue(nothing > 0)
        // The misses and the spawns together add up to the number of casts.
        assertEquals(casts, nothing + spawned(out).size)

        // The table has no is_desert key, so the candidate list is empty and the miss comes
        // without any roll.
        val empty = runServer(runFolder("no-candidates", "allowFishNothing=false", table), "biome cobblemon:is_desert", rod, *CATCH)
        assertContains(empty, "Nothing took the bait...")
        assertTrue(spawned(empty).isEmpty())
    }

    @Test
    fun `weather, time, biome and the safari area pick their lists`() {
        // Lotad's tiny chance keeps it from winning whenever another matching list adds an entry.
        val table = """{"is_forest_raining": [{"pokemon": "lotad", "chance": 1e-9}],
            "is_forest_thundering": [{"pokemon": "chinchou", "chance": 1}],
            "is_forest_night": [{"pokemon": "hoothoot", "chance": 1}],
            "is_river_day": [{"pokemon": "psyduck", "chance": 1}],
            "is_safari": [{"pokemon": "dratini", "chance": 1}]}"""
        val out = runServer(
            runFolder("keys", "allowFishNothing=false\nendSafariBlockPosX=3\nendSafariBlockPosY=3\nendSafariBlockPosZ=3", table), rod,
            "weather rain", *CATCH, "weather thunder", *CATCH, "weather clear", "time night", *CATCH, "time day", *CATCH,
            "biome cobblemon:is_river", *CATCH, "tp 3.5 3 0", *CATCH
        )
        assertEquals(listOf("Lotad", "Chinchou", "Hoothoot", "Psyduck", "Dratini"), spawned(out))
        // The clear day back in is_forest matches no list and gives the one miss.
        assertContains(out, "Nothing took the bait...")
    }

    @Test
    fun `a second legendary within the cooldown becomes a magikarp`() {
        // With startBattleOnFish=false, no battle from the first catch stands in the way of the
        // second.
        val folder = runFolder("legendary", "allowFishNothing=false\nstartBattleOnFish=false", """{"is_forest": [{"pokemon": "suicune", "chance": 0.5}]}""")
        val out = runServer(folder, rod, *CATCH, *CATCH)

        assertContains(out, "[broadcast] Steve retrieved a Legendary Suicune  from the water in is_forest.")
        assertContains(out, "[to Steve] Something stronger has escaped from you...!")
        // The second Suicune lands inside the cooldown and turns into a Magikarp.
        assertEquals(listOf("Suicune", "Magikarp"), spawned(out))
    }

    @Test
    fun `the safari area spans its corners in either order, edges included`() {
        val a = class_2338(0, 0, 0)
        val b = class_2338(3, 3, 3)
        // Corners are passed in both orders; x = 4 and y = -1 lie one block outside.
        assertTrue(ContestUtils.isPlayerInArea(class_2338(3, 0, 3), a, b))
        assertTrue(ContestUtils.isPlayerInArea(class_2338(3, 0, 3), b, a))
        assertFalse(ContestUtils.isPlayerInArea(class_2338(4, 0, 3), a, b))
        assertFalse(ContestUtils.isPlayerInArea(class_2338(3, -1, 3), b, a))
    }
}
