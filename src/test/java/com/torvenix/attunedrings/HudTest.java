/*
 * Checks what the client HUD draws, and which particles and sounds the queued elements produce.
 * drawn and texts read the draw calls recorded by renderHud, and particles reads the client
 * world's list. Each test gives rings or queues elements, then compares text, coloured rectangles
 * and particle positions.
 */
package com.torvenix.attunedrings;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.torvenix.attunedrings.client.ClientSpellQueue;
import com.torvenix.attunedrings.magic.ElementType;

import java.util.Collections;
import java.util.List;

import net.minecraft.class_1937;
import net.minecraft.class_243;
import net.minecraft.class_310;
import net.minecraft.class_332;

import org.junit.jupiter.api.Test;

class HudTest extends GameTest {
    private static List<class_332.Drawn> drawn() {
        return class_310.method_1551().renderHud().drawn;
    }

    private static List<String> texts() {
        return drawn().stream().filter(d -> d.kind().equals("text")).map(class_332.Drawn::text).toList();
    }

    private static List<class_1937.Recorded> particles() {
        return class_310.method_1551().field_1687.particles;
    }

    private static List<String> ids() {
        return particles().stream().map(class_1937.Recorded::id).toList();
    }

    private static void near(class_243 expected, class_243 actual) {
        assertTrue(expected.method_1022(actual) < 0.1, actual + " not near " + expected);
    }

    @Test
    void hudShowsRingStatusQueueAndWarningUnlessHidden() {
        assertTrue(drawn().isEmpty());
        run("/give attunedrings:unattuned_ring");
        assertEquals(List.of("Unattuned Ring", "Stand in lava or fire", "Lava heats twice as fast"), texts());

        // The main hand still holds the Unattuned Ring, yet the Molten Ring's lines replace its
        // own.
        run("/give attunedrings:molten_ring offhand");
        assertEquals(List.of("Ready: 100% energy", "Z:Fire R:Cast Shift+R:Clear"), texts());
        assertTrue(drawn().contains(new class_332.Drawn("border", "", 6, 190, 0xFF4A4A5A)));

        run("press x", "press x", "press x", "press x");
        assertEquals(4, Collections.frequency(texts(), ElementType.FIRE.getSymbol()));
        // The mask keeps the alpha, red and blue bytes, so the border must be opaque full red with
        // no blue, while green may vary.
        assertTrue(drawn().stream().anyMatch(d -> d.kind().equals("border") && d.x() == 5 && d.y() == 189
                && (d.color() & 0xFFFF00FF) == 0xFFFF0000));
        assertFalse(drawn().stream().anyMatch(d -> d.color() == 0xFF4A4A5A));

        run("f1");
        assertTrue(drawn().isEmpty());
    }

    @Test
    void queuedElementsAddHandFlamesEachTick() {
        class_310 client = class_310.method_1551();
        run("/give attunedrings:molten_ring", "press z");
        particles().clear();
        run("/tick step 1");
        assertEquals(1, particles().size());
        // In first person, the flame sits at the method_33571 position moved by (-0.32, -0.2,
        // 0.38).
        near(client.field_1724.method_33571().method_1031(-0.32, -0.2, 0.38), particles().get(0).pos());

        run("f5", "/tick step 1");
        // After f5, the second flame is measured from method_19538: 0.4 to one side, 0.85 up and
        // none along z.
        class_243 side = particles().get(1).pos().method_1020(client.field_1724.method_19538());
        assertEquals(0.4, Math.abs(side.field_1352), 0.05);
        assertEquals(0.85, side.field_1351, 0.05);
        assertEquals(0, side.field_1350, 0.05);

        run("press z", "press z", "press z");
        particles().clear();
        client.field_1687.sounds.clear();
        run("/tick step 25");
        // With four queued, 100 particles in 25 ticks is 4 per tick. With five queued below, 80 in
        // 20 ticks is still 4 per tick, but lava is added.
        assertEquals(100, particles().size());
        assertTrue(ids().contains("soul_fire_flame") && !ids().contains("lava"));
        assertEquals(1, client.field_1687.sounds.stream().filter(s -> s.id().equals("field_14993")).count());
        run("press z");
        particles().clear();
        run("/tick step 20");
        assertEquals(80, particles().size());
        assertTrue(ids().contains("lava"));
        particles().clear();

        // A paused client adds no flames on a tick.
        client.paused = true;
        run("/tick step 1");
        client.paused = false;
        assertTrue(particles().isEmpty());
    }

    @Test
    void hudNamesOnlyDiscoveredSpellsAndFlagsUnknownCombos() {
        run("/give attunedrings:molten_ring", "press z", "press z");
        // The two-FIRE combo is not yet discovered, so it shows unnamed until it has been cast
        // once.
        assertEquals("Unknown spell (25%)", texts().get(0));
        run("press r", "/tick step 2", "press z", "press z");
        assertEquals("Flame Cone (25%)", texts().get(0));

        // Five FIRE is the most the keys queue and every 1..5 is a spell, so only six reach this line.
        ClientSpellQueue.getQueue().addAll(Collections.nCopies(4, ElementType.FIRE));
        assertEquals("Unknown combo", texts().get(0));
    }

    @Test
    void hudShowsOverheatSecondsAfterSupernova() {
        run("/give attunedrings:molten_ring", "press z", "press z", "press z", "press z", "press z", "press r", "/tick step 2");
        // Five FIRE leaves a 1200-tick penalty, shown at 20 ticks per second as 60s, just as
        // MoltenRingTest reads 600 ticks as 30s.
        assertEquals("Overheated: 60s", texts().get(0));
    }

    @Test
    void unattunedHudShowsHeatingPercentAndBar() {
        run("/give attunedrings:unattuned_ring", "/setblock 0 64 0 minecraft:lava", "/tick step 5");
        // Lava adds 2 heat per tick, so five ticks make 10 out of 200, shown as 5%.
        assertEquals(List.of("Heating: 5%", "Lava heats twice as fast"), texts());
        assertTrue(drawn().contains(new class_332.Drawn("fill", "", 43, 207, 0xFFFF7700)));
    }
}
