// Stand-in for Minecraft 1.21.1's FluidState (intermediary class_3610); not the game's code.
package net.minecraft;

public class class_3610 {
    private final boolean still;

    class_3610(boolean still) { this.still = still; }

    public boolean method_15771() { return still; }
}
