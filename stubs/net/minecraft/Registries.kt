// Stand-in for Minecraft's identifiers, registry keys, registries, registry entries and tags,
// the biome, fluid and item registries' parts the mod uses, in memory.
package net.minecraft

data class class_2960(val namespace: String, private val path: String) {
    /**
     * Accepts any characters, unlike Minecraft, which throws for an invalid namespace or path; a
     * bare name gets the minecraft namespace as in the game.
     */
    constructor(id: String) : this(id.substringBefore(':', "minecraft"), id.substringAfter(':'))

    fun method_12832(): String = path

    override fun toString(): String = "$namespace:$path"
}

data class class_5321<T>(val registry: class_2960, private val value: class_2960) {
    fun method_29177(): class_2960 = value
}

data class class_6862<T>(val registry: class_5321<out class_2378<T>>, val id: class_2960) {
    companion object {
        @JvmStatic
        fun <T> method_40092(registry: class_5321<out class_2378<T>>, id: class_2960): class_6862<T> = class_6862(registry, id)
    }
}

interface class_6880<T> {
    fun method_40220(tag: class_6862<T>): Boolean

    class class_6883<T>(private val key: class_5321<T>, val value: T, val tags: MutableSet<class_2960> = mutableSetOf()) : class_6880<T> {
        fun method_40237(): class_5321<T> = key

        override fun method_40220(tag: class_6862<T>): Boolean = tag.id in tags
    }
}

private val ROOT = class_2960("minecraft", "root")

/** A registry: values by id, in the order registered. */
class class_2378<T>(val id: class_2960) {
    val entries = LinkedHashMap<class_2960, T>()

    fun method_10223(id: class_2960): T? = entries[id]

    companion object {
        @JvmStatic
        fun <V, T : V> method_10230(registry: class_2378<V>, id: class_2960, entry: T): T {
            // Duplicate ids throw as in Minecraft, but this registry never freezes, so registering
            // after startup still works.
            check(id !in registry.entries) { "Adding duplicate key '$id' to registry" }
            registry.entries[id] = entry
            if (entry is class_1792) entry.registryEntry = class_6880.class_6883(class_5321(registry.id, id), entry)
            return entry
        }
    }
}

object class_7924 {
    @JvmField
    val field_41236: class_5321<class_2378<class_1959>> = class_5321(ROOT, class_2960("worldgen/biome"))
}

object class_7923 {
    @JvmField
    val field_41178: class_2378<class_1792> = class_2378<class_1792>(class_2960("item")).also {
        class_2378.method_10230(it, class_2960("fishing_rod"), class_1787(class_1792.class_1793().method_7895(64)))
    }
}

class class_1959

object class_6908 {
    private fun tag(name: String) = class_6862.method_40092(class_7924.field_41236, class_2960(name))

    @JvmField val field_36508 = tag("is_deep_ocean")
    @JvmField val field_36509 = tag("is_ocean")
    @JvmField val field_36510 = tag("is_beach")
}

abstract class class_3611

object class_3486 {
    @JvmField
    val field_15517: class_6862<class_3611> =
        class_6862.method_40092(class_5321(ROOT, class_2960("fluid")), class_2960("water"))
}

/** A fluid state: water or none. */
class class_3610(private val water: Boolean) {
    fun method_15767(tag: class_6862<class_3611>): Boolean = water && tag == class_3486.field_15517
}
