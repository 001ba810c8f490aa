// Stand-in for Brigadier's literal builder: a name and the command it runs.
package com.mojang.brigadier.builder

import com.mojang.brigadier.Command

class LiteralArgumentBuilder<S>(val literal: String) {
    var command: Command<S>? = null

    fun executes(command: Command<S>): LiteralArgumentBuilder<S> {
        this.command = command
        return this
    }
}
