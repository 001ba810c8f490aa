// Stand-in for Cobblemon's Pokémon and species; legendaries and ultra beasts from short label lists.
package com.cobblemon.mod.common.pokemon

import com.cobblemon.mod.common.entity.pokemon.PokemonEntity
import net.minecraft.class_1799
import net.minecraft.class_243
import net.minecraft.class_3218

class Species(val name: String)

private val LEGENDARY = setOf("azelf", "kyogre", "lugia", "mesprit", "mewtwo", "suicune", "tapufini", "uxie")
private val ULTRA_BEAST = setOf("nihilego", "pheromosa", "xurkitree")

class Pokemon(val species: Species, val level: Int, val shiny: Boolean) {
    var heldItem: class_1799? = null

    fun isLegendary(): Boolean = species.name.lowercase() in LEGENDARY
    fun isUltraBeast(): Boolean = species.name.lowercase() in ULTRA_BEAST

    /**
     * Only prints and returns the entity; Cobblemon's sendOut also spawns it into the world.
     */
    fun sendOut(world: class_3218, position: class_243): PokemonEntity? {
        val entity = PokemonEntity(world, this, position)
        println("[spawned] ${if (shiny) "shiny " else ""}${species.name} level $level at $position")
        return entity
    }

    fun swapHeldItem(stack: class_1799): class_1799? = heldItem.also { heldItem = stack }
}
