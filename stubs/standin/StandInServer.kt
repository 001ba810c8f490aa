// Stand-in for the host: the Fabric loader and a dedicated server with one world and one player,
// "Steve", driven by lines on standard input (see README.md).
package standin

import com.cobblemon.mod.common.Cobblemon
import com.cobblemon.mod.common.battles.BattleRegistry
import com.google.gson.JsonParser
import com.mojang.brigadier.CommandDispatcher
import dev.architectury.event.events.common.CommandRegistrationEvent
import net.fabricmc.api.ModInitializer
import net.fabricmc.fabric.api.event.player.UseItemCallback
import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroupEntries
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents
import net.minecraft.class_1268
import net.minecraft.class_1269
import net.minecraft.class_1297
import net.minecraft.class_1536
import net.minecraft.class_1787
import net.minecraft.class_1792
import net.minecraft.class_1799
import net.minecraft.class_2168
import net.minecraft.class_2170
import net.minecraft.class_2338
import net.minecraft.class_243
import net.minecraft.class_2960
import net.minecraft.class_3222
import net.minecraft.class_7157
import net.minecraft.class_7706
import net.minecraft.class_7923
import net.minecraft.server.MinecraftServer
import java.io.File
import java.util.UUID

object StandInServer {
    /** The water spot where the hook lands, in block 20 62 20. */
    private val spot = class_243(20.5, 62.0, 20.5)

    @JvmStatic
    fun main(args: Array<String>) {
        val mod = JsonParser.parseString(javaClass.getResource("/fabric.mod.json")!!.readText()).asJsonObject
        // Only the first main entrypoint runs, where the Fabric loader runs every one listed.
        val entrypoint = mod.getAsJsonObject("entrypoints").getAsJsonArray("main")[0].asString
        (Class.forName(entrypoint).getDeclaredConstructor().newInstance() as ModInitializer).onInitialize()

        val dispatcher = CommandDispatcher<class_2168>()
        CommandRegistrationEvent.EVENT.invoker().register(dispatcher, object : class_7157 {}, class_2170.class_5364.field_25420)
        val tools = FabricItemGroupEntries()
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_41060).invoker().modifyEntries(tools)
        println("Tools tab: " + tools.items.joinToString { (it as class_1792).method_40131().method_40237().method_29177().toString() })

        val server = MinecraftServer(File("world"))
        val world = server.overworld
        val player = class_3222(server, world, "Steve", UUID.nameUUIDFromBytes("OfflinePlayer:Steve".toByteArray()), class_243(16.5, 63.0, 20.5))
        server.method_3760().players += player
        println("Steve joined the game")

        for (line in generateSequence(::readLine).map { it.trim() }.filter { it.isNotEmpty() }) {
            println("> $line")
            if (line == "stop") break
            val words = line.split(Regex("\\s+"))
            try {
                when (words[0]) {
                    "console" -> dispatcher.execute(line.substringAfter("/"), class_2168(null))
                    "hold" -> player.mainHand = class_1799(class_7923.field_41178.method_10223(class_2960(words[1]))
                        ?: error("Unknown item: ${words[1]}"))
                    "cast" -> {
                        check(player.mainHand.method_7909() is class_1787) { "Not holding a fishing rod" }
                        // The hook appears at the water spot at once and fires no use-item
                        // callback, whereas in Minecraft casting is itself an item use.
                        player.field_7513 = class_1536(player, world, spot)
                    }
                    "bite" -> (player.field_7513 ?: error("No hook in the water")).field_23232 = true
                    "use" -> {
                        val result = UseItemCallback.EVENT.invoker().interact(player, world, class_1268.field_5808)
                        val hook = player.field_7513
                        // A passed result stands in for the rod's own use: a printed line replaces
                        // the catch, with no item dropped and no rod damage as in Minecraft.
                        if (result.method_5467() == class_1269.field_5811 && hook != null) {
                            if (hook.field_23232) println("vanilla loot")
                            hook.method_5650(class_1297.class_5529.field_26999)
                        }
                    }
                    "water" -> {
                        world.water.clear()
                        (-5..5).flatMap { x -> (-5..5).flatMap { y -> (-5..5).map { z -> class_2338(20 + x, 62 + y, 20 + z) } } }
                            .take(words[1].toInt()).forEach { world.water += it }
                    }
                    "biome" -> world.biome.tags.apply { clear(); addAll(words.drop(1).map(::class_2960)) }
                    "weather" -> {
                        require(words[1] in setOf("clear", "rain", "thunder")) { "weather clear|rain|thunder" }
                        world.raining = words[1] != "clear"
                        world.thundering = words[1] == "thunder"
                    }
                    "time" -> {
                        require(words[1] in setOf("day", "night")) { "time day|night" }
                        world.day = words[1] == "day"
                    }
                    "tp" -> player.pos = class_243(words[1].toDouble(), words[2].toDouble(), words[3].toDouble())
                    "shinyrate" -> Cobblemon.config.shinyRate = words[1].toFloat()
                    "flee" -> (BattleRegistry.getBattleByParticipatingPlayer(player) ?: error("Not in a battle")).end()
                    else -> if (line.startsWith("/")) dispatcher.execute(line.substring(1), class_2168(player)) else error("Unknown input: $line")
                }
            } catch (e: Exception) {
                println("Error: ${e.message}")
            }
        }
        // Saved only here, on stop or end of input; Minecraft also autosaves while running.
        world.method_17983().save()
        println("Saved the world")
    }
}
