/*
 * Checks ExperienceData's level curve and experience award directly, then runs the test server
 * twice on one folder to show that fishing experience survives a restart.
 */
package dev.privilor.cobblemonmikeskills

import dev.privilor.cobblemonmikeskills.fishing.ExperienceData
import org.junit.jupiter.api.Test
import kotlin.test.assertContains
import kotlin.test.assertEquals

class ExperienceTest {
    @Test
    fun `levels follow the cumulative thresholds across the bands`() {
        // Boundaries: 8 is still level 1, 9 reaches 2 and 16 reaches 3, 329 is level 19 and 330
        // level 20, and even Int.MAX_VALUE stops at 100.
        assertEquals(1, ExperienceData.calculateFishingLevel(8))
        assertEquals(2, ExperienceData.calculateFishingLevel(9))
        assertEquals(3, ExperienceData.calculateFishingLevel(16))
        assertEquals(19, ExperienceData.calculateFishingLevel(329))
        assertEquals(20, ExperienceData.calculateFishingLevel(330))
        assertEquals(21, ExperienceData.calculateFishingLevel(367))
        assertEquals(100, ExperienceData.calculateFishingLevel(Int.MAX_VALUE))
    }

    @Test
    fun `lighter fish, higher levels and shinies give more experience`() {
        // The arguments are fish weight, shiny and level: 0.5 or no weight gives 1, lighter fish
        // give more, and a shiny of weight 0.03 at level 30 gives 30.
        assertEquals(1, ExperienceData.calculateExperiencePoints(0.5, false, 5))
        assertEquals(1, ExperienceData.calculateExperiencePoints(null, false, 0))
        assertEquals(2, ExperienceData.calculateExperiencePoints(0.2, false, 0))
        assertEquals(3, ExperienceData.calculateExperiencePoints(0.1, false, 0))
        assertEquals(5, ExperienceData.calculateExperiencePoints(0.05, false, 0))
        assertEquals(10, ExperienceData.calculateExperiencePoints(0.001, false, 0))
        assertEquals(30, ExperienceData.calculateExperiencePoints(0.03, true, 30))
    }

    @Test
    fun `fishing experience is kept in the world's saved data after a restart`() {
        val folder = runFolder("saved", "allowFishNothing=false", """{"is_forest": [{"pokemon": "goldeen", "chance": 0.04}]}""")
        // The first run's Goldeen, weight 0.04, earns 10; the second run reads that back as level
        // 2 with 6 more needed.
        assertContains(runServer(folder, "hold minecraft:fishing_rod", *CATCH), "Pokemon fishing experience: 10")

        val out = runServer(folder, "/pokefishing")
        assertContains(out, "Fishing level: 2")
        assertContains(out, "Fishing experience: 10 (6 to the next level)")
        assertContains(out, "Pokemon fished: 1")
    }
}
