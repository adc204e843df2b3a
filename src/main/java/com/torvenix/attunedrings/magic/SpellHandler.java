/*
 * Runs fire spells on the server once a queue of cast elements arrives. handleCast resolves the
 * queue to a SpellType, finds the caster's Molten Ring, checks its RingData and dispatches to one
 * spell routine. It then writes back the spent energy, penalty, durability and discovery state.
 * The flame cone is the only spell that outlasts its cast tick: its player UUID and a tick budget
 * go into ACTIVE_FLAME_CONES, and the end-of-tick handler counts that budget down and streams one
 * cone pulse per tick. init must run once for that countdown to happen at all.
 */
package com.torvenix.attunedrings.magic;

import com.torvenix.attunedrings.component.RingData;
import com.torvenix.attunedrings.network.SyncDiscoveredSpellsPayload;
import com.torvenix.attunedrings.registry.ModAttachments;
import com.torvenix.attunedrings.registry.ModDataComponents;
import com.torvenix.attunedrings.registry.ModItems;

import dev.emi.trinkets.api.SlotReference;
import dev.emi.trinkets.api.TrinketComponent;
import dev.emi.trinkets.api.TrinketsApi;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_238;
import net.minecraft.class_239;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3545;
import net.minecraft.class_3959;
import net.minecraft.class_3965;
import net.minecraft.class_4770;
import net.minecraft.server.MinecraftServer;

public class SpellHandler {
    // Active sustained channeling spells (Flame Cone)
    private static final Map<UUID, Integer> ACTIVE_FLAME_CONES = new ConcurrentHashMap<>();

    /**
     * Without this registration a flame cone fires only its first pulse, and its map entry is
     * never decremented or removed.
     */
    public static void init() {
        ServerTickEvents.END_SERVER_TICK.register(SpellHandler::tickActiveChannels);
    }

