// Stand-in for Minecraft 1.21.1's PlayerEntity (intermediary class_1657); not the game's code.
package net.minecraft;

import dev.emi.trinkets.api.SlotReference;
import dev.emi.trinkets.api.Trinket;
import dev.emi.trinkets.api.TrinketsApi;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class class_1657 extends class_1309 {
    public final class_1799[] inventory = new class_1799[4];
    private final class_1796 cooldowns = new class_1796();
    public final List<String> messages = new ArrayList<>();

    protected class_1657(class_1937 world) {
        super(world);
        eyeHeight = 1.62f;
        Arrays.fill(inventory, class_1799.field_8037);
    }

    /**
     * Counts cooldowns down, ticks the entity, then calls inventoryTick for every carried stack and
     * Trinkets' tick for every equipped trinket.
     */
    @Override
    public void tick() {
        cooldowns.tick();
        super.tick();
        List<class_1799> carried = new ArrayList<>(List.of(method_6047(), method_6079()));
        carried.addAll(List.of(inventory));
        for (int slot = 0; slot < carried.size(); slot++) {
            class_1799 stack = carried.get(slot);
            if (!stack.method_7960()) stack.method_7909().method_7888(stack, world, this, slot, slot == 0);
        }
        TrinketsApi.getTrinketComponent(this).ifPresent(component -> component.getAllEquipped().forEach(pair -> {
            if (pair.method_15441().method_7909() instanceof Trinket trinket) trinket.tick(pair.method_15441(), pair.method_15442(), this);
        }));
    }

    public class_1796 method_7357() { return cooldowns; }

    /** Prints the message as the player sees it, on the action bar or in chat. */
    public void method_7353(class_2561 message, boolean overlay) {
        String line = (overlay ? "[actionbar] " : "[chat] ") + message.getString();
        messages.add(line);
        System.out.println(line);
    }
}
