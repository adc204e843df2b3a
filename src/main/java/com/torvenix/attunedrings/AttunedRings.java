/*
 * Sets up the mod on both sides at startup. It registers data components, attachments, blocks,
 * items, creative tabs, loot modifiers and the spell handler, then wires the two network payloads.
 * Clients send their queued elements to cast, and the server passes them to SpellHandler. When a
 * player joins, the server pushes that player's stored set of discovered spell ids so the client
 * starts in sync.
 */
package com.torvenix.attunedrings;

import com.torvenix.attunedrings.loot.ModLootModifiers;
import com.torvenix.attunedrings.magic.SpellHandler;
import com.torvenix.attunedrings.network.CastSpellPayload;
import com.torvenix.attunedrings.network.SyncDiscoveredSpellsPayload;
import com.torvenix.attunedrings.registry.ModAttachments;
import com.torvenix.attunedrings.registry.ModBlocks;
import com.torvenix.attunedrings.registry.ModCreativeTabs;
import com.torvenix.attunedrings.registry.ModDataComponents;
import com.torvenix.attunedrings.registry.ModItems;

import java.util.Set;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2960;
import net.minecraft.class_3222;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AttunedRings implements ModInitializer {
    public static final String MOD_ID = "attunedrings";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitialize() {
        LOGGER.info("Initializing Attuned Rings mod for Minecraft 1.21.1 with Trinkets support");

        ModDataComponents.init();
        ModAttachments.init();

        // Registries
        ModBlocks.init();
        ModItems.init();
        ModCreativeTabs.init();

        ModLootModifiers.init();

        SpellHandler.init();

        // Both payload types are registered before the receiver below, since Fabric rejects a
        // receiver for a payload type it has not been told about.
        PayloadTypeRegistry.playC2S().register(CastSpellPayload.TYPE, CastSpellPayload.STREAM_CODEC);
        PayloadTypeRegistry.playS2C().register(SyncDiscoveredSpellsPayload.TYPE, SyncDiscoveredSpellsPayload.STREAM_CODEC);

        ServerPlayNetworking.registerGlobalReceiver(CastSpellPayload.TYPE, (payload, context) -> {
            class_3222 player = context.player();
            // The player is captured first, and the cast is queued on the server's executor, so
            // handleCast runs as a server task with the element list the client sent.
            context.server().execute(() -> SpellHandler.handleCast(player, payload.elements()));
        });

        ServerPlayConnectionEvents.JOIN.register((handler, sender, server) -> {
            class_3222 player = handler.method_32311();
            // Reads the stored set, creating the attachment's default when the player has none,
            // and sends it whole; the client replaces its copy rather than merging.
            Set<String> discovered = player.getAttachedOrCreate(ModAttachments.DISCOVERED_SPELLS);
            ServerPlayNetworking.send(player, new SyncDiscoveredSpellsPayload(discovered));
        });
    }

    /**
     * Builds an identifier in the mod's namespace; for example, id("spell") gives
     * attunedrings:spell.
     */
    public static class_2960 id(String path) {
        return class_2960.method_60655(MOD_ID, path);
    }
}
