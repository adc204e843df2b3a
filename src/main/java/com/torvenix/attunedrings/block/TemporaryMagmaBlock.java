/*
 * A block that counts down and turns into another block unless an active molten ring is nearby.
 * Placing it schedules its first tick. After that, each tick does one of two things. While a ring
 * is near, it resets AGE to 0 and reschedules. Otherwise it raises AGE by one until MAX_AGE, and
 * the tick after that calls melt.
 */
package com.torvenix.attunedrings.block;

import com.torvenix.attunedrings.item.MoltenRingItem;

import net.minecraft.class_1297;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2758;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3532;
import net.minecraft.class_4970;
import net.minecraft.class_5819;

public class TemporaryMagmaBlock extends class_2248 {
    public static final int MAX_AGE = 3;
    public static final class_2758 AGE = class_2741.field_12497;

    public TemporaryMagmaBlock(class_4970.class_2251 properties) {
        super(properties);
        this.method_9590(this.field_10647.method_11664().method_11657(AGE, 0));
    }

    @Override
    public void method_9591(class_1937 level, class_2338 pos, class_2680 state, class_1297 entity) {
        // Nada acontece ao pisar no bloco
    }

    @Override
    public void method_9615(class_2680 state, class_1937 level, class_2338 pos, class_2680 oldState, boolean isMoving) {
        // The first tick comes 40 to 70 ticks after placement. With no ring nearby, the block then
        // ages 0→1→2→3 over three more ticks of 20 to 40 each and melts on the fourth, so it lasts
        // roughly 100 to 190 ticks in all.
        level.method_39279(pos, this, class_3532.method_15395(level.method_8409(), 40, 70));
    }

    @Override
    protected void method_9588(class_2680 state, class_3218 level, class_2338 pos, class_5819 random) {
        if (MoltenRingItem.hasActiveRingNearby(level, pos)) {
            if (state.method_11654(AGE) != 0) {
                // The state is written only when AGE actually changes, so a ring that stays near
                // causes no block update on every tick; flag 3 notifies neighbours and clients.
                level.method_8652(pos, state.method_11657(AGE, 0), 3);
            }
            level.method_39279(pos, this, class_3532.method_15395(random, 40, 80));
            return;
        }

        int currentAge = state.method_11654(AGE);
        if (currentAge < MAX_AGE) {
            level.method_8652(pos, state.method_11657(AGE, currentAge + 1), 3);
            level.method_39279(pos, this, class_3532.method_15395(random, 20, 40));
        } else {
            melt(level, pos);
        }
    }

    /**
     * Swaps in another block's default state and plays a sound at a pitch from 2.0 up to just
     * under 2.4. It then sends three particles just above the centre of the block's top face.
     */
    public void melt(class_3218 level, class_2338 pos) {
        level.method_8501(pos, class_2246.field_10164.method_9564());
        level.method_8396(null, pos, class_3417.field_19198, class_3419.field_15245, 0.4F, 2.0F + level.method_8409().method_43057() * 0.4F);
        level.method_14199(
                class_2398.field_11251,
                pos.method_10263() + 0.5,
                pos.method_10264() + 1.05,
                pos.method_10260() + 0.5,
                3,
                0.2,
                0.1,
                0.2,
                0.01
        );
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(AGE);
    }
}
