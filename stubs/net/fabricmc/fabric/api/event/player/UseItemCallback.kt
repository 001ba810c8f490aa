// Stand-in for Fabric API's use-item callback: the first result that doesn't pass wins.
package net.fabricmc.fabric.api.event.player

import net.fabricmc.fabric.api.event.Event
import net.minecraft.class_1268
import net.minecraft.class_1269
import net.minecraft.class_1271
import net.minecraft.class_1657
import net.minecraft.class_1799
import net.minecraft.class_1937

fun interface UseItemCallback {
    fun interact(player: class_1657, world: class_1937, hand: class_1268): class_1271<class_1799>

    companion object {
        // All listeners run here; Fabric's invoker stops at the first non-pass result.
        @JvmField
        val EVENT = Event<UseItemCallback> { listeners ->
            UseItemCallback { player, world, hand ->
                listeners.map { it.interact(player, world, hand) }.firstOrNull { it.method_5467() != class_1269.field_5811 }
                    ?: class_1271.method_22430(class_1799.field_8037)
            }
        }
    }
}
