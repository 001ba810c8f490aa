/*
 * Acts as the Fabric entry point. It makes sure the shared startup has run, and when custom rods
 * are enabled it registers them and adds them to a creative item group. It also hooks item use.
 * When the player's fishing hook exists with its field_23232 flag set, the Pokémon fishing handler
 * runs for the server-side player. Unless default drops are allowed, the hook is then removed and
 * the use is consumed, which suppresses vanilla reel-in, except for the plain rod when it is not
 * used for Pokémon fishing.
 */
package dev.privilor.cobblemonmikeskills.fabric

import dev.privilor.cobblemonmikeskills.CobblemonMikeSkills
import dev.privilor.cobblemonmikeskills.fishing.FishingItems
import dev.privilor.cobblemonmikeskills.fishing.FishingUtils

import net.fabricmc.api.ModInitializer
import net.fabricmc.fabric.api.event.player.UseItemCallback
import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroupEntries
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents
import net.minecraft.class_1271
import net.minecraft.class_1297
import net.minecraft.class_1536
import net.minecraft.class_1787
import net.minecraft.class_7706

class CobblemonFabric : ModInitializer {
    private fun registerFishingItems(entries: FabricItemGroupEntries) {
        entries.method_45421(FishingItems.old_fishing_rod)
        entries.method_45421(FishingItems.good_fishing_rod)
        entries.method_45421(FishingItems.super_fishing_rod)
    }

    override fun onInitialize() {
        CobblemonMikeSkills.MIKE_LOG.info("Initializing Cobblemon Mike Skills!")
        // Reading loaded already triggers the object's init, so this guard keeps command
        // registration from being added twice.
        if (!CobblemonMikeSkills.loaded) {
            CobblemonMikeSkills.initializeLoading()
        }
        if (CobblemonMikeSkills.useCustomRods) {
            FishingItems.registerFishingRods()
            ItemGroupEvents.modifyEntriesEvent(class_7706.field_41060)
                .register(ItemGroupEvents.ModifyEntries { entries -> registerFishingItems(entries) })
        }
        UseItemCallback.EVENT.register(UseItemCallback { player, world, hand ->
            val itemStack = player.method_5998(hand)
            // This resolves the server's player object by UUID; a null at any step yields null,
            // which skips all fishing handling below.
            val serverPlayer = player.method_5682()?.method_3760()?.method_14602(player.method_5667())

            val hook: class_1536? = player.field_7513

            if (hook != null && serverPlayer != null && hook.field_23232) {
                FishingUtils.pokemonFishingHandle(serverPlayer)

                if (!CobblemonMikeSkills.allowDefaultDrops) {
                    val heldItem = player.method_6047().method_7909()
                    val fishingRodItem = heldItem as? class_1787
                    // This is the path of the item's registry key, for example "good_fishing_rod";
                    // items that are not rods fall back to "not_fishing_rod".
                    val rodId =
                        fishingRodItem?.method_40131()?.method_40237()?.method_29177()?.method_12832()
                            ?: "not_fishing_rod"
                    // The plain rod keeps vanilla loot when it is not used for Pokémon fishing
                    val isCommonRodForFood = rodId == "fishing_rod" &&
                        (CobblemonMikeSkills.fishingRodStrength == 0 || !CobblemonMikeSkills.useCommonRod)
                    // For example, a plain "fishing_rod" with useCommonRod true and strength 25
                    // gives false, so the hook is removed; with useCommonRod false it falls
                    // through to the pass result and vanilla reel-in proceeds.
                    if (!isCommonRodForFood || rodId == "not_fishing_rod") {
                        hook.method_5650(class_1297.class_5529.field_26999)
                        return@UseItemCallback class_1271.method_29237(itemStack, true)
                    }
                }
            }

            // A pass result lets the normal item use go ahead unchanged.
            return@UseItemCallback class_1271.method_22430(itemStack)
        })
    }
}
