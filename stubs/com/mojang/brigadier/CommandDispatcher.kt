// Stand-in for Brigadier's dispatcher and Command: literal commands only, run by their first word.
package com.mojang.brigadier

import com.mojang.brigadier.builder.LiteralArgumentBuilder
import com.mojang.brigadier.context.CommandContext
import com.mojang.brigadier.exceptions.CommandSyntaxException

fun interface Command<S> {
    fun run(context: CommandContext<S>): Int
}

class CommandDispatcher<S> {
    private val literals = mutableMapOf<String, LiteralArgumentBuilder<S>>()

    fun register(command: LiteralArgumentBuilder<S>) {
        literals[command.literal] = command
    }

    fun execute(input: String, source: S): Int {
        val words = input.trim().split(Regex("\\s+"))
        // Any input past one word fails here; Brigadier parses arguments too.
        val command = literals[words[0]]?.command.takeIf { words.size == 1 }
            ?: throw CommandSyntaxException("Unknown or incomplete command: $input")
        return command.run(CommandContext(source))
    }
}
