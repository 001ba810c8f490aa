// Stand-in for Cobblemon's battle: a player's battle, until it ends.
package com.cobblemon.mod.common.api.battles.model

import com.cobblemon.mod.common.battles.BattleRegistry
import java.util.UUID

class PokemonBattle(val player: UUID) {
    fun end() {
        BattleRegistry.battles.remove(player)
    }
}
