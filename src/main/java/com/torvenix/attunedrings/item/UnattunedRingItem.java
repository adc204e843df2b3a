/*
 * Heats a plain ring while the player wearing or holding it stands in lava or fire, and swaps it
 * for a molten ring once the heat stored on the stack reaches TARGET_HEAT. Both the trinket tick
 * and the inventory tick feed processAttunement on the server. They pass either the trinket slot
 * or the hand, so the replacement goes back into the same place. A ring that is merely carried
 * loses one heat per tick, and the item-bar and tooltip overrides show the stored heat.
 */
package com.torvenix.attunedrings.item;

import com.torvenix.attunedrings.component.RingData;
import com.torvenix.attunedrings.registry.ModDataComponents;
import com.torvenix.attunedrings.registry.ModItems;

import dev.emi.trinkets.api.SlotReference;
import dev.emi.trinkets.api.TrinketComponent;
import dev.emi.trinkets.api.TrinketItem;
import dev.emi.trinkets.api.TrinketsApi;

import java.util.List;
import java.util.Optional;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2398;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3481;
import net.minecraft.class_3545;
import net.minecraft.class_6880;

public class UnattunedRingItem extends TrinketItem {
    /**
     * Heat needed to attune: at +2 per tick in lava this takes 100 ticks, and at +1 beside fire it
     * takes 200.
     */
    public static final int TARGET_HEAT = 200;

