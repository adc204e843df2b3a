/*
 * Exercises FIRE casting: the ring keys fill ClientSpellQueue from trinket slots or hands, and the
 * cast key sends the queue. SpellHandler.handleCast, which cast calls directly, refuses an unknown
 * combo, then a missing Molten Ring, then a penalty or zero energy, then too little energy. Only
 * after these checks does it spend energy and apply effects. The tests summon zombies at y 64,
 * then read health, burning, effects, velocity, ring data, messages and sounds.
 */
package com.torvenix.attunedrings;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.torvenix.attunedrings.client.ClientSpellQueue;
import com.torvenix.attunedrings.component.RingData;
import com.torvenix.attunedrings.magic.ElementType;
import com.torvenix.attunedrings.magic.SpellHandler;
import com.torvenix.attunedrings.registry.ModAttachments;
import com.torvenix.attunedrings.registry.ModItems;

import dev.emi.trinkets.api.TrinketsApi;

import java.util.Collections;
import java.util.List;
import java.util.Set;

import net.minecraft.class_1282;
import net.minecraft.class_1294;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_310;
import net.minecraft.client.main.Main;

import org.junit.jupiter.api.Test;

class SpellTest extends GameTest {
    private static final String BROKEN = "[actionbar] The ring is overheated or drained";

    private static class_1657 client() {
        return class_310.method_1551().field_1724;
    }

    private static String last(class_1657 player) {
        return player.messages.get(player.messages.size() - 1);
    }

    private static long count(class_1937 world, String sound) {
        return world.sounds.stream().filter(s -> s.id().equals(sound)).count();
    }

    private static class_1309 zombie(double x, double z) {
        run("/summon minecraft:zombie " + x + " 64 " + z);
        return (class_1309) Main.server.world.entities.get(Main.server.world.entities.size() - 1);
    }

    private static class_1799 giveRing(int energy, int penalty) {
        return giveMoltenRing(new RingData(false, energy, 0, 0, penalty, 0, false));
    }

    private static void cast(int fires) {
        SpellHandler.handleCast(player(), Collections.nCopies(fires, ElementType.FIRE));
    }

    @Test
    void ringKeysQueueFireFromTrinketSlotsElseHands() {
        run("press x");
        assertEquals("[actionbar] Ring slot 2 is empty", last(client()));
        run("/give attunedrings:unattuned_ring", "/give attunedrings:molten_ring offhand", "press z");
        // z reaches the main-hand Unattuned Ring and is refused, while x reaches the offhand
        // Molten Ring and queues one FIRE.
        assertEquals("[actionbar] This ring is not attuned yet", last(client()));
        run("press x");
        assertEquals(List.of(ElementType.FIRE), ClientSpellQueue.getQueue());

        TrinketsApi.getTrinketComponent(player()).orElseThrow().inventories().get(1).method_5447(0, new class_1799(ModItems.MOLTEN_RING));
        // Once a trinket slot holds a ring, the hands are no longer read. z queues a second FIRE,
        // and x reports slot 2 empty even though the offhand still holds a Molten Ring.
        run("press z", "press x");
        assertEquals(2, ClientSpellQueue.getQueue().size());
        assertEquals("[actionbar] Ring slot 2 is empty", last(client()));
    }

    @Test
    void castKeySendsQueueOnceAndShiftClearsIt() {
        run("/give attunedrings:molten_ring");
        for (int i = 0; i < 6; i++) run("press z");
        // The sixth press neither queues nor plays field_15013, so five is the most the queue
        // holds.
        assertEquals(5, ClientSpellQueue.getQueue().size());
        assertEquals(5, count(class_310.method_1551().field_1687, "field_15013"));
        run("press r+shift", "/tick step 1");
        assertTrue(ClientSpellQueue.getQueue().isEmpty());
        assertEquals("[actionbar] Spell queue cleared", last(client()));
        assertEquals(1200, ring(player().method_6047()).energy());

        // The second r finds the queue empty and sends nothing, so no field_15102 sound plays.
        // Three FIRE costs 540 and leaves the ring active.
        run("press z", "press z", "press z", "press r", "/tick step 1", "press r", "/tick step 1");
        assertTrue(ClientSpellQueue.getQueue().isEmpty());
        RingData data = ring(player().method_6047());
        assertEquals(1200 - 540, data.energy());
        assertTrue(data.active());
        assertEquals(300 - 3, data.idleTicks());
        assertEquals(0, count(Main.server.world, "field_15102"));
    }

