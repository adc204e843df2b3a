/*
 * Defines three keys: two that add an element from the first or second equipped ring, and one that
 * casts. It polls them at the end of each client tick. A ring key looks up the ring at that index,
 * preferring Trinkets ring slots and falling back to the hands. It then queues FIRE, reports an
 * unattuned ring, or reports an empty slot.
 */
package com.torvenix.attunedrings.client;

import com.torvenix.attunedrings.magic.ElementType;
import com.torvenix.attunedrings.registry.ModItems;

import dev.emi.trinkets.api.SlotReference;
import dev.emi.trinkets.api.TrinketsApi;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_304;
import net.minecraft.class_3545;
import net.minecraft.class_3675;

import org.lwjgl.glfw.GLFW;

@Environment(EnvType.CLIENT)
public class ModKeyMappings {
    public static final String CATEGORY = "category.attunedrings";

    public static final class_304 KEY_RING_1 = new class_304(
            "key.attunedrings.ring_1",
            class_3675.class_307.field_1668,
            GLFW.GLFW_KEY_Z,
            CATEGORY
    );

    public static final class_304 KEY_RING_2 = new class_304(
            "key.attunedrings.ring_2",
            class_3675.class_307.field_1668,
            GLFW.GLFW_KEY_X,
            CATEGORY
    );

    public static final class_304 KEY_CAST = new class_304(
            "key.attunedrings.cast",
            class_3675.class_307.field_1668,
            GLFW.GLFW_KEY_R,
            CATEGORY
    );

    public static void init() {
        KeyBindingHelper.registerKeyBinding(KEY_RING_1);
        KeyBindingHelper.registerKeyBinding(KEY_RING_2);
        KeyBindingHelper.registerKeyBinding(KEY_CAST);

        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            if (client.field_1724 == null) return;

            // Each loop drains every press registered since the last tick, so two quick taps of a
            // ring key within one tick queue two elements.
            while (KEY_RING_1.method_1436()) {
                handleRingClick(client.field_1724, 0);
            }
            while (KEY_RING_2.method_1436()) {
                handleRingClick(client.field_1724, 1);
            }
            while (KEY_CAST.method_1436()) {
                ClientSpellQueue.cast(client.field_1724);
            }
        });
    }

    private static void handleRingClick(class_1657 player, int slotIndex) {
        class_1799 ring = getEquippedRing(player, slotIndex);

        if (ring.method_31574(ModItems.MOLTEN_RING)) {
            ClientSpellQueue.addElement(ElementType.FIRE, player);
        } else if (ring.method_31574(ModItems.UNATTUNED_RING)) {
            player.method_7353(class_2561.method_43471("message.attunedrings.ring_unattuned"), true);
        } else {
            // Any other stack lands here, including the empty stack returned for a missing index;
            // the slot number is shown 1-based, so index 0 reads as slot 1.
            player.method_7353(class_2561.method_43469("message.attunedrings.slot_empty", slotIndex + 1), true);
        }
    }

    /**
     * Retorna o ItemStack do anel no índice informado, ou um stack vazio.
     * 1. Tenta encontrar via Trinkets.
     * 2. Se nenhum anel for encontrado, faz fallback para a mão principal e secundária.
     */
    public static class_1799 getEquippedRing(class_1657 player, int slotIndex) {
        List<class_1799> rings = new ArrayList<>();

        // Tenta obter anéis através da API do Trinkets
        TrinketsApi.getTrinketComponent(player).ifPresent(comp -> {
            for (class_3545<SlotReference, class_1799> tuple : comp.getAllEquipped()) {
                // Keeps stacks from any slot type whose name contains "ring", in the order
                // getAllEquipped yields them; that order decides which ring is index 0 and which
                // is index 1.
                if (tuple.method_15442().inventory().getSlotType().getName().contains("ring")) {
                    rings.add(tuple.method_15441());
                }
            }
        });

        // Fallback quando nenhum anel foi encontrado via Trinkets
        if (rings.isEmpty()) {
            // The hands are checked only when Trinkets gave no ring stacks at all. The main hand
            // comes first, so a molten ring in the main hand and an unattuned ring in the off hand
            // give index 0 molten and index 1 unattuned. With only an off-hand ring, that ring
            // becomes index 0.
            if (!player.method_6047().method_7960() && (player.method_6047().method_31574(ModItems.MOLTEN_RING) || player.method_6047().method_31574(ModItems.UNATTUNED_RING))) {
                rings.add(player.method_6047());
            }
            if (!player.method_6079().method_7960() && (player.method_6079().method_31574(ModItems.MOLTEN_RING) || player.method_6079().method_31574(ModItems.UNATTUNED_RING))) {
                rings.add(player.method_6079());
            }
        }

        // An out-of-range index, such as 1 with a single ring, returns the empty stack rather than
        // throwing.
        if (slotIndex >= 0 && slotIndex < rings.size()) {
            return rings.get(slotIndex);
        }

        return class_1799.field_8037;
    }
}
