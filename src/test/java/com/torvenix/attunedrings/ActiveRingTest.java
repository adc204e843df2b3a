/*
 * Checks the Molten Ring's active mode: lava at y 63 within a radius-3 disc around the player
 * turns into temporary magma, which then ages and melts back, and the active flag drops when the
 * idle ticks or an item cooldown end it. Tests arm the ring either by casting with key presses or
 * by writing active RingData onto the held stack. They then step ticks and read the blocks back
 * through age.
 */
package com.torvenix.attunedrings;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.torvenix.attunedrings.block.TemporaryMagmaBlock;
import com.torvenix.attunedrings.component.RingData;
import com.torvenix.attunedrings.registry.ModBlocks;
import com.torvenix.attunedrings.registry.ModItems;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1294;
import net.minecraft.class_1799;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_2741;
import net.minecraft.class_3218;
import net.minecraft.client.main.Main;

import org.junit.jupiter.api.Test;

class ActiveRingTest extends GameTest {
    /**
     * Reduces the block at (x, 63, z) to one number: -1 for class_2246.field_10164, its AGE for
     * temporary magma, and 9 for anything else, which no check here expects.
     */
    private static int age(int x, int z) {
        class_2680 state = Main.server.world.method_8320(new class_2338(x, 63, z));
        if (state.method_27852(class_2246.field_10164)) return -1;
        return state.method_27852(ModBlocks.TEMPORARY_MAGMA) ? state.method_11654(TemporaryMagmaBlock.AGE) : 9;
    }

    /**
     * Inside means x*x + z*z <= 9. For example, (3, 0) gives 9 and is inside, while (3, 1) gives
     * 10 and is outside.
     */
    private static void assertDisc(int inside, int outside) {
        for (int x = -3; x <= 3; x++) for (int z = -3; z <= 3; z++) assertEquals(x * x + z * z <= 9 ? inside : outside, age(x, z));
    }

    private static class_1799 activeRing() {
        // With 300 idle ticks, the ring is still active after 299 ticks and inactive after the
        // 300th.
        return giveMoltenRing(new RingData(true, 1200, 0, 300, 0, 0, false));
    }

    @Test
    void lavaStriderFreezesLavaIntoMagmaThatMeltsBack() {
        run("/fill -3 63 -3 3 63 3 minecraft:lava", "/give attunedrings:molten_ring", "press z", "press z", "press z", "press r");
        // The 100 set through method_20803 must be gone a tick later, because method_5809 is
        // asserted false below.
        player().method_20803(100);
        run("/tick step 1");
        assertDisc(0, -1);
        class_1799 ring = player().method_6047();
        assertTrue(ring.method_7909().method_7886(ring));
        assertFalse(player().method_5809());
        // 200 ticks cover the slowest melt the ageing test allows: at most 70 ticks to the first
        // step plus three gaps of at most 40, which is 190.
        run("/tp 20 64 20", "/tick step 200");
        assertDisc(-1, -1);
    }

    @Test
    void temporaryMagmaAgesStepByStepThenMelts() {
        class_3218 world = Main.server.world;
        run("/setblock 0 63 0 minecraft:lava");
        activeRing();
        run("/tick step 1", "/tp 20 64 20");
        class_2338 pos = new class_2338(0, 63, 0);
        // The player was moved away first, so the ring no longer holds this block at age 0.
        // Calling method_9591 with the player must not lower health or make method_5809 true.
        ModBlocks.TEMPORARY_MAGMA.method_9591(world, pos, world.method_8320(pos), player());
        assertEquals(20.0f, player().getHealth());
        assertFalse(player().method_5809());
        List<Integer> steps = new ArrayList<>();
        // Each age change must go up by one, or from 3 back to -1, so four changes make one full
        // melt.
        for (int t = 1, last = 0; t <= 200; t++) {
            run("/tick step 1");
            if (age(0, 0) != last) {
                assertEquals(last == 3 ? -1 : last + 1, age(0, 0));
                last = age(0, 0);
                steps.add(t);
            }
        }
        assertEquals(4, steps.size());
        assertTrue(steps.get(0) >= 40 && steps.get(0) <= 70);
        for (int i = 1; i < 4; i++) {
            int gap = steps.get(i) - steps.get(i - 1);
            assertTrue(gap >= 20 && gap <= 40);
        }
        assertTrue(world.sounds.stream().anyMatch(s -> s.id().equals("field_19198")));
        assertTrue(world.particles.stream().anyMatch(p -> p.id().equals("smoke") && p.pos().field_1351 > 64));
    }

    @Test
    void nearbyActiveRingHoldsMagmaAtAgeZeroUntilIdleTicksRunOut() {
        run("/fill -3 63 -3 3 63 3 minecraft:lava");
        // (2, 2) lies inside the disc (4 + 4 = 8 <= 9), so the active ring must pull this age-2
        // magma back to 0.
        Main.server.world.method_8501(new class_2338(2, 63, 2), ModBlocks.TEMPORARY_MAGMA.method_9564().method_11657(TemporaryMagmaBlock.AGE, 2));
        class_1799 ring = activeRing();
        run("/tick step 1");
        assertTrue(player().hasStatusEffect(class_1294.field_5918));
        run("/tick step 298");
        assertDisc(0, -1);
        assertTrue(ring(ring).active());
        run("/tick step 1");
        assertFalse(ring(ring).active());
        assertFalse(ring.method_7909().method_7886(ring));
        run("/tick step 270");
        assertDisc(-1, -1);
    }

    @Test
    void flowingAndCoveredLavaAreLeftAlone() {
        run("/fill -1 63 -1 1 63 1 minecraft:lava", "/setblock 1 64 0 minecraft:stone", "/setblock -1 64 0 minecraft:fire");
        Main.server.world.method_8501(new class_2338(0, 63, 1), class_2246.field_10164.method_9564().method_11657(class_2741.field_12538, 2));
        activeRing();
        run("/tick step 1");
        assertEquals(-1, age(1, 0));
        assertEquals(-1, age(0, 1));
        assertEquals(0, age(-1, 0));
    }

    @Test
    void itemCooldownEndsActiveModeAtOnce() {
        run("/fill -1 63 -1 1 63 1 minecraft:lava");
        class_1799 ring = activeRing();
        // The cooldown ends active mode before this tick freezes anything.
        player().method_7357().method_7906(ModItems.MOLTEN_RING, 20);
        run("/tick step 1");
        assertFalse(ring(ring).active());
        assertEquals(-1, age(0, 0));
    }
}
