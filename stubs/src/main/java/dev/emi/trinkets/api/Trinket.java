// Stand-in for Trinkets' Trinket interface; not the Trinkets mod's code.
package dev.emi.trinkets.api;

import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_3414;
import net.minecraft.class_6880;

public interface Trinket {
    default void tick(class_1799 stack, SlotReference slot, class_1309 entity) {
    }

    default boolean canEquip(class_1799 stack, SlotReference slot, class_1309 entity) { return true; }

    default boolean canEquipFromUse(class_1799 stack, class_1309 entity) { return false; }

    default class_6880<class_3414> getEquipSound(class_1799 stack, SlotReference slot, class_1309 entity) { return null; }
}
