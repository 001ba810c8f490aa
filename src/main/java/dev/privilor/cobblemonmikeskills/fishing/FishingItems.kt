/*
 * Builds three rod items from identical settings and registers them under the mod's namespace as
 * old_fishing_rod, good_fishing_rod and super_fishing_rod, the ids the tests later hold and find
 * in the tools tab.
 */
package dev.privilor.cobblemonmikeskills.fishing

import dev.privilor.cobblemonmikeskills.CobblemonMikeSkills
import net.minecraft.class_1787
import net.minecraft.class_1792
import net.minecraft.class_2378
import net.minecraft.class_2960
import net.minecraft.class_7923

object FishingItems {
    // The vanilla fishing rod's settings
    val old_fishing_rod = class_1787(class_1792.class_1793().method_7895(64))
    val good_fishing_rod = class_1787(class_1792.class_1793().method_7895(64))
    val super_fishing_rod = class_1787(class_1792.class_1793().method_7895(64))

    /**
     * The items are created when FishingItems is first used; this call gives them their ids, and
     * in the runs with useCustomRods=false those ids are unknown.
     */
    fun registerFishingRods() {
        class_2378.method_10230(class_7923.field_41178, class_2960(CobblemonMikeSkills.MODID, "old_fishing_rod"), old_fishing_rod)
        class_2378.method_10230(class_7923.field_41178, class_2960(CobblemonMikeSkills.MODID, "good_fishing_rod"), good_fishing_rod)
        class_2378.method_10230(class_7923.field_41178, class_2960(CobblemonMikeSkills.MODID, "super_fishing_rod"), super_fishing_rod)
    }
}
