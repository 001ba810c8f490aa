// Stand-in for Cobblemon's Pokémon properties: a species name, "shiny" and "level=N".
package com.cobblemon.mod.common.api.pokemon

import com.cobblemon.mod.common.pokemon.Pokemon
import com.cobblemon.mod.common.pokemon.Species

class PokemonProperties private constructor(private val species: String, private val shiny: Boolean, private val level: Int) {
    fun create(): Pokemon = Pokemon(Species(species.replaceFirstChar { it.uppercase() }), level, shiny)

    companion object {
        @JvmStatic
        fun parse(input: String): PokemonProperties {
            // Reads only a species, shiny and level=N; Cobblemon's parser also understands gender
            // and many other properties.
            val tokens = input.trim().split(Regex("\\s+"))
            val level = tokens.find { it.startsWith("level=") }?.removePrefix("level=")
                ?.let { it.toIntOrNull() ?: throw IllegalArgumentException("Bad level: $it") } ?: 1
            val species = tokens.firstOrNull { it != "shiny" && !it.startsWith("level=") }
                ?: throw IllegalArgumentException("No species in: $input")
            return PokemonProperties(species, "shiny" in tokens, level)
        }
    }
}
