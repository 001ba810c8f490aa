// Stand-in for Cobblemon's biome tags: ids cobblemon:is_<name>.
package com.cobblemon.mod.common.api.tags

import net.minecraft.class_1959
import net.minecraft.class_2960
import net.minecraft.class_6862
import net.minecraft.class_7924

/**
 * Only thirty tags here; Cobblemon's object declares many more biome tags.
 */
object CobblemonBiomeTags {
    private fun tag(name: String): class_6862<class_1959> = class_6862.method_40092(class_7924.field_41236, class_2960("cobblemon", name))

    @JvmField val IS_PLAINS = tag("is_plains")
    @JvmField val IS_FLORAL = tag("is_floral")
    @JvmField val IS_FOREST = tag("is_forest")
    @JvmField val IS_GLACIAL = tag("is_glacial")
    @JvmField val IS_FREEZING = tag("is_freezing")
    @JvmField val IS_COLD = tag("is_cold")
    @JvmField val IS_TAIGA = tag("is_taiga")
    @JvmField val IS_TUNDRA = tag("is_tundra")
    @JvmField val IS_DESERT = tag("is_desert")
    @JvmField val IS_SAVANNA = tag("is_savanna")
    @JvmField val IS_PLATEAU = tag("is_plateau")
    @JvmField val IS_ARID = tag("is_arid")
    @JvmField val IS_RIVER = tag("is_river")
    @JvmField val IS_HILLS = tag("is_hills")
    @JvmField val IS_MOUNTAIN = tag("is_mountain")
    @JvmField val IS_PEAK = tag("is_peak")
    @JvmField val IS_MAGICAL = tag("is_magical")
    @JvmField val IS_ISLAND = tag("is_island")
    @JvmField val IS_COAST = tag("is_coast")
    @JvmField val IS_WARM_OCEAN = tag("is_warm_ocean")
    @JvmField val IS_LUKEWARM_OCEAN = tag("is_lukewarm_ocean")
    @JvmField val IS_LUSH = tag("is_lush")
    @JvmField val IS_DRIPSTONE = tag("is_dripstone")
    @JvmField val IS_CAVE = tag("is_cave")
    @JvmField val IS_VOlCANIC = tag("is_volcanic")
    @JvmField val IS_DEEP_DARK = tag("is_deep_dark")
    @JvmField val IS_SWAMP = tag("is_swamp")
    @JvmField val IS_MUSHROOM = tag("is_mushroom")
    @JvmField val IS_BAMBOO = tag("is_bamboo")
    @JvmField val IS_JUNGLE = tag("is_jungle")
}