    public UnattunedRingItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public boolean canEquip(class_1799 stack, SlotReference slot, class_1309 entity) {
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
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);
        // Tries a free trinket slot first and otherwise falls back to the inherited use behaviour.
        if (TrinketItem.equipItem(user, stack)) {
            return class_1271.method_29237(stack, world.method_8608());
        }
        return super.method_7836(world, user, hand);
    }

    @Override
    public void tick(class_1799 stack, SlotReference slot, class_1309 entity) {
        if (!entity.method_37908().method_8608() && entity instanceof class_1657 player) {
            processAttunement(stack, player, (class_3218) entity.method_37908(), slot, null);
        }
    }

    @Override
    public void method_7888(class_1799 stack, class_1937 world, class_1297 entity, int slotId, boolean isSelected) {
        if (!world.method_8608() && entity instanceof class_1657 player) {
            // Identity checks tell whether this exact stack is in a hand, so the matching hand can
            // be passed on for the swap.
            boolean isHeldMain = player.method_6047() == stack;
            boolean isHeldOff = player.method_6079() == stack;
            
            if (isHeldMain || isHeldOff) {
                class_1268 hand = isHeldMain ? class_1268.field_5808 : class_1268.field_5810;
                processAttunement(stack, player, (class_3218) world, null, hand);
            } else {
                // Heat reduction
                if (!isEquippedInTrinkets(player, stack)) {
                    int heat = stack.method_57825(ModDataComponents.HEAT_PROGRESS, 0);
                    if (heat > 0) {
                        stack.method_57379(ModDataComponents.HEAT_PROGRESS, heat - 1);
                    }
                }
            }
        }
    }

    /**
     * Walks every equipped trinket entry and compares stacks by reference; with no trinket
     * component, the ring counts as unequipped.
     */
    private boolean isEquippedInTrinkets(class_1657 player, class_1799 stack) {
        Optional<TrinketComponent> comp = TrinketsApi.getTrinketComponent(player);
        if (comp.isPresent()) {
            for (class_3545<SlotReference, class_1799> tuple : comp.get().getAllEquipped()) {
                if (tuple.method_15441() == stack) return true;
            }
        }
        return false;
    }

    /**
     * The caller supplies either slot or hand, and the non-null one decides where the new molten
     * ring is placed.
     */
    private void processAttunement(class_1799 stack, class_1657 player, class_3218 serverLevel, SlotReference slot, class_1268 hand) {
        boolean inLava = player.method_5771();
        boolean inFire = serverLevel.method_8320(player.method_24515()).method_26164(class_3481.field_21952) ||
                         serverLevel.method_8320(player.method_24515().method_10074()).method_26164(class_3481.field_21952);

        int heat = stack.method_57825(ModDataComponents.HEAT_PROGRESS, 0);
        
        // Lava takes priority over fire, and heat never drops below zero because cooling happens
        // only while it is positive.
        if (inLava) {
            heat += 2; // Faster heating in lava
        } else if (inFire) {
            heat += 1; // Slower heating near fire
        } else if (heat > 0) {
            heat -= 1; // Slowly cool down when safe
        }

        if (inLava || inFire) {
            // Visual feedback
            if (player.field_6012 % 4 == 0) {
                serverLevel.method_14199(class_2398.field_11251, player.method_23317(), player.method_23318() + 0.8, player.method_23321(), 2, 0.2, 0.2, 0.2, 0.01);
                serverLevel.method_14199(class_2398.field_11240, player.method_23317(), player.method_23318() + 0.8, player.method_23321(), 1, 0.15, 0.15, 0.15, 0.02);
            }
            // Sound pitch rises with heat
            if (player.field_6012 % 16 == 0) {
                // Pitch rises linearly from 0.8 at no heat to 1.6 at TARGET_HEAT, so heat 100
                // gives 1.2.
                float pitch = 0.8f + (heat / (float) TARGET_HEAT) * 0.8f;
                serverLevel.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(), 
                    class_3417.field_15102, class_3419.field_15248, 0.4f, pitch);
            }
        }

        if (heat >= TARGET_HEAT) {
            // Attunement Success: Transform to MOLTEN_RING
            serverLevel.method_14199(class_2398.field_11239, player.method_23317(), player.method_23318() + 0.8, player.method_23321(), 25, 0.4, 0.4, 0.4, 0.1);
            serverLevel.method_14199(class_2398.field_11240, player.method_23317(), player.method_23318() + 0.8, player.method_23321(), 35, 0.5, 0.5, 0.5, 0.08);
            
            // Complex sound burst
            serverLevel.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(), class_3417.field_14559, class_3419.field_15248, 1.0f, 0.9f);
            serverLevel.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(), class_3417.field_15013, class_3419.field_15248, 1.0f, 0.7f);
            
            player.method_7353(class_2561.method_43471("message.attunedrings.attuned_molten"), true);
            
            // The new ring starts broken, with energy 0, a full 1200-tick penalty and damage 1200.
            // This matches what the molten ring's own tick computes, so its energy then climbs
            // back by one per tick.
            class_1799 moltenStack = new class_1799(ModItems.MOLTEN_RING);
            // Always start shattered with the full penalty cooldown
            RingData shatteredData = new RingData(false, 0, 0, 0, 1200, 0, false);
            moltenStack.method_57379(ModDataComponents.RING_DATA, shatteredData);
            moltenStack.method_7974(1200);
            
            // Start vanilla cooldown
            player.method_7357().method_7906(ModItems.MOLTEN_RING, 1200);
            
            // The old stack is overwritten in place, and its heat is not saved because the stack
            // is replaced.
            if (slot != null) {
                slot.inventory().method_5447(slot.index(), moltenStack);
            } else if (hand != null) {
                player.method_6122(hand, moltenStack);
            }
        } else {
            // Heat is written back only while attunement has not happened.
            stack.method_57379(ModDataComponents.HEAT_PROGRESS, heat);
        }
    }

    @Override
    public boolean method_31567(class_1799 stack) {
        int heat = stack.method_57825(ModDataComponents.HEAT_PROGRESS, 0);
        // The bar appears only once some heat has built up.
        return heat > 0;
    }

    @Override
    public int method_31569(class_1799 stack) {
        int heat = stack.method_57825(ModDataComponents.HEAT_PROGRESS, 0);
        // Heat 100 of 200 gives 6.5, which rounds to 7 of 13 segments.
        return Math.round(13.0f * (heat / (float) TARGET_HEAT));
    }

    @Override
    public int method_31571(class_1799 stack) {
        return 0xFF7700;
    }

    @Override
    public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltipAdder, class_1836 flag) {
        tooltipAdder.add(class_2561.method_43471("tooltip.attunedrings.unattuned_desc"));
        int heat = stack.method_57825(ModDataComponents.HEAT_PROGRESS, 0);
        if (heat > 0) {
            // The percentage is rounded and capped at 100; heat 199 shows 100.
            int pct = Math.min(100, (int)Math.round((heat / (double) TARGET_HEAT) * 100));
            tooltipAdder.add(class_2561.method_43469("tooltip.attunedrings.heat_progress", pct));
        }
    }
}
