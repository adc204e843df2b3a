/*
 * Runs a fire ring that is worn in a trinket ring slot or carried, and ticks it only on the
 * server. All of its state lives in a RingData component on the stack. Each tick, tickRing first
 * syncs its penalty and passive cooldowns with the player's item cooldown. It then drives a
 * one-shot passive fire-resistance grace window, then the active mode that turns nearby still lava
 * into temporary magma, and finally recharges energy and mirrors it into item damage. Static
 * helpers answer whether an active ring is worn near a block and gather the ring stacks a player
 * wears or holds, while the item-bar, glint and tooltip overrides read the same component.
 */
package com.torvenix.attunedrings.item;

import com.torvenix.attunedrings.block.TemporaryMagmaBlock;
import com.torvenix.attunedrings.component.RingData;
import com.torvenix.attunedrings.registry.ModBlocks;
import com.torvenix.attunedrings.registry.ModDataComponents;
import com.torvenix.attunedrings.registry.ModItems;

import dev.emi.trinkets.api.SlotReference;
import dev.emi.trinkets.api.TrinketItem;
import dev.emi.trinkets.api.TrinketsApi;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3481;
import net.minecraft.class_3532;
import net.minecraft.class_6880;

public class MoltenRingItem extends TrinketItem {

    public MoltenRingItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public boolean canEquip(class_1799 stack, SlotReference slot, class_1309 entity) {
        // Accepts any trinket slot type whose name contains "ring", so every slot group with such
        // a name qualifies.
        return slot.inventory().getSlotType().getName().contains("ring");
    }

    @Override
    public boolean canEquipFromUse(class_1799 stack, class_1309 entity) {
        return true;
    }

    @Override
    public class_6880<class_3414> getEquipSound(class_1799 stack, SlotReference slot, class_1309 entity) {
        return class_3417.field_14761;
    }

    @Override
    public void tick(class_1799 stack, SlotReference slot, class_1309 entity) {
        // Trinket-slot path: the cast to the server level is reached only after the client check,
        // and wearers that are not players are ignored.
        if (entity instanceof class_1657 player && !entity.method_37908().method_8608()) {
            tickRing(stack, (class_3218) entity.method_37908(), player);
        }
    }

    @Override
    public void method_7888(class_1799 stack, class_1937 world, class_1297 entity, int slotId, boolean isSelected) {
        // Ordinary inventory path, which gives carried rings the same logic, so a ring is
        // processed whether worn or carried.
        if (!world.method_8608() && entity instanceof class_1657 player) {
            tickRing(stack, (class_3218) world, player);
        }
    }

