// Stand-in for Trinkets' TrinketComponent; not the Trinkets mod's code.
package dev.emi.trinkets.api;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_3545;

public interface TrinketComponent {
    List<TrinketInventory> inventories();

    default List<class_3545<SlotReference, class_1799>> getAllEquipped() {
        List<class_3545<SlotReference, class_1799>> equipped = new ArrayList<>();
        forEach((slot, stack) -> {
            if (!stack.method_7960()) equipped.add(new class_3545<>(slot, stack));
        });
        return equipped;
    }

    default List<class_3545<SlotReference, class_1799>> getEquipped(class_1792 item) {
        return getAllEquipped().stream().filter(pair -> pair.method_15441().method_31574(item)).toList();
    }

    default void forEach(BiConsumer<SlotReference, class_1799> consumer) {
        // Only slot 0 of each inventory is visited, while Trinkets visits every slot.
        for (TrinketInventory inventory : inventories()) consumer.accept(new SlotReference(inventory, 0), inventory.method_5438(0));
    }
}
