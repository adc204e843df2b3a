/*
 * Follows the Molten Ring's energy, penalty and passive fire guard tick by tick. brokenRing builds
 * a drained ring with a 1200-tick penalty and full damage. The other tests move the player into
 * lava at 0 64 0, out to 5.5 64 0.5 and back. They then compare the whole RingData, the item
 * cooldown and the action-bar messages.
 */
package com.torvenix.attunedrings;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.torvenix.attunedrings.component.RingData;
import com.torvenix.attunedrings.registry.ModDataComponents;
import com.torvenix.attunedrings.registry.ModItems;

import java.util.List;

import net.minecraft.class_1294;
import net.minecraft.class_1799;

import org.junit.jupiter.api.Test;

class MoltenRingTest extends GameTest {
    private static final String TRIGGERED = "[actionbar] The ring shields you from the flames!";

    private static class_1799 brokenRing() {
        class_1799 stack = giveMoltenRing(new RingData(false, 0, 0, 0, 1200, 0, false));
        // Damage 1200 matches the 0 energy, because damage tracks 1200 minus energy.
        stack.method_7974(1200);
        return stack;
    }

    private static int cooldown() {
        // Returns 0 when the ring item has no cooldown entry.
        return player().method_7357().cooldowns.getOrDefault(ModItems.MOLTEN_RING, 0);
    }

    private static void assertCooldownMessage(String message) {
        assertTrue(player().messages.contains("[actionbar] " + message));
        assertEquals(200, cooldown());
    }

    @Test
    void moltenRingRecoversFromBreakThenRecharges() {
        class_1799 stack = brokenRing();
        run("/tick step 600");
        // Over 600 ticks the penalty falls from 1200 to 600 while energy climbs from 0 to 600, one
        // of each per tick. Damage stays at 1200 until the penalty ends.
        assertEquals(new RingData(false, 600, 0, 0, 600, 0, false), ring(stack));
        assertEquals(1200, stack.method_7919());
        assertEquals(0xFF3333, ModItems.MOLTEN_RING.method_31571(stack));
        assertEquals(List.of("Passive: Brief fire resistance when burning", "Active: Queue fire with the ring keys, then cast",
                "Energy: 50% - Overheated (30s)"), tooltip(stack));

        run("/tick step 600");
        assertEquals(1200, ring(stack).energy());
        assertEquals(0, stack.method_7919());
        assertEquals(13, ModItems.MOLTEN_RING.method_31569(stack));
        assertEquals(0x00FF00, ModItems.MOLTEN_RING.method_31571(stack));
        assertEquals("Energy: 100% - Ready", tooltip(stack).get(2));

        stack.method_57379(ModDataComponents.RING_DATA, new RingData(false, 900, 0, 0, 0, 0, false));
        run("/tick step 3");
        assertEquals(903, ring(stack).energy());
        // Three ticks from 900 give 903 energy and damage 1200 - 903 = 297, and 903 * 100 / 1200
        // rounds down to 75%.
        assertEquals(297, stack.method_7919());
        assertEquals("Energy: 75% - Recharging", tooltip(stack).get(2));
    }

    @Test
    void moltenRingGuardsFromLavaUntilGraceRunsOut() {
        run("/give attunedrings:molten_ring", "/setblock 0 64 0 minecraft:lava", "/tick step 1");
        assertTrue(player().messages.contains(TRIGGERED));
        assertTrue(player().hasStatusEffect(class_1294.field_5918));
        // 5s is the 100 grace ticks.
        assertEquals("Energy: 100% - Protecting (5s)", tooltip(player().method_6047()).get(2));

        run("/tick step 100");
        assertCooldownMessage("Fire protection ran out");
        assertFalse(player().hasStatusEffect(class_1294.field_5918));
        assertEquals(0, ring(player().method_6047()).passiveGraceTicks());
    }

    @Test
    void moltenRingEndsGraceOnceFireIsOutAfterLeavingDanger() {
        run("/give attunedrings:molten_ring", "/setblock 0 64 0 minecraft:lava", "/tick step 1", "/tp 5.5 64 0.5", "/tick step 1");
        // One tick after leaving, method_20802 reads 40. Grace holds at 100 while that counts down
        // and ends on the 40th tick, leaving only a passiveCooldown of 200.
        assertEquals(40, player().method_20802());
        run("/tick step 39");
        assertEquals(100, ring(player().method_6047()).passiveGraceTicks());
        run("/tick step 1");
        assertCooldownMessage("You escaped the flames");
        assertEquals(new RingData(false, 1200, 200, 0, 0, 0, false), ring(player().method_6047()));
    }

    @Test
    void moltenRingEndsGraceEarlyWhenReenteringDanger() {
        run("/give attunedrings:molten_ring", "/setblock 0 64 0 minecraft:lava", "/tick step 1", "/tp 5.5 64 0.5", "/tick step 1",
                "/tp 0.5 64 0.5", "/tick step 1");
        // Stepping back into lava during grace ends it at once, with the same 200-tick cooldown.
        assertCooldownMessage("Fire protection ended early");
        assertFalse(player().hasStatusEffect(class_1294.field_5918));
        assertEquals(0, ring(player().method_6047()).passiveGraceTicks());
    }

    @Test
    void moltenRingStaysIdleWhileAnotherRingIsInGrace() {
        // Both hands hold a ring, but only the main-hand ring enters grace and sends the message.
        run("/give attunedrings:molten_ring", "/give attunedrings:molten_ring offhand", "/setblock 0 64 0 minecraft:lava", "/tick step 1");
        assertEquals(100, ring(player().method_6047()).passiveGraceTicks());
        assertEquals(0, ring(player().method_6079()).passiveGraceTicks());
        assertEquals(1, player().messages.stream().filter(TRIGGERED::equals).count());
    }

    @Test
    void moltenRingSetsLapsedCooldownAgainDuringPenalty() {
        brokenRing();
        run("/tick step 1");
        // The cooldown is cleared by hand after one tick, and the next penalty tick sets it again,
        // to 1199.
        player().method_7357().cooldowns.clear();
        run("/tick step 1");
        assertEquals(1199, cooldown());
    }
}
