// Stand-in for Minecraft 1.21.1's RegistryKeys (intermediary class_7924); not the game's code.
package net.minecraft;

public class class_7924 {
    public static final class_5321<class_2378<class_1761>> field_44688 = class_5321.ofRegistry(class_2960.method_60655("minecraft", "item_group"));
}
