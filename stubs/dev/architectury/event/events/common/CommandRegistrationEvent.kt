// Stand-in for Architectury's command registration event.
package dev.architectury.event.events.common

import com.mojang.brigadier.CommandDispatcher
import dev.architectury.event.Event
import net.minecraft.class_2168
import net.minecraft.class_2170
import net.minecraft.class_7157

fun interface CommandRegistrationEvent {
    fun register(dispatcher: CommandDispatcher<class_2168>, registry: class_7157, selection: class_2170.class_5364)

    companion object {
        @JvmField
        val EVENT = Event<CommandRegistrationEvent> { listeners ->
            CommandRegistrationEvent { dispatcher, registry, selection ->
                listeners.forEach { it.register(dispatcher, registry, selection) }
            }
        }
    }
}
