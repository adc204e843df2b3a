/*
 * Covers the Unattuned Ring: equipping it into trinket ring slots by use, raising its
 * HEAT_PROGRESS in lava or fire while held or worn, cooling it otherwise, and turning it into a
 * Molten Ring when heat reaches 200. slot reads the first stack of a trinket inventory, and heat
 * reads the component with 0 as the default.
 */
package com.torvenix.attunedrings;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.torvenix.attunedrings.registry.ModDataComponents;
import com.torvenix.attunedrings.registry.ModItems;

import dev.emi.trinkets.api.TrinketsApi;

import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.client.main.Main;

import org.junit.jupiter.api.Test;

class RingAttunementTest extends GameTest {
    private static class_1799 slot(int index) {
        // orElseThrow fails the test if the player has no trinket component.
        return TrinketsApi.getTrinketComponent(player()).orElseThrow().inventories().get(index).method_5438(0);
    }

    private static int heat(class_1799 stack) {
        return stack.method_57825(ModDataComponents.HEAT_PROGRESS, 0);
    }

    private static List<String> ids(List<class_1937.Recorded> recorded) {
        return recorded.stream().map(class_1937.Recorded::id).toList();
    }

    @Test
    void ringsEquipOnRightClickIntoFirstFreeRingSlot() {
        // Each use moves the held ring into the first empty ring slot and empties the hand.
        run("/give attunedrings:unattuned_ring", "use", "/give attunedrings:molten_ring", "use");
        assertTrue(slot(0).method_31574(ModItems.UNATTUNED_RING));
        assertTrue(slot(1).method_31574(ModItems.MOLTEN_RING));
        assertTrue(player().method_6047().method_7960());
        assertEquals(2, ids(Main.server.world.sounds).stream().filter("item.armor.equip_generic"::equals).count());
    }

    @Test
    void unattunedRingInLavaAttunesIntoBrokenMoltenRing() {
        run("/give attunedrings:unattuned_ring", "/setblock 0 64 0 minecraft:lava", "/tick step 99");
        class_1799 held = player().method_6047();
        // Lava adds 2 heat per tick, so 99 ticks give 198, shown as 99% of 200.
        assertEquals(198, heat(held));
        assertEquals(List.of("Stand in lava or fire to attune it", "Heat: 99%"), tooltip(held));
        assertTrue(held.method_7909().method_31567(held));
        assertEquals(13, held.method_7909().method_31569(held));
        assertEquals(0xFF7700, held.method_7909().method_31571(held));

        // The 100th tick reaches 200. The new Molten Ring starts broken, with no energy, a
        // 1200-tick penalty, full damage and a 1200-tick item cooldown.
        run("/tick step 1");
        class_1799 molten = player().method_6047();
        assertTrue(molten.method_31574(ModItems.MOLTEN_RING));
        assertEquals(0, ring(molten).energy());
        assertEquals(1200, ring(molten).penaltyCooldown());
        assertEquals(1200, molten.method_7919());
        assertEquals(1200, player().method_7357().cooldowns.get(ModItems.MOLTEN_RING));
        assertTrue(player().messages.contains("[actionbar] The ring has attuned into a Molten Ring!"));
        assertTrue(ids(Main.server.world.particles).contains("lava"));
        assertTrue(ids(Main.server.world.sounds).contains("field_14559"));
    }

    @Test
    void wornRingHeatsByLavaOverFireAndCoolsWhenSafe() {
        run("/give attunedrings:unattuned_ring", "use", "/setblock 0 63 0 minecraft:fire", "/setblock 0 64 0 minecraft:lava", "/tick step 1");
        // Fire at (0, 63, 0) plus lava still adds only the lava rate of 2. Fire alone adds 1, and
        // with neither present heat drops by 1.
        assertEquals(2, heat(slot(0)));
        run("/setblock 0 64 0 minecraft:air", "/tick step 1");
        assertEquals(3, heat(slot(0)));
        run("/setblock 0 63 0 minecraft:stone", "/tick step 1");
        assertEquals(2, heat(slot(0)));

        // From 199, one tick of fire reaches 200, and the ring attunes inside its slot.
        slot(0).method_57379(ModDataComponents.HEAT_PROGRESS, 199);
        run("/setblock 0 64 0 minecraft:fire", "/tick step 1");
        assertTrue(slot(0).method_31574(ModItems.MOLTEN_RING));
    }

    @Test
    void ringCarriedInInventoryOnlyCools() {
        class_1799 stack = new class_1799(ModItems.UNATTUNED_RING);
        stack.method_57379(ModDataComponents.HEAT_PROGRESS, 1);
        player().inventory[0] = stack;
        // A ring carried in the inventory only cools: its heat drops from 1 to 0 beside lava, and
        // with no heat the bar and the heat line are gone.
        run("/setblock 0 64 0 minecraft:lava", "/tick step 1");
        assertEquals(0, heat(stack));
        assertFalse(stack.method_7909().method_31567(stack));
        assertEquals(List.of("Stand in lava or fire to attune it"), tooltip(stack));
    }

    @Test
    void ringStaysInHandWhenNoRingSlotIsFree() {
        run("/give attunedrings:unattuned_ring", "use", "/give attunedrings:molten_ring", "use");
        for (var item : List.of(ModItems.UNATTUNED_RING, ModItems.MOLTEN_RING)) {
            player().method_6122(class_1268.field_5808, new class_1799(item));
            // With both ring slots full, use returns pass and leaves each ring in the hand.
            assertEquals("pass", item.method_7836(Main.server.world, player(), class_1268.field_5808).getResult());
            assertTrue(player().method_6047().method_31574(item));
        }
        assertTrue(slot(0).method_31574(ModItems.UNATTUNED_RING));
        assertTrue(slot(1).method_31574(ModItems.MOLTEN_RING));
    }
}
