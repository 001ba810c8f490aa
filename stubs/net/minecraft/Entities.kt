// Stand-in for Minecraft's positions, entities, players and the fishing hook.
package net.minecraft

import net.minecraft.server.MinecraftServer
import java.util.UUID
import kotlin.math.floor

data class class_2338(private val x: Int, private val y: Int, private val z: Int) {
    fun method_10263(): Int = x
    fun method_10264(): Int = y
    fun method_10260(): Int = z
}

data class class_243(@JvmField val field_1352: Double, @JvmField val field_1351: Double, @JvmField val field_1350: Double) {
    override fun toString(): String = "$field_1352 $field_1351 $field_1350"
}

open class class_1297(private val world: class_1937, var pos: class_243) {
    private val uuid: UUID = UUID.randomUUID()

    open fun method_5667(): UUID = uuid
    open fun method_5682(): MinecraftServer? = (world as? class_3218)?.server
    fun method_19538(): class_243 = pos
    fun method_24515(): class_2338 =
        class_2338(floor(pos.field_1352).toInt(), floor(pos.field_1351).toInt(), floor(pos.field_1350).toInt())

    open fun method_43496(message: class_2561) {}

    /**
     * Empty here; in Minecraft removal records the reason and marks the entity removed.
     */
    open fun method_5650(reason: class_5529) {}

    enum class class_5529 { field_26999 }
}

open class class_1309(world: class_1937, pos: class_243) : class_1297(world, pos) {
    var mainHand: class_1799 = class_1799.field_8037

    fun method_6047(): class_1799 = mainHand
    /**
     * Ignores the hand; Minecraft gives the off-hand stack for the off hand.
     */
    fun method_5998(hand: class_1268): class_1799 = mainHand
}

open class class_1308(world: class_1937, pos: class_243) : class_1309(world, pos) {
    var target: class_1309? = null

    fun method_5980(target: class_1309?) {
        this.target = target
    }
}

open class class_1657(world: class_1937, pos: class_243) : class_1309(world, pos) {
    @JvmField
    var field_7513: class_1536? = null
}

class class_3222(
    @JvmField val field_13995: MinecraftServer,
    private val world: class_3218,
    private val name: String,
    private val uuid: UUID,
    pos: class_243
) : class_1657(world, pos) {
    fun method_51469(): class_3218 = world
    override fun method_5667(): UUID = uuid
    override fun method_5682(): MinecraftServer = field_13995
    fun method_5820(): String = name

    /**
     * Prints to standard output, where Minecraft sends the message to the player's client.
     */
    override fun method_43496(message: class_2561) {
        println("[to $name] ${message.getString()}")
    }
}

/** The fishing hook; field_23232 is the bite, opened by the mod's access widener. */
class class_1536(private val owner: class_1657, world: class_1937, pos: class_243) : class_1297(world, pos) {
    @JvmField
    var field_23232 = false

    override fun method_5650(reason: class_5529) {
        if (owner.field_7513 === this) owner.field_7513 = null
    }
}
