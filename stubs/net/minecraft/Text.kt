// Stand-in for Minecraft's texts (Text, MutableText, Formatting): a plain string, formatting dropped.
package net.minecraft

interface class_2561 {
    fun getString(): String

    companion object {
        @JvmStatic
        fun method_43470(text: String): class_5250 = class_5250(text)
    }
}

class class_5250(private var text: String) : class_2561 {
    override fun getString(): String = text

    /**
     * Ignores the formatting, which Minecraft applies as a style.
     */
    fun method_27692(formatting: class_124): class_5250 = this

    fun method_10852(sibling: class_2561): class_5250 {
        text += sibling.getString()
        return this
    }

    override fun toString(): String = text
}

enum class class_124 { field_1054, field_1079, field_1075, field_1068 }
