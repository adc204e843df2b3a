// Stand-in for Trinkets' TrinketItem; not the Trinkets mod's code.
package dev.emi.trinkets.api;

import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_3414;
import net.minecraft.class_3419;
import net.minecraft.class_6880;

public class TrinketItem extends class_1792 implements Trinket {
    public TrinketItem(class_1792.class_1793 settings) { super(settings); }

    /**
     * Puts the stack into the first free slot that takes it, plays its equip sound and empties the
     * given stack; false when no slot takes it.
     */
    public static boolean equipItem(class_1657 player, class_1799 stack) {
        TrinketComponent component = TrinketsApi.getTrinketComponent(player).orElse(null);
        if (component == null || !(stack.method_7909() instanceof Trinket trinket)) return false;
        for (TrinketInventory inventory : component.inventories()) {
            SlotReference slot = new SlotReference(inventory, 0);
            if (inventory.method_5438(0).method_7960() && inventory.accepts(stack) && trinket.canEquip(stack, slot, player)) {
                inventory.method_5447(0, stack.method_7972());
                class_6880<class_3414> sound = trinket.getEquipSound(stack, slot, player);
                if (sound != null) player.method_37908().method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(), sound.comp_349(), class_3419.field_15248, 1.0f, 1.0f);
                stack.method_7939(0);
                return true;
            }
        }
        return false;
    }
}