    /**
     * Copies the seven fields into locals and writes a new RingData back only when changed is set.
     * The steps run in a fixed order: cooldown sync, passive grace, penalty countdown, active mode
     * or recharge, then damage sync. The passive step therefore sees penaltyCd and energy from
     * before this tick's penalty decrement.
     */
    public void tickRing(class_1799 stack, class_3218 world, class_1657 player) {
        RingData data = stack.method_57825(ModDataComponents.RING_DATA, RingData.DEFAULT);
        boolean active = data.active();
        int energy = data.energy();
        int passiveCd = data.passiveCooldown();
        int idleTicks = data.idleTicks();
        int penaltyCd = data.penaltyCooldown();
        int passiveGraceTicks = data.passiveGraceTicks();
        boolean exitedDanger = data.exitedDanger();
        boolean changed = false;

        // The item cooldown is keyed by the item rather than the stack, so every molten ring on
        // this player shares it, and a cooldown started by one ring also blocks the others.
        boolean onVanillaCd = player.method_7357().method_7904(this);

        // While a penalty is pending, the item cooldown is restarted with the remaining penalty
        // ticks whenever it is not running, which keeps the two in step.
        if (penaltyCd > 0) {
            if (!onVanillaCd) {
                player.method_7357().method_7906(this, penaltyCd);
                onVanillaCd = true;
            }
        } else if (passiveCd > 0) {
            // If the item cooldown has ended while passiveCd is still positive, the stored count
            // is dropped to zero rather than left to run down.
            if (!onVanillaCd) {
                passiveCd = 0;
                changed = true;
            } else {
                passiveCd--;
                changed = true;
            }
        }

        // Passive Fire Resistance Logic
        boolean inLava = player.method_5771();
        class_2338 playerBlock = player.method_24515();
        boolean inFire = world.method_8320(playerBlock).method_26164(class_3481.field_21952) || 
                         world.method_8320(playerBlock.method_10074()).method_26164(class_3481.field_21952);
        boolean inDanger = inLava || inFire;
        // Energy at or below zero counts as broken even without a penalty, and that blocks the
        // passive grace.
        boolean isBroken = penaltyCd > 0 || energy <= 0;
        boolean onCooldown = onVanillaCd || passiveCd > 0;

        // State: Passive Grace Period (5s = 100 ticks)
        if (onCooldown || isBroken) {
            // Any cooldown or broken state cancels a running grace at once and removes fire
            // resistance.
            if (passiveGraceTicks > 0) {
                passiveGraceTicks = 0;
                exitedDanger = false;
                player.method_6016(class_1294.field_5918);
                changed = true;
            }
        } else if (passiveGraceTicks <= 0) {
            // Check for danger to initially trigger the 5s grace
            // Only if NO OTHER fire ring is currently in grace
            if ((inDanger || player.method_5809()) && !isAnyOtherRingInGrace(player, stack)) {
                // Being on fire alone is enough to start grace; the countdown checks below look
                // only at lava or fire blocks.
                passiveGraceTicks = 100; // Start 5s grace
                exitedDanger = false;
                changed = true;
                // The 40-tick effect is re-added every tick during grace, so it lapses about 40
                // ticks after this ring stops renewing it.
                player.method_6092(new class_1293(class_1294.field_5918, 40, 0, false, false, true));
                player.method_7353(class_2561.method_43471("message.attunedrings.passive_triggered"), true);
                world.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(), class_3417.field_15102, class_3419.field_15248, 0.7f, 1.2f);
            }
        } else {
            // We are in the 5s grace period. ONLY this ring grants resistance.
            player.method_6092(new class_1293(class_1294.field_5918, 40, 0, false, false, true));

            // Grace counts down only while the player stands in lava or fire, so time spent safe
            // does not use it up.
            if (inDanger) {
                if (exitedDanger) {
                    // We were safe and now entered danger again -> Trigger cooldown immediately
                    passiveGraceTicks = 0;
                    exitedDanger = false;
                    passiveCd = 200;
                    player.method_7357().method_7906(this, 200);
                    player.method_6016(class_1294.field_5918);
                    player.method_7353(class_2561.method_43471("message.attunedrings.passive_cooldown_started"), true);
                    world.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(), class_3417.field_19198, class_3419.field_15248, 0.8f, 0.7f);
                    changed = true;
                } else {
                    // Tick DOWN the grace while in danger
                    passiveGraceTicks--;
                    changed = true;
                    if (passiveGraceTicks <= 0) {
                        passiveGraceTicks = 0;
                        passiveCd = 200;
                        player.method_7357().method_7906(this, 200);
                        player.method_6016(class_1294.field_5918);
                        player.method_7353(class_2561.method_43471("message.attunedrings.passive_expired"), true);
                        world.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(), class_3417.field_19198, class_3419.field_15248, 0.8f, 0.7f);
                    }
                }
            } else {
                // In grace and currently SAFE: Mark that we've left danger once
                if (!exitedDanger) {
                    exitedDanger = true;
                    changed = true;
                }
                // Cap remaining burn time while out of danger
                if (player.method_20802() > 40) player.method_20803(40);
                
                // Restore on FULL extinguish
                if (!player.method_5809()) {
                    // Reaching this point means the player left danger and the burning stopped, so
                    // grace ends as a success with the same 200-tick cooldown as the failure
                    // paths.
                    passiveGraceTicks = 0;
                    exitedDanger = false;
                    passiveCd = 200; // 10s successful save cooldown
                    player.method_7357().method_7906(this, 200);
                    world.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(), class_3417.field_15102, class_3419.field_15248, 0.5f, 1.5f);
                    player.method_7353(class_2561.method_43471("message.attunedrings.passive_safe"), true);
                    changed = true;
                }
            }
        }

        if (penaltyCd > 0) {
            penaltyCd--;
            // Energy is derived from the penalty here instead of stored on its own. A penaltyCd of
            // 1200 becomes 1199 with energy 1 on the next tick, and energy reaches 1200 on the
            // tick penaltyCd hits 0.
            energy = 1200 - penaltyCd;
            if (active) { active = false; }
            changed = true;
        }
        
        if (active) {
            // An idleTicks of 0 means no timeout; only a positive count runs down, and the ring
            // switches off when it ends.
            if (idleTicks > 0) {
                idleTicks--;
                changed = true;
                if (idleTicks <= 0) { active = false; changed = true; }
            }
            // The shared item cooldown forces active mode off, so a passive cooldown or a penalty
            // also ends it.
            if (onVanillaCd) {
                active = false;
                changed = true;
            } else {
                freezeLava(world, player);
                
                // Active Fire Resistance
                if (player.method_5809()) {
                    player.method_5646();
                }
                // Refreshed every tick with a 40-tick duration; the last flag differs from the
                // passive grant.
                player.method_6092(new class_1293(class_1294.field_5918, 40, 0, false, false, false));

                // Particles are spawned every second tick, going by the player's age.
                if (player.field_6012 % 2 == 0) {
                    world.method_14199(class_2398.field_11240, player.method_23317(), player.method_23318() + 0.1, player.method_23321(), 2, 0.1, 0.05, 0.1, 0.01);
                }
            }
        } else if (penaltyCd <= 0 && energy < 1200) {
            energy += 1;
            changed = true;
        }
        
        if (changed) stack.method_57379(ModDataComponents.RING_DATA, new RingData(active, energy, passiveCd, idleTicks, penaltyCd, passiveGraceTicks, exitedDanger));
        // Damage mirrors missing energy, with 1200 meaning fully spent, and it is pinned at 1200
        // while penalised or empty; energy 900 gives damage 300. This runs every tick, even when
        // nothing changed.
        int targetDamage = (penaltyCd <= 0 && energy > 0) ? (1200 - energy) : 1200;
        if (stack.method_7919() != targetDamage) stack.method_7974(targetDamage);
    }
    
    /**
     * Finds players in a box grown by 3.8 horizontally and 2.5 vertically, then keeps those inside
     * a horizontal circle of radius 3.8 around the block's centre (14.44 is 3.8 squared). The
     * vertical band is measured from the block's top face. For example, offsets of 3 and 2 give
     * 13, which is inside, while 3 and 3 give 18, which is outside.
     */
    public static boolean hasActiveRingNearby(class_3218 world, class_2338 pos) {
        class_238 box = new class_238(pos).method_1009(3.8, 2.5, 3.8);
        List<class_1657> players = world.method_18467(class_1657.class, box);
        for (class_1657 player : players) {
            if (hasActiveRing(player)) {
                double dx = player.method_23317() - (pos.method_10263() + 0.5);
                double dz = player.method_23321() - (pos.method_10260() + 0.5);
                double dy = player.method_23318() - (pos.method_10264() + 1.0);
                if (dx * dx + dz * dz <= 14.44 && Math.abs(dy) <= 2.5) return true;
            }
        }
        return false;
    }

    public static boolean hasActiveRing(class_1657 player) {
        // Any running item cooldown for this item makes every ring on the player count as
        // inactive.
        if (player.method_7357().method_7904(ModItems.MOLTEN_RING)) return false;
        for (class_1799 stack : getAllRings(player)) {
            RingData data = stack.method_57825(ModDataComponents.RING_DATA, RingData.DEFAULT);
            if (data.active() && data.energy() > 0 && data.penaltyCooldown() <= 0) return true;
        }
        return false;
    }

    /**
     * Collects matching trinket-slot stacks plus the main-hand and off-hand stacks; rings
     * elsewhere in the inventory are not included.
     */
    public static List<class_1799> getAllRings(class_1657 player) {
        List<class_1799> rings = new ArrayList<>();
        TrinketsApi.getTrinketComponent(player).ifPresent(component -> {
            component.forEach((slotRef, stack) -> {
                if (stack.method_31574(ModItems.MOLTEN_RING)) rings.add(stack);
            });
        });
        if (player.method_6047().method_31574(ModItems.MOLTEN_RING)) rings.add(player.method_6047());
        if (player.method_6079().method_31574(ModItems.MOLTEN_RING)) rings.add(player.method_6079());
        return rings;
    }

    /**
     * Compares by reference, so the calling stack is skipped even if another ring holds identical
     * data; this keeps two rings from running grace at the same time.
     */
    private static boolean isAnyOtherRingInGrace(class_1657 player, class_1799 currentStack) {
        for (class_1799 s : getAllRings(player)) {
            if (s != currentStack) {
                RingData d = s.method_57825(ModDataComponents.RING_DATA, RingData.DEFAULT);
                if (d.passiveGraceTicks() > 0) return true;
            }
        }
        return false;
    }

    /**
     * Scans a disc of radius 3 one block below the player's feet: the 29 positions where dx² + dz²
     * is at most 9. Only still lava with air or a replaceable block above becomes temporary magma
     * at age 0, with a block tick scheduled 40 to 59 ticks later.
     */
    private static void freezeLava(class_3218 world, class_1657 player) {
        class_2338 center = player.method_24515().method_10074();
        int radius = 3;
        for (int dx = -radius; dx <= radius; dx++) {
            for (int dz = -radius; dz <= radius; dz++) {
                if (dx * dx + dz * dz <= radius * radius) {
                    class_2338 target = center.method_10069(dx, 0, dz);
                    class_2680 state = world.method_8320(target);
                    if (state.method_27852(class_2246.field_10164) && state.method_26227().method_15771()) {
                        class_2338 above = target.method_10084();
                        if (world.method_8320(above).method_26215() || world.method_8320(above).method_45474()) {
                            class_2680 magma = ModBlocks.TEMPORARY_MAGMA.method_9564().method_11657(TemporaryMagmaBlock.AGE, 0);
                            world.method_8501(target, magma);
                            world.method_39279(target, ModBlocks.TEMPORARY_MAGMA, 40 + world.field_9229.method_43048(20));
                            world.method_14199(class_2398.field_11239, target.method_10263() + 0.5, target.method_10264() + 1.05, target.method_10260() + 0.5, 1, 0.2, 0.1, 0.2, 0.01);
                        }
                    }
                }
            }
        }
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        // Equips the ring straight into a free trinket slot; when that fails, the use fails
        // instead of falling back to the inherited behaviour.
        class_1799 stack = user.method_5998(hand);
        if (TrinketItem.equipItem(user, stack)) {
            return class_1271.method_29237(stack, world.method_8608());
        }
        return class_1271.method_22430(stack);
    }
    @Override public boolean method_31567(class_1799 stack) { return true; }
    /**
     * Bar length out of 13 follows energy: 600 gives 6.5, which rounds to 7.
     */
    @Override public int method_31569(class_1799 stack) { RingData data = stack.method_57825(ModDataComponents.RING_DATA, RingData.DEFAULT); return Math.round(13.0f * (data.energy() / 1200.0f)); }
    @Override public int method_31571(class_1799 stack) {
        RingData data = stack.method_57825(ModDataComponents.RING_DATA, RingData.DEFAULT);
        // Solid red during the penalty; otherwise the hue runs from 0 (red) at empty to one third
        // (green) at full energy.
        if (data.penaltyCooldown() > 0) return 0xFF3333;
        float fraction = data.energy() / 1200.0f;
        return class_3532.method_15369(fraction / 3.0f, 1.0f, 1.0f);
    }
    /**
     * An active ring always glints.
     */
    @Override public boolean method_7886(class_1799 stack) { RingData data = stack.method_57825(ModDataComponents.RING_DATA, RingData.DEFAULT); return data.active() || super.method_7886(stack); }
    @Override
    public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltipAdder, class_1836 flag) {
        RingData data = stack.method_57825(ModDataComponents.RING_DATA, RingData.DEFAULT);
        tooltipAdder.add(class_2561.method_43471("tooltip.attunedrings.passive_new"));
        tooltipAdder.add(class_2561.method_43471("tooltip.attunedrings.active_new"));
        class_2561 stateComp;
        // Ticks become whole seconds rounded up, so 21 ticks shows 2. The first matching state
        // wins: penalty, then grace, then passive cooldown, then recharge.
        if (data.penaltyCooldown() > 0) stateComp = class_2561.method_43469("tooltip.attunedrings.state_cooldown", (data.penaltyCooldown() + 19) / 20);
        else if (data.passiveGraceTicks() > 0) stateComp = class_2561.method_43469("tooltip.attunedrings.state_grace", (data.passiveGraceTicks() + 19) / 20);
        else if (data.passiveCooldown() > 0) stateComp = class_2561.method_43469("tooltip.attunedrings.state_passive_cooldown", (data.passiveCooldown() + 19) / 20);
        else if (data.energy() < 1200) stateComp = class_2561.method_43471("tooltip.attunedrings.state_recharging");
        else stateComp = class_2561.method_43471("tooltip.attunedrings.state_ready");
        tooltipAdder.add(class_2561.method_43469("tooltip.attunedrings.status", data.getEnergyPercent(), stateComp));
    }
}
