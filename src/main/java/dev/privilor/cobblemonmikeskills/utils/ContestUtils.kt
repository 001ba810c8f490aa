package dev.privilor.cobblemonmikeskills.utils

import net.minecraft.class_2338

object ContestUtils {
    /**
     * True inside the box the two corners span, edges included; the corners may come in either
     * order.
     */
    fun isPlayerInArea(pos: class_2338, start: class_2338, end: class_2338): Boolean {
        return pos.method_10263() in minOf(start.method_10263(), end.method_10263())..maxOf(start.method_10263(), end.method_10263()) &&
                pos.method_10264() in minOf(start.method_10264(), end.method_10264())..maxOf(start.method_10264(), end.method_10264()) &&
                pos.method_10260() in minOf(start.method_10260(), end.method_10260())..maxOf(start.method_10260(), end.method_10260())
    }
}
