// Stand-in for Minecraft's command sources and command manager.
package net.minecraft

import com.mojang.brigadier.builder.LiteralArgumentBuilder
import com.mojang.brigadier.exceptions.CommandSyntaxException

/** A command source: a player, or the server console when [player] is null. */
class class_2168(private val player: class_3222?) {
    fun method_9207(): class_3222 =
        player ?: throw CommandSyntaxException("A player is required to run this command here")
}

object class_2170 {
    @JvmStatic
    fun method_9247(literal: String): LiteralArgumentBuilder<class_2168> = LiteralArgumentBuilder(literal)

    enum class class_5364 { field_25420 }
}

interface class_7157
