// Stand-in for Minecraft 1.21.1's Properties (intermediary class_2741); not the game's code.
package net.minecraft;

public class class_2741 {
    public static final class_2758 field_12497 = class_2758.of("age", 0, 3);
    public static final class_2758 field_12538 = class_2758.of("level", 0, 15);
}
