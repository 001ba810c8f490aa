/*
 * Holds the mod's shared, mutable settings and runs its startup sequence. First access to the
 * object runs the init block, which loads the configuration, then loads the fishing spawn table,
 * then registers a callback that adds the mod's command. The fishing code and the Fabric entry
 * point read these fields. The loaded flag lets the entry point skip a second startup run.
 */
package dev.privilor.cobblemonmikeskills

import com.mojang.brigadier.CommandDispatcher

import dev.architectury.event.events.common.CommandRegistrationEvent
import dev.privilor.cobblemonmikeskills.fishing.FishingTablesByDefault
import dev.privilor.cobblemonmikeskills.fishing.FishingUtils
import dev.privilor.cobblemonmikeskills.utils.MikeSkillsConfigurations
import dev.privilor.cobblemonmikeskills.utils.PokefishingCommand
import dev.privilor.cobblemonmikeskills.utils.SpawnTables

import kotlin.jvm.JvmField

import net.minecraft.class_2168
import net.minecraft.class_2170
import net.minecraft.class_2338
import net.minecraft.class_7157

import org.apache.logging.log4j.LogManager
import org.apache.logging.log4j.Logger

object CobblemonMikeSkills {
	const val MODID: String = "cobblemonmikeskills"

	@JvmField
	val MIKE_LOG: Logger = LogManager.getLogger()

	var startSafariBlockPos = class_2338(0, 0, 0)
	var endSafariBlockPos = class_2338(3, 3, 3)

	var useCustomRods = true
	var allowDefaultDrops = false
	var allowFishNothing = true
	var startBattleOnFishHooked = true
	var fishingRodStrength = if (useCustomRods) 25 else 50
	var useCommonRod = true
	var maxWaterCountBonus = if (useCustomRods) 200 else 300
	var loaded = false
	var legendaryFishCooldownMin = 360

	// The vanilla rod only counts when the common rod is enabled
	var toolsStrength: Map<String, Int> = mapOf(
		"fishing_rod" to if (useCommonRod) fishingRodStrength else 0,
		"old_fishing_rod" to 30,
		"good_fishing_rod" to 50,
		"super_fishing_rod" to 100
	)

	/**
	 * Starts as the built-in default table; loadFishingSpawnTable replaces it with the result of
	 * loading the table file, passing the current table in as the second argument.
	 */
	var fishingTable: Map<String, List<Pair<String, Double>>> = FishingTablesByDefault.fullFishingTable

	/**
	 * This runs on the first access to any member, so every caller sees startup already attempted.
	 */
	init {
		initializeLoading()
	}

	fun loadFishingSpawnTable() {
		MIKE_LOG.info("Mike Skills is loading the fishing spawn table...")
		fishingTable = SpawnTables.loadSpawnTableConfig(FishingUtils.fishingTableFile, fishingTable)
	}

	fun initializeLoading() {
		try {
			MIKE_LOG.info("Mike Skills is loading its configurations...")
			// The configuration loads before the spawn table.
			MikeSkillsConfigurations.loadConfig()
			loadFishingSpawnTable()

			CommandRegistrationEvent.EVENT.register(CommandRegistrationEvent { dispatcher, buildContext, commandRegistrationEnvironment ->
				registerCommands(
					dispatcher,
					buildContext,
					commandRegistrationEnvironment
				)
			})

			MIKE_LOG.info("Mike Skills has finished loading.")
		} catch (e: Exception) {
			System.err.println("An error occurred during initialization: " + e.message)
			e.printStackTrace()
		}
		// This is set even when a step above throws, so the Fabric entry point will not run
		// startup again after a failure.
		loaded = true
	}

	fun registerCommands(
		dispatcher: CommandDispatcher<class_2168>,
		registry: class_7157,
		selection: class_2170.class_5364
	) {
		MIKE_LOG.info("Registering Mike Skills Commands . . . .")
		// The dispatcher receives the command whatever the registration environment; the other two
		// parameters are not read.
		PokefishingCommand().register(dispatcher)
	}
}
