/*
 * Client startup registers key bindings, the spell HUD and the hand effect. It then listens for
 * the server's discovered-spell payload and, on the client thread, replaces the local discovered
 * set with the one received.
 */
package com.torvenix.attunedrings.client;

import com.torvenix.attunedrings.network.SyncDiscoveredSpellsPayload;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Environment(EnvType.CLIENT)
public class AttunedRingsClient implements ClientModInitializer {
    public static final Logger LOGGER = LoggerFactory.getLogger("attunedrings-client");

    @Override
    public void onInitializeClient() {
        LOGGER.info("Initializing Attuned Rings Client");

        ModKeyMappings.init();
        SpellHudRenderer.init();
        ClientHandEffect.init();

        ClientPlayNetworking.registerGlobalReceiver(SyncDiscoveredSpellsPayload.TYPE, (payload, context) -> {
            // Runs on the client's executor, so the static discovered set only changes on the
            // client thread, where the tick-driven code that reads ClientSpellQueue also runs.
            context.client().execute(() -> ClientSpellQueue.updateDiscovered(payload.spells()));
        });
    }
}
