// Stand-in for Minecraft's server: one world (the overworld) and its player manager.
package net.minecraft.server

import net.minecraft.class_1937
import net.minecraft.class_3218
import net.minecraft.class_3324
import net.minecraft.class_5321
import java.io.File

class MinecraftServer(worldDir: File) {
    val overworld = class_3218(this, File(worldDir, "data"))
    private val playerManager = class_3324()

    fun method_3847(key: class_5321<class_1937>): class_3218? = if (key == class_1937.field_25179) overworld else null
    fun method_3760(): class_3324 = playerManager
}
