// Stand-in for Minecraft's worlds, the player manager, NBT compounds and persistent state,
// kept in memory and saved as Java-serialized compounds under world/data/<id>.dat.
package net.minecraft

import net.minecraft.server.MinecraftServer
import java.io.File
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.Serializable
import java.util.UUID
import java.util.function.Function
import java.util.function.Supplier

/** A world with one biome (its set of tags), a set of water positions, rain, thunder and day. */
abstract class class_1937 {
    val water = mutableSetOf<class_2338>()
    val biome = class_6880.class_6883(class_5321(class_7924.field_41236.method_29177(), class_2960("plains")), class_1959())
    var raining = false
    var thundering = false
    var day = true

    fun method_8419(): Boolean = raining
    fun method_8546(): Boolean = thundering
    fun method_8530(): Boolean = day
    fun method_8316(pos: class_2338): class_3610 = class_3610(pos in water)
    /**
     * Ignores the position: this world has one biome everywhere, unlike Minecraft's per-position
     * biomes.
     */
    fun method_23753(pos: class_2338): class_6880<class_1959> = biome

    companion object {
        @JvmField
        val field_25179: class_5321<class_1937> = class_5321(class_2960("dimension"), class_2960("overworld"))
    }
}

class class_3218(val server: MinecraftServer, dataDir: File) : class_1937() {
    private val stateManager = class_26(dataDir)

    fun method_17983(): class_26 = stateManager
}

class class_3324 {
    val players = mutableListOf<class_3222>()

    fun method_14602(uuid: UUID): class_3222? = players.find { it.method_5667() == uuid }

    /**
     * Prints to standard output and ignores the overlay flag, which in Minecraft shows the message
     * above the hotbar.
     */
    fun method_43514(message: class_2561, overlay: Boolean) {
        println("[broadcast] ${message.getString()}")
    }
}

interface class_2520 : Serializable

class class_2487 : class_2520 {
    private val values = LinkedHashMap<String, Any>()

    fun method_10569(key: String, value: Int) { values[key] = value }
    fun method_10582(key: String, value: String) { values[key] = value }
    fun method_10544(key: String, value: Long) { values[key] = value }
    fun method_10566(key: String, value: class_2520) { values[key] = value }

    fun method_10562(key: String): class_2487 = values[key] as? class_2487 ?: class_2487()
    fun method_10541(): Set<String> = values.keys
    fun method_10550(key: String): Int = values[key] as? Int ?: 0
    fun method_10558(key: String): String = values[key] as? String ?: ""
    fun method_10537(key: String): Long = values[key] as? Long ?: 0L
}

abstract class class_18 {
    var dirty = false

    abstract fun method_75(nbt: class_2487): class_2487

    fun method_80() {
        dirty = true
    }
}

/** Reads every saved compound when built; [save] writes the states marked dirty. */
class class_26(private val dir: File) {
    private val saved = (dir.listFiles { f -> f.name.endsWith(".dat") } ?: emptyArray()).associate { file ->
        file.name.removeSuffix(".dat") to ObjectInputStream(file.inputStream()).use { it.readObject() as class_2487 }
    }
    private val states = mutableMapOf<String, class_18>()

    fun <T : class_18> method_17924(readFunction: Function<class_2487, T>, supplier: Supplier<T>, id: String): T {
        @Suppress("UNCHECKED_CAST")
        return states.getOrPut(id) { saved[id]?.let { readFunction.apply(it) } ?: supplier.get() } as T
    }

    fun save() {
        dir.mkdirs()
        // Writes Java serialization, not the compressed NBT Minecraft uses for these .dat files,
        // so neither reads the other's saves.
        states.filterValues { it.dirty }.forEach { (id, state) ->
            ObjectOutputStream(File(dir, "$id.dat").outputStream()).use { it.writeObject(state.method_75(class_2487())) }
            state.dirty = false
        }
    }
}