    @Test
    void fireboltCastByKeysHitsZombieAndDiscoversOnlyOnce() {
        class_1309 zombie = zombie(0.5, 5.5);
        run("/give attunedrings:molten_ring", "press z", "press r", "/tick step 1");
        assertEquals(15f, zombie.getHealth());
        assertTrue(zombie.method_5809());
        // Firebolt costs 120 and the following tick restores 1: 1200 - 120 + 1 = 1081.
        assertEquals(1200 - 120 + 1, ring(player().method_6047()).energy());
        assertEquals("[chat] New spell discovered: Firebolt", last(player()));
        assertEquals(Set.of("fire_1"), ClientSpellQueue.getDiscoveredSpells());

        run("press z", "press r", "/tick step 1");
        // The second hit takes another 5, brings no second discovery message, and field_14709 has
        // played only once over both casts.
        assertEquals(10f, zombie.getHealth());
        assertEquals(1, player().messages.stream().filter(m -> m.contains("discovered")).count());
        assertEquals(1, count(Main.server.world, "field_14709"));
    }

    @Test
    void discoveriesSurviveRelogAndDeath() {
        run("/give attunedrings:molten_ring", "press z", "press r", "/tick step 1", "relog");
        assertEquals(Set.of("fire_1"), player().getAttached(ModAttachments.DISCOVERED_SPELLS));
        run("/kill", "/give attunedrings:molten_ring", "press z", "press r", "/tick step 1");
        assertEquals(Set.of("fire_1"), player().getAttached(ModAttachments.DISCOVERED_SPELLS));
        assertTrue(player().messages.stream().noneMatch(m -> m.contains("discovered")));
    }

    @Test
    void refusalsComeInOrderAndSpendNothing() {
        // Six FIRE is refused as a combo before any ring check and gives only the field_15102
        // sound. The single FIRE then gets the ring message.
        cast(6);
        cast(1);
        assertEquals(List.of("[actionbar] You need a Molten Ring equipped"), player().messages);
        assertEquals(2, count(Main.server.world, "field_15102"));

        // A penalty of 5 refuses even a 120-cost Firebolt on 100 energy with BROKEN rather than
        // the energy message, and zero energy refuses even five FIRE.
        giveRing(100, 5);
        cast(1);
        assertEquals(BROKEN, last(player()));
        giveRing(0, 0);
        cast(5);
        assertEquals(BROKEN, last(player()));
        class_1799 stack = giveRing(100, 0);
        // Four FIRE costs 840, which is above 100, and the refusal leaves energy, damage and
        // discoveries unchanged.
        cast(4);
        assertEquals("[actionbar] Not enough ring energy", last(player()));
        assertEquals(100, ring(stack).energy());
        assertEquals(0, stack.method_7919());
        assertTrue(player().getAttached(ModAttachments.DISCOVERED_SPELLS).isEmpty());
    }