    /**
     * Walks every channeling player, dropping entries whose UUID no longer resolves to an online
     * player or whose player is dead. Otherwise it decrements the count and streams one pulse. A
     * cone put in at 50 pulses once at cast time with 50, then on later ticks with 49 down to 1,
     * and is removed when the count reaches 0, giving 50 pulses in total.
     */
    private static void tickActiveChannels(MinecraftServer server) {
        // Skips building an iterator on the usual tick, when no one is channeling.
        if (ACTIVE_FLAME_CONES.isEmpty()) return;

        Iterator<Map.Entry<UUID, Integer>> it = ACTIVE_FLAME_CONES.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<UUID, Integer> entry = it.next();
            class_3222 player = server.method_3760().method_14602(entry.getKey());
            if (player == null || !player.method_5805()) {
                // Removing through the iterator is the supported way to delete during a
                // ConcurrentHashMap walk, and a cone put in while the walk runs does not break the
                // iteration.
                it.remove();
                continue;
            }

            int remaining = entry.getValue() - 1;
            if (remaining <= 0) {
                it.remove();
            } else {
                // setValue on this map's entry writes the new count back into the map.
                entry.setValue(remaining);
                // Takes the world from the player each tick instead of storing it when the cone
                // starts.
                streamFlameConeTick(player, player.method_51469(), remaining);
            }
        }
    }

    /**
     * Runs four checks in order: the queue matches a recipe, a ring is found, the ring is not
     * broken, and there is enough energy. Any failure plays the same sound at the player and
     * returns without touching the ring. Only a cast that passes all four runs the spell and then
     * spends energy and records discovery.
     */
    public static void handleCast(class_3222 player, List<ElementType> queue) {
        Optional<SpellType> optionalSpell = SpellType.fromQueue(queue);
        if (optionalSpell.isEmpty()) {
            player.method_37908().method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
                    class_3417.field_15102, class_3419.field_15248, 0.6f, 1.5f);
            return;
        }

        SpellType spell = optionalSpell.get();
        class_1799 moltenRing = findEquippedMoltenRing(player);

        // A null ring means none was found in a trinket slot or in either hand.
        if (moltenRing == null || moltenRing.method_7960()) {
            player.method_7353(class_2561.method_43471("message.attunedrings.no_ring_equipped"), true);
            player.method_37908().method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
                    class_3417.field_15102, class_3419.field_15248, 0.6f, 1.5f);
            return;
        }

        RingData data = moltenRing.method_57825(ModDataComponents.RING_DATA, RingData.DEFAULT);
        // A ring that is in penalty or at zero energy counts as broken, whatever the spell would
        // cost.
        if (data.penaltyCooldown() > 0 || data.energy() <= 0) {
            player.method_7353(class_2561.method_43471("message.attunedrings.ring_broken"), true);
            player.method_37908().method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
                    class_3417.field_15102, class_3419.field_15248, 0.6f, 1.5f);
            return;
        }

        int energyCost = spell.getEnergyCost();
        // Supernova skips this check, so any positive energy is enough for it. For example, with
        // energy 400 against a cost of 1200 it still runs, and the clamp below stores 0 instead of
        // -800.
        if (data.energy() < energyCost && spell != SpellType.FIRE_5) {
            player.method_7353(class_2561.method_43471("message.attunedrings.not_enough_energy"), true);
            player.method_37908().method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
                    class_3417.field_15102, class_3419.field_15248, 0.6f, 1.5f);
            return;
        }

        class_3218 world = player.method_51469();

        // Route execution
        switch (spell) {
            case FIRE_1 -> executeFirebolt(player, world);
            case FIRE_2 -> executeFlameCone(player, world);
            case FIRE_3 -> executeLavaStrider(player, world, moltenRing);
            case FIRE_4 -> executeFireShield(player, world);
            case FIRE_5 -> executeSupernova(player, world, moltenRing);
        }

        // Spend energy
        int nextEnergy = Math.max(0, data.energy() - energyCost);
        // This value is never positive here, because a positive penalty returned above. So only
        // Supernova can start a penalty.
        int nextPenalty = data.penaltyCooldown();
        if (spell == SpellType.FIRE_5) {
            // 1200 ticks is the 60 seconds stated in the comment.
            nextPenalty = 1200; // 60 seconds break penalty
        }

        // The fields are positional. FIRE_3 forces active to true and sets idle ticks to 300, the
        // same length as its status effects. All other fields are copied unchanged.
        RingData newData = new RingData(
                spell == SpellType.FIRE_3 || data.active(), // activate or unchanged
                nextEnergy,
                data.passiveCooldown(),
                spell == SpellType.FIRE_3 ? 300 : data.idleTicks(), // reset idle ticks on activation
                nextPenalty,
                data.passiveGraceTicks(),
                data.exitedDanger()
        );

        // Stores the rebuilt record on the ring stack that findEquippedMoltenRing returned.
        moltenRing.method_57379(ModDataComponents.RING_DATA, newData);

        // Show remaining energy on the durability bar (1200 - nextEnergy), fully damaged while broken
        int durabilityDamage = nextPenalty > 0 || nextEnergy <= 0 ? 1200 : 1200 - nextEnergy;
        // Example: energy 1000 minus Firebolt's 120 gives nextEnergy 880 and damage 1200 - 880 =
        // 320. Supernova always sets the penalty, so it always writes 1200.
        moltenRing.method_7974(durabilityDamage);

        // This item cooldown matches the 1200-tick penalty set on the ring data.
        if (spell == SpellType.FIRE_5) {
            // Put the ring item on cooldown for 1200 ticks
            player.method_7357().method_7906(ModItems.MOLTEN_RING, 1200);
        }

        // Auto-unlock discovered status on success
        unlockSpell(player, spell);
    }

    /**
     * Looks first in trinket slots, then the main hand, then the off hand, and returns null if
     * none holds a Molten Ring. handleCast writes its component updates to whichever stack this
     * returns.
     */
    public static class_1799 findEquippedMoltenRing(class_1309 entity) {
        Optional<TrinketComponent> comp = TrinketsApi.getTrinketComponent(entity);
        if (comp.isPresent()) {
            List<class_3545<SlotReference, class_1799>> list = comp.get().getEquipped(ModItems.MOLTEN_RING);
            // When several rings are equipped, only the first one listed is used.
            if (!list.isEmpty()) return list.get(0).method_15441();
        }
        // Fallback for offhand/mainhand
        if (entity instanceof class_1657 player) {
            if (player.method_6047().method_31574(ModItems.MOLTEN_RING)) return player.method_6047();
            if (player.method_6079().method_31574(ModItems.MOLTEN_RING)) return player.method_6079();
        }
        return null;
    }

    /**
     * Copies the set before adding, then re-attaches the copy, so the stored set is replaced
     * rather than changed in place. The sound, message and client sync happen only the first time
     * a spell is discovered; recasting a known spell does nothing here.
     */
    public static void unlockSpell(class_3222 player, SpellType spell) {
        Set<String> discovered = player.getAttachedOrCreate(ModAttachments.DISCOVERED_SPELLS);
        if (!discovered.contains(spell.getId())) {
            Set<String> newSet = new HashSet<>(discovered);
            newSet.add(spell.getId());
            player.setAttached(ModAttachments.DISCOVERED_SPELLS, newSet);

            // Play discovery chime sound
            player.method_37908().method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
                    class_3417.field_14709, class_3419.field_15248, 0.8f, 1.8f);
            // Unlike the failure messages in handleCast, this passes false for the second flag.
            player.method_7353(class_2561.method_43469("message.attunedrings.discovered", class_2561.method_43471(spell.getTranslationKey())), false);

            // Sync with clients
            ServerPlayNetworking.send(player, new SyncDiscoveredSpellsPayload(newSet));
        }
    }

    // --- Specific Spells ---

    private static void executeFirebolt(class_3222 player, class_3218 world) {
        // Traces a 28-block ray from the eyes. A block hit shortens the ray. Among the living
        // entities whose box, grown by 0.3, the ray enters, the nearest one closer than that block
        // is hit.
        class_243 eyePos = player.method_33571();
        class_243 look = player.method_5720();
        double maxDist = 28.0;
        class_243 targetPos = eyePos.method_1019(look.method_1021(maxDist));

        // Raycast for block collisions
        class_3965 blockHit = world.method_17742(new class_3959(
                eyePos, targetPos, class_3959.class_3960.field_17558, class_3959.class_242.field_1348, player
        ));

        // A ray that hits no block keeps the full 28-block length.
        double hitDist = blockHit.method_17783() != class_239.class_240.field_1333 ? blockHit.method_17784().method_1022(eyePos) : maxDist;

        // Raycast for entity collisions within path
        class_238 box = player.method_5829().method_18804(look.method_1021(maxDist)).method_1014(1.0);
        class_1309 hitEntity = null;
        // Starting at the block distance means only entities in front of the wall can win. The
        // value also sets the trail length when no entity is hit.
        double hitEntityDist = hitDist;

        // The search box is the player's box stretched along the whole look vector and grown by 1,
        // so it covers the full ray.
        for (class_1309 e : world.method_8390(class_1309.class, box, target -> target != player && target.method_5805())) {
            class_238 eBox = e.method_5829().method_1014(0.3);
            // Each box is tested against the full 28-block segment; the distance comparison below
            // then throws out entities behind the block.
            Optional<class_243> optHit = eBox.method_992(eyePos, targetPos);
            if (optHit.isPresent()) {
                double dist = eyePos.method_1022(optHit.get());
                if (dist < hitEntityDist) {
                    hitEntityDist = dist;
                    hitEntity = e;
                }
            }
        }

        // Particle trail
        int steps = (int)(hitEntityDist * 3.5);
        // The trail places 3.5 points per block. For example, a 10-block path gives 35 steps and
        // 36 flame particles spaced evenly from eye to target.
        for (int i = 0; i <= steps; i++) {
            class_243 p = eyePos.method_1019(look.method_1021((double)i / steps * hitEntityDist));
            world.method_14199(class_2398.field_11240, p.field_1352, p.field_1351, p.field_1350, 1, 0.02, 0.02, 0.02, 0.01);
        }

        // Play sound
        world.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
                class_3417.field_14970, class_3419.field_15248, 0.9f, 1.3f);

        // An entity hit takes precedence, so fire is placed on a block only when no entity was
        // struck.
        if (hitEntity != null) {
            // Direct hit
            hitEntity.method_5643(world.method_48963().method_48802(player), 5.0f);
            // Applies 5 damage attributed to the player, then sets the target burning with a value
            // of 4.
            hitEntity.method_5639(4.0f);
            world.method_14199(class_2398.field_11239, hitEntity.method_23317(), hitEntity.method_23318() + 0.5, hitEntity.method_23321(), 8, 0.2, 0.2, 0.2, 0.05);
        } else if (blockHit.method_17783() == class_239.class_240.field_1332) {
            // Ignite the hit face if fire can be placed there
            class_2338 hitBlock = blockHit.method_17777();
            class_2350 face = blockHit.method_17780();
            // Fire goes on the neighboring position across the hit face, not inside the solid
            // block.
            class_2338 placePos = hitBlock.method_10093(face);
            // Placement and its sound happen only when this fire check accepts that position and
            // face.
            if (class_4770.method_30032(world, placePos, face)) {
                world.method_8501(placePos, class_4770.method_24416(world, placePos));
                world.method_43128(null, placePos.method_10263(), placePos.method_10264(), placePos.method_10260(),
                        class_3417.field_15145, class_3419.field_15245, 1.0f, 1.0f);
            }
        }
    }

    /**
     * Plays two start sounds, records a 50-tick channel and fires the first pulse at once.
     * Recasting while channeling overwrites the entry and restarts the count at 50.
     */
    private static void executeFlameCone(class_3222 player, class_3218 world) {
        world.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
                class_3417.field_15013, class_3419.field_15248, 1.0f, 0.8f); // ignition
        world.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
                class_3417.field_14970, class_3419.field_15248, 0.9f, 1.2f); // roar

        ACTIVE_FLAME_CONES.put(player.method_5667(), 50); // 2.5 seconds sustained channel
        streamFlameConeTick(player, world, 50);
    }

    /**
     * Runs one cone pulse. Particles spawn on every call, the sound plays when remainingTicks is
     * divisible by 5, and damage lands when it is divisible by 4. Across pulses 50 down to 1, that
     * is 10 sounds and 12 damage pulses (48, 44, … 4).
     */
    private static void streamFlameConeTick(class_3222 player, class_3218 world, int remainingTicks) {
        class_243 eyePos = player.method_33571();
        // Normalizing the look vector makes the dot product below a cosine.
        class_243 look = player.method_5720().method_1029();
        double coneLength = 6.5;

        // Ambient flame sound loop every 5 ticks
        if (remainingTicks % 5 == 0) {
            world.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
                    class_3417.field_14993, class_3419.field_15248, 0.6f, 1.2f);
        }

        // Spread particles in cone
        Random rnd = new Random();
        for (int i = 0; i < 7; i++) {
            // Particle distances fall between 0.8 and 6.5 blocks from the eyes.
            double dist = 0.8 + rnd.nextDouble() * (coneLength - 0.8);
            // The spread widens with distance. At 5 blocks the radius is 1.4, so each axis is
            // jittered by up to ±0.7 before the direction is normalized again.
            double radiusAtDist = 0.28 * dist;
            
            class_243 dir = look.method_1031(
                    (rnd.nextDouble() - 0.5) * radiusAtDist,
                    (rnd.nextDouble() - 0.5) * radiusAtDist,
                    (rnd.nextDouble() - 0.5) * radiusAtDist
            ).method_1029();
            
            class_243 p = eyePos.method_1019(dir.method_1021(dist));
            
            world.method_14199(class_2398.field_11240, p.field_1352, p.field_1351, p.field_1350, 1, dir.field_1352 * 0.15, dir.field_1351 * 0.15, dir.field_1350 * 0.15, 0.04);
            // Indexes 0, 3 and 6 add a second particle type, so each pulse spawns 3 of them.
            if (i % 3 == 0) {
                world.method_14199(class_2398.field_11251, p.field_1352, p.field_1351, p.field_1350, 1, dir.field_1352 * 0.05, 0.02, dir.field_1350 * 0.05, 0.01);
            }
        }

        // Apply damage & ignite every 4 ticks
        if (remainingTicks % 4 == 0) {
            // The box is only a coarse filter; distance and angle are checked for each entity
            // below.
            class_238 coneBox = player.method_5829().method_1014(coneLength);
            for (class_1309 e : world.method_8390(class_1309.class, coneBox, target -> target != player && target.method_5805())) {
                // Aims at the entity's middle height, measured from the caster's eyes.
                class_243 toEntity = e.method_19538().method_1031(0.0, e.method_17682() / 2.0, 0.0).method_1020(eyePos);
                double eDist = toEntity.method_1033();
                if (eDist <= coneLength) {
                    double dot = toEntity.method_1029().method_1026(look);
                    // A dot product of at least 0.7 keeps targets within about 45.6 degrees of the
                    // look direction.
                    if (dot >= 0.7) { // angle threshold of the cone
                        e.method_5643(world.method_48963().method_48802(player), 2.2f);
                        e.method_5639(4.0f);
                        // Push back slightly
                        class_243 knockback = toEntity.method_1029().method_1021(0.35);
                        // The push is horizontal at 0.35 along the line to the target, with a
                        // fixed 0.1 upward.
                        e.method_5762(knockback.field_1352, 0.1, knockback.field_1350);
                    }
                }
            }
        }
    }

    /**
     * Applies two status effects for 300 ticks, the first at amplifier 1 and the second at 0, with
     * particles hidden and icons shown. It then plays two sounds and draws a particle circle.
     * handleCast separately marks the ring active for the same 300 ticks.
     */
    private static void executeLavaStrider(class_3222 player, class_3218 world, class_1799 ringStack) {
        // 15 seconds = 300 ticks
        player.method_6092(new class_1293(class_1294.field_5904, 300, 1, false, false, true));
        player.method_6092(new class_1293(class_1294.field_5918, 300, 0, false, false, true));

        // Flash visual & sounds
        world.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
                class_3417.field_23206, class_3419.field_15248, 1.2f, 1.1f);
        world.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
                class_3417.field_19198, class_3419.field_15248, 0.8f, 1.5f);

        for (int i = 0; i < 24; i++) {
            // 24 steps of PI/12 go once around a circle of radius 1.5 at the player's feet.
            double angle = i * (Math.PI / 12.0);
            double x = player.method_23317() + Math.cos(angle) * 1.5;
            double z = player.method_23321() + Math.sin(angle) * 1.5;
            world.method_14199(class_2398.field_11240, x, player.method_23318() + 0.1, z, 1, 0.0, 0.05, 0.0, 0.02);
        }
    }

    /**
     * Applies two 240-tick effects to the caster. It then blasts living entities within 5 blocks
     * with 5 damage, sets them burning and knocks them outward, and draws a 60-point particle ring
     * at that radius.
     */
    private static void executeFireShield(class_3222 player, class_3218 world) {
        // 12 seconds = 240 ticks
        player.method_6092(new class_1293(class_1294.field_5918, 240, 0, false, false, true));
        player.method_6092(new class_1293(class_1294.field_5898, 240, 1, false, false, true));

        world.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
                class_3417.field_15150, class_3419.field_15248, 1.2f, 0.8f);
        world.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
                class_3417.field_15152.comp_349(), class_3419.field_15248, 0.8f, 1.6f);

        double radius = 5.0;
        class_238 shieldBox = player.method_5829().method_1014(radius);
        for (class_1309 e : world.method_8390(class_1309.class, shieldBox, target -> target != player && target.method_5805())) {
            // The box query is square, so this distance check trims its corners down to a sphere
            // of radius 5.
            double dist = player.method_5739(e);
            if (dist <= radius) {
                e.method_5643(world.method_48963().method_48802(player), 5.0f);
                e.method_5639(5.0f);
                // Blast Knockback
                class_243 away = e.method_19538().method_1020(player.method_19538()).method_1029().method_1021(1.4);
                e.method_5762(away.field_1352, 0.4, away.field_1350);
            }
        }

        // Ring particles
        for (int i = 0; i < 60; i++) {
            // 60 steps of PI/30 make one full turn.
            double angle = i * (Math.PI / 30.0);
            double x = player.method_23317() + Math.cos(angle) * radius;
            double z = player.method_23321() + Math.sin(angle) * radius;
            world.method_14199(class_2398.field_11240, x, player.method_23318() + 0.3, z, 1, Math.cos(angle) * 0.2, 0.05, Math.sin(angle) * 0.2, 0.02);
            // Every fourth point, 15 in all, adds a second particle type.
            if (i % 4 == 0) {
                world.method_14199(class_2398.field_11239, x, player.method_23318() + 0.3, z, 1, 0.0, 0.0, 0.0, 0.0);
            }
        }
    }

    /**
     * Spends the whole 1200 energy budget on an 8-block blast. Living entities within range take
     * 20 damage, are set burning with a value of 10, get two 200-tick effects at amplifier 1, and
     * are thrown outward. handleCast then starts the 1200-tick penalty and item cooldown.
     */
    private static void executeSupernova(class_3222 player, class_3218 world, class_1799 ringStack) {
        double blastRadius = 8.0;

        // Audio fanfare explosion roar cues
        world.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
                class_3417.field_15152.comp_349(), class_3419.field_15248, 1.4f, 0.7f);
        world.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
                class_3417.field_14865, class_3419.field_15248, 1.2f, 1.5f);

        // Radial blast particles
        world.method_14199(class_2398.field_11221, player.method_23317(), player.method_23318() + 1.0, player.method_23321(), 3, 0.5, 0.5, 0.5, 0.0);

        // 120 burst particles wave
        Random rnd = new Random();
        for (int i = 0; i < 120; i++) {
            double theta = rnd.nextDouble() * Math.PI * 2.0;
            double phi = rnd.nextDouble() * Math.PI;
            // Burst radii fall between 1 and 8 blocks, centered one block above the player's feet.
            double r = 1.0 + rnd.nextDouble() * (blastRadius - 1.0);
            // Because phi is drawn uniformly, these spherical coordinates crowd the points toward
            // the top and bottom of the sphere.
            double px = player.method_23317() + r * Math.sin(phi) * Math.cos(theta);
            double py = player.method_23318() + 1.0 + r * Math.cos(phi);
            double pz = player.method_23321() + r * Math.sin(phi) * Math.sin(theta);
            world.method_14199(class_2398.field_11240, px, py, pz, 1, 0.0, 0.1, 0.0, 0.04);
            if (i % 3 == 0) {
                world.method_14199(class_2398.field_11239, px, py, pz, 1, 0.0, 0.0, 0.0, 0.0);
            }
        }

        // Apply effects
        class_238 blastBox = player.method_5829().method_1014(blastRadius);
        // As with the shield, the box gathers candidates and the distance check below limits hits
        // to radius 8.
        for (class_1309 e : world.method_8390(class_1309.class, blastBox, target -> target != player && target.method_5805())) {
            double dist = player.method_5739(e);
            if (dist <= blastRadius) {
                // 10 Hearts damage
                e.method_5643(world.method_48963().method_48802(player), 20.0f);
                // The burn value is twice the Firebolt's 4.0 and exceeds the shield's 5.0.
                e.method_5639(10.0f);
                
                // Debuffs
                e.method_6092(new class_1293(class_1294.field_5911, 200, 1));
                e.method_6092(new class_1293(class_1294.field_5909, 200, 1));

                // Knockback
                class_243 away = e.method_19538().method_1020(player.method_19538()).method_1029().method_1021(1.8);
                // Uses a different velocity call from the cone and shield knockbacks, with 1.8
                // horizontal strength and a fixed 1.3 upward.
                e.method_18800(away.field_1352, 1.3, away.field_1350);
            }
        }
    }
}
