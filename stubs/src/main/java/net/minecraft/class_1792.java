// Stand-in for Minecraft 1.21.1's Item (intermediary class_1792); not the game's code.
package net.minecraft;

import java.util.List;

public class class_1792 implements class_1935 {
    final class_1793 settings;

    public class_1792(class_1793 settings) { this.settings = settings; }

    @Override
    public class_1792 method_8389() { return this; }

    public int getMaxDamage() { return settings.maxDamage; }

    public String getTranslationKey() {
        class_2960 id = class_7923.field_41178.getId(this);
        return "item." + id.getNamespace() + "." + id.getPath();
    }

    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        return class_1271.method_22430(user.method_5998(hand));
    }

    public void method_7888(class_1799 stack, class_1937 world, class_1297 entity, int slot, boolean selected) {
    }

    public void method_7851(class_1799 stack, class_9635 context, List<class_2561> tooltip, class_1836 type) {
    }

    public boolean method_7886(class_1799 stack) { return false; }

    public boolean method_31567(class_1799 stack) { return stack.method_7919() > 0; }

    /**
     * There is no clamp here, and the divisor is the item's own max damage; the game clamps the
     * step to 0..13 and uses the stack's max damage.
     */
    public int method_31569(class_1799 stack) { return Math.round(13.0f - stack.method_7919() * 13.0f / settings.maxDamage); }

    public int method_31571(class_1799 stack) {
        return class_3532.method_15369(Math.max(0.0f, 1.0f - (float) stack.method_7919() / settings.maxDamage) / 3.0f, 1.0f, 1.0f);
    }

    @Override
    public String toString() { return String.valueOf(class_7923.field_41178.getId(this)); }

    public static class class_1793 {
        int maxCount = 64;
        int maxDamage;

        public class_1793 method_7889(int maxCount) {
            this.maxCount = maxCount;
            return this;
        }

        public class_1793 method_7895(int maxDamage) {
            this.maxDamage = maxDamage;
            this.maxCount = 1;
            return this;
        }
    }

    public interface class_9635 {
    }
}
