// Stand-in for Minecraft's items, item stacks, hands, action results and item groups.
package net.minecraft

interface class_1935

open class class_1792(val settings: class_1793) : class_1935 {
    /** Set when the item is registered; the game throws for an unbound entry as well. */
    var registryEntry: class_6880.class_6883<class_1792>? = null

    fun method_40131(): class_6880.class_6883<class_1792> =
        registryEntry ?: throw IllegalStateException("Trying to access unbound value")

    class class_1793 {
        var maxDamage = 0

        fun method_7895(maxDamage: Int): class_1793 {
            this.maxDamage = maxDamage
            return this
        }
    }
}

open class class_1787(settings: class_1792.class_1793) : class_1792(settings)

class class_1799(private val item: class_1935) {
    fun method_7909(): class_1792 = item as class_1792

    companion object {
        /**
         * Holds an unregistered item, not air as in Minecraft, so its registry entry throws.
         */
        @JvmField
        val field_8037 = class_1799(class_1792(class_1792.class_1793()))
    }
}

enum class class_1268 { field_5808 }

enum class class_1269 { field_5811, field_5812 }

class class_1271<T>(private val result: class_1269) {
    fun method_5467(): class_1269 = result

    companion object {
        /**
         * Drops the value and swing flag, which Minecraft's result keeps.
         */
        @JvmStatic
        fun <T> method_29237(value: T, swingHand: Boolean): class_1271<T> = class_1271(class_1269.field_5812)

        @JvmStatic
        fun <T> method_22430(value: T): class_1271<T> = class_1271(class_1269.field_5811)
    }
}

abstract class class_1761 {
    interface class_7704 {
        fun method_45421(item: class_1935)
    }
}

object class_7706 {
    @JvmField
    val field_41060: class_5321<class_1761> = class_5321(class_2960("item_group"), class_2960("tools_and_utilities"))
}
