/*
 * Holds the client's pending element queue and its copy of discovered spell ids, as static state
 * shared with the key and tick handlers. Elements are appended one key press at a time, up to
 * five. A cast either sends the whole queue to the server or, with shift held, discards it.
 */
package com.torvenix.attunedrings.client;

import com.torvenix.attunedrings.magic.ElementType;
import com.torvenix.attunedrings.network.CastSpellPayload;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_1657;
import net.minecraft.class_2561;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_437;

@Environment(EnvType.CLIENT)
public class ClientSpellQueue {
    private static final List<ElementType> QUEUE = new ArrayList<>();
    private static final Set<String> DISCOVERED_SPELLS = new HashSet<>();

    /**
     * Returns the live list, not a copy, so callers reading it each tick see additions and clears
     * at once.
     */
    public static List<ElementType> getQueue() {
        return QUEUE;
    }

    public static Set<String> getDiscoveredSpells() {
        return DISCOVERED_SPELLS;
    }

    public static void updateDiscovered(Set<String> spells) {
        DISCOVERED_SPELLS.clear();
        DISCOVERED_SPELLS.addAll(spells);
    }

    public static boolean isDiscovered(String spellId) {
        return DISCOVERED_SPELLS.contains(spellId);
    }

    public static void addElement(ElementType element, class_1657 player) {
        // Presses past the fifth element are ignored silently, with no sound.
        if (QUEUE.size() >= 5) return;
        QUEUE.add(element);
        // Pitch rises with each element: the first plays at 1.03 and the fifth at 1.75.
        float pitch = 0.85f + (QUEUE.size() * 0.18f);
        player.method_37908().method_43128(
                player,
                player.method_23317(), player.method_23318(), player.method_23321(),
                class_3417.field_15013,
                class_3419.field_15248,
                0.7f, pitch
        );
    }

    public static void cast(class_1657 player) {
        if (class_437.method_25442()) {
            if (!QUEUE.isEmpty()) {
                QUEUE.clear();
                player.method_37908().method_43128(
                        player,
                        player.method_23317(), player.method_23318(), player.method_23321(),
                        class_3417.field_15102,
                        class_3419.field_15248,
                        0.6f, 1.5f
                );
                player.method_7353(class_2561.method_43471("message.attunedrings.queue_cleared"), true);
            }
            return;
        }

        if (QUEUE.isEmpty()) {
            return;
        }
        // A copy goes into the payload because QUEUE is cleared on the next line; an empty queue
        // sends nothing.
        ClientPlayNetworking.send(new CastSpellPayload(new ArrayList<>(QUEUE)));
        QUEUE.clear();
    }
}
