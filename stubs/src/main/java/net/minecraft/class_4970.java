// Stand-in for Minecraft 1.21.1's AbstractBlock (intermediary class_4970); not the game's code.
package net.minecraft;

public abstract class class_4970 {
    final class_2251 settings;

    protected class_4970(class_2251 settings) { this.settings = settings; }

    protected void method_9615(class_2680 state, class_1937 world, class_2338 pos, class_2680 oldState, boolean notify) {
    }

    protected void method_9588(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
    }

    public static class class_2251 {
        boolean collidable = true;
        boolean replaceable;

        public static class_2251 method_9637() { return new class_2251(); }

        /**
         * Copies only the two flags kept here; Minecraft's copy takes over the source block's
         * whole settings.
         */
        public static class_2251 method_9630(class_4970 block) {
            class_2251 copy = new class_2251();
            copy.collidable = block.settings.collidable;
            copy.replaceable = block.settings.replaceable;
            return copy;
        }

        public class_2251 noCollision() {
            collidable = false;
            return this;
        }

        public class_2251 replaceable() {
            replaceable = true;
            return this;
        }
    }
}
