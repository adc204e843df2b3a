// Stand-in for Minecraft 1.21.1's GameOptions (intermediary class_315); not the game's code.
package net.minecraft;

public class class_315 {
    public boolean field_1842;
    public class_5498 perspective = class_5498.field_26664;

    public class_5498 method_31044() { return perspective; }
}
