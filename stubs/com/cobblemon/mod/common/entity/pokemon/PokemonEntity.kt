// Stand-in for Cobblemon's Pokémon entity: a mob carrying its Pokémon.
package com.cobblemon.mod.common.entity.pokemon

import com.cobblemon.mod.common.pokemon.Pokemon
import net.minecraft.class_1308
import net.minecraft.class_1937
import net.minecraft.class_243

class PokemonEntity(world: class_1937, val pokemon: Pokemon, pos: class_243) : class_1308(world, pos)
