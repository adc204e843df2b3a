/*
 * Checks, in a running game, what the mod's server and client startup left behind: the rings and
 * temporary magma block resolve by id to the mod's own classes, the further registry entries and
 * the discovered-spells attachment exist, the three key bindings sit in order with their default
 * keys and category, one HUD listener is added, and the creative tab shows both rings. Two tests
 * push a spell set from the server, once through a relog and once as a direct payload, and expect
 * the client queue to hold exactly that set.
 */
package com.torvenix.attunedrings;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.torvenix.attunedrings.block.TemporaryMagmaBlock;
import com.torvenix.attunedrings.client.ClientSpellQueue;
import com.torvenix.attunedrings.client.ModKeyMappings;
import com.torvenix.attunedrings.item.MoltenRingItem;
import com.torvenix.attunedrings.item.UnattunedRingItem;
import com.torvenix.attunedrings.network.SyncDiscoveredSpellsPayload;
import com.torvenix.attunedrings.registry.ModAttachments;
import com.torvenix.attunedrings.registry.ModItems;

import java.util.List;
import java.util.Set;

import net.fabricmc.fabric.api.attachment.v1.AttachmentRegistry;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1761;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_7923;
import net.minecraft.client.main.Main;

import org.junit.jupiter.api.Test;

class StartTest extends GameTest {
    /**
     * Ids are in the "attunedrings" namespace, so id("general") names attunedrings:general.
     */
    private static class_2960 id(String path) {
        return class_2960.method_60655("attunedrings", path);
    }

    @Test
    void serverEntrypointRegistersContentAndSyncsJoiningPlayer() {
        assertTrue(class_7923.field_41178.get(id("unattuned_ring")) instanceof UnattunedRingItem);
        assertTrue(class_7923.field_41178.get(id("molten_ring")) instanceof MoltenRingItem);
        assertTrue(class_7923.field_41175.get(id("temporary_magma")) instanceof TemporaryMagmaBlock);
        assertNotNull(class_7923.field_49658.get(id("ring_data")));
        assertNotNull(class_7923.field_49658.get(id("heat_progress")));
        assertNotNull(AttachmentRegistry.TYPES.get(id("discovered_spells")));

        // The set is written on the server player only, so the client queue can match it only
        // after the relog and tick carry it across at join.
        player().setAttached(ModAttachments.DISCOVERED_SPELLS, Set.of("fire_2"));
        run("relog", "/tick step 1");
        assertEquals(Set.of("fire_2"), ClientSpellQueue.getDiscoveredSpells());
    }

    @Test
    void clientEntrypointRegistersKeysHudAndSyncReceiver() {
        List<class_304> bindings = KeyBindingHelper.BINDINGS;
        assertEquals(List.of(ModKeyMappings.KEY_RING_1, ModKeyMappings.KEY_RING_2, ModKeyMappings.KEY_CAST), bindings);
        // 90, 88 and 82 are the key codes of Z, X and R, in the same order as the bindings above.
        assertEquals(List.of(90, 88, 82), bindings.stream().map(binding -> binding.code).toList());
        assertTrue(bindings.stream().allMatch(binding -> binding.getCategory().equals("category.attunedrings")));
        assertEquals(1, HudRenderCallback.EVENT.listeners().size());

        // Seeding fire_5 first shows that the payload replaces the set; a merge would leave three
        // spells.
        ClientSpellQueue.updateDiscovered(Set.of("fire_5"));
        ServerPlayNetworking.send(player(), new SyncDiscoveredSpellsPayload(Set.of("fire_1", "fire_3")));
        Main.tick();
        assertEquals(Set.of("fire_1", "fire_3"), ClientSpellQueue.getDiscoveredSpells());
    }

    @Test
    void creativeTabListsBothRingsWithTheMoltenRingAsIcon() {
        class_1761 tab = class_7923.field_44687.get(id("general"));
        assertEquals("Attuned Rings", tab.getDisplayName().getString());
        assertTrue(tab.getIcon().method_31574(ModItems.MOLTEN_RING));
        // Both the order and the absence of extra entries are checked.
        assertEquals(List.of(ModItems.UNATTUNED_RING, ModItems.MOLTEN_RING), tab.getDisplayStacks().stream().map(class_1799::method_7909).toList());
    }
}
