// Stand-in for Cobblemon's battle start: one battle per player, refused while one is going on.
package com.cobblemon.mod.common.battles

import com.cobblemon.mod.common.api.battles.model.PokemonBattle
import com.cobblemon.mod.common.entity.pokemon.PokemonEntity
import net.minecraft.class_2561
import net.minecraft.class_3222
import net.minecraft.class_5250
import java.util.UUID

object BattleRegistry {
    val battles = mutableMapOf<UUID, PokemonBattle>()

    fun getBattleByParticipatingPlayer(player: class_3222): PokemonBattle? = battles[player.method_5667()]
}

object BattleBuilder {
    /**
     * Refuses only a player already in a battle; Cobblemon's pve also refuses, for instance, a
     * player with no Pokémon able to fight.
     */
    fun pve(player: class_3222, pokemonEntity: PokemonEntity): BattleStartResult {
        if (BattleRegistry.getBattleByParticipatingPlayer(player) != null) {
            return ErroredBattleStart(listOf("${player.method_5820()} is already in a battle."))
        }
        val battle = PokemonBattle(player.method_5667())
        BattleRegistry.battles[player.method_5667()] = battle
        return SuccessfulBattleStart(battle)
    }
}

open class BattleStartResult {
    open fun ifSuccessful(action: (PokemonBattle) -> Unit): BattleStartResult = this
    open fun ifErrored(action: (ErroredBattleStart) -> Unit): BattleStartResult = this
}

class SuccessfulBattleStart(val battle: PokemonBattle) : BattleStartResult() {
    override fun ifSuccessful(action: (PokemonBattle) -> Unit): BattleStartResult = also { action(battle) }
}

class ErroredBattleStart(val errors: List<String>) : BattleStartResult() {
    override fun ifErrored(action: (ErroredBattleStart) -> Unit): BattleStartResult = also { action(this) }

    fun sendTo(player: class_3222, transformer: (class_5250) -> class_5250) {
        errors.forEach { player.method_43496(transformer(class_2561.method_43470(it))) }
    }
}