    @Test
    void supernovaOnLowEnergyClampsToZeroAndBreaksRing() {
        class_1309 near = zombie(0.5, 8.0), far = zombie(0.5, 9.0);
        class_1799 stack = giveRing(100, 0);
        // Five FIRE runs on 100 energy where four FIRE is refused. It clamps energy to 0 and sets
        // a 1200-tick penalty, full damage and a 1200-tick cooldown.
        cast(5);
        // The zombie at z 8.0 is removed but still carries the cast's fire, effects and upward
        // push, while the one at z 9.0 keeps 20 health.
        assertFalse(Main.server.world.entities.contains(near));
        assertTrue(near.method_5809());
        assertEquals(1, near.effects.get(class_1294.field_5911).getAmplifier());
        assertEquals(200, near.effects.get(class_1294.field_5909).getDuration());
        assertTrue(near.getVelocity().field_1351 > 1);
        assertEquals(20f, far.getHealth());

        assertEquals(new RingData(false, 0, 0, 0, 1200, 0, false), ring(stack));
        assertEquals(1200, stack.method_7919());
        assertEquals(1200, player().method_7357().cooldowns.get(ModItems.MOLTEN_RING));
        cast(1);
        assertEquals(BROKEN, last(player()));
    }

    @Test
    void fireShieldBuffsCasterAndBlastsMobsWithinFive() {
        class_1309 near = zombie(0.5, 5.0), far = zombie(0.5, 6.0);
        class_1799 stack = giveRing(1200, 0);
        cast(4);
        // 840 energy is spent. The zombie at z 5.0 loses 5 and is pushed toward +z, while the one
        // at z 6.0 is untouched.
        assertEquals(1200 - 840, ring(stack).energy());
        assertTrue(player().hasStatusEffect(class_1294.field_5918));
        assertEquals(1, player().effects.get(class_1294.field_5898).getAmplifier());
        assertEquals(240, player().effects.get(class_1294.field_5898).getDuration());
        assertEquals(15f, near.getHealth());
        assertTrue(near.method_5809() && near.getVelocity().field_1350 > 0);
        assertEquals(20f, far.getHealth());
    }

    @Test
    void flameConeFollowsLookWithinFortyFiveDegreesUntilChannelEnds() {
        // Seen from x 0.5, z 0.5 facing +z, left sits about 40 degrees off (atan of 3.2 / 3.8) and
        // right about 50, so only left is inside forty-five degrees. Each hit costs 2.2.
        class_1309 left = zombie(-2.7, 4.3), right = zombie(4.3, 3.7), beyond = zombie(0.5, 7.5);
        giveRing(1200, 0);
        cast(2);
        run("/tick step 2");
        assertEquals(17.8f, left.getHealth(), 1e-4);
        assertTrue(left.method_5809() && left.getVelocity().field_1350 > 0);
        assertEquals(20f, right.getHealth());
        assertEquals(20f, beyond.getHealth());

        // Yaw -90 faces +x, which brings right to about 40 degrees off and into the cone.
        run("/tp 0.5 64 0.5 -90 0", "/tick step 4");
        assertEquals(17.8f, right.getHealth(), 1e-4);
        // After 2 + 4 + 38 = 44 ticks, the new zombie takes one 2.2 hit over the next 10 ticks.
        run("/tp 0.5 64 0.5 0 0", "/tick step 38");
        class_1309 late = zombie(0.5, 3.5);
        run("/tick step 10");
        assertEquals(17.8f, late.getHealth(), 1e-4);

        giveRing(1200, 0);
        cast(2);
        run("/tick step 2");
        // A second cone starts, and the caster takes Float.MAX_VALUE damage two ticks in. Over
        // these 10 ticks, late takes just one more 2.2 hit, from 17.8 to 15.6.
        player().method_5643(new class_1282(null), Float.MAX_VALUE);
        run("/tick step 8");
        assertEquals(15.6f, late.getHealth(), 1e-4);
    }

    @Test
    void fireboltStopsAtWallAndSetsFireOnItsFace() {
        class_1309 zombie = zombie(0.5, 5.5);
        // The stones stand between the player and the zombie, so the bolt never reaches it.
        // Instead (0, 65, 2), in front of the upper stone, must become class_2246.field_10036.
        run("/setblock 0 65 3 minecraft:stone", "/setblock 0 64 2 minecraft:stone");
        giveRing(1200, 0);
        cast(1);
        assertEquals(20f, zombie.getHealth());
        assertTrue(Main.server.world.method_8320(new class_2338(0, 65, 2)).method_27852(class_2246.field_10036));
    }
}
