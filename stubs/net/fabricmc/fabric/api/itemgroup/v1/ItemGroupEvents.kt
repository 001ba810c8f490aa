// Stand-in for Fabric API's item-group events: one modify-entries event per item group.
package net.fabricmc.fabric.api.itemgroup.v1

import net.fabricmc.fabric.api.event.Event
import net.minecraft.class_1761
import net.minecraft.class_1935
import net.minecraft.class_5321

/**
 * Keeps bare items in one list; Fabric's class keeps separate display and search stack lists.
 */
class FabricItemGroupEntries : class_1761.class_7704 {
    val items = mutableListOf<class_1935>()

    override fun method_45421(item: class_1935) {
        items += item
    }
}

object ItemGroupEvents {
    private val events = mutableMapOf<class_5321<class_1761>, Event<ModifyEntries>>()

    @JvmStatic
    fun modifyEntriesEvent(group: class_5321<class_1761>): Event<ModifyEntries> = events.getOrPut(group) {
        Event { listeners -> ModifyEntries { entries -> listeners.forEach { it.modifyEntries(entries) } } }
    }

    fun interface ModifyEntries {
        fun modifyEntries(entries: FabricItemGroupEntries)
    }
}
