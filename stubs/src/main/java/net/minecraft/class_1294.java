// Stand-in for Minecraft 1.21.1's StatusEffects (intermediary class_1294); not the game's code.
package net.minecraft;

public class class_1294 {
    public static final class_6880<class_1291> field_5898 = new class_6880.class_6883<>(new class_1291("absorption"));
    public static final class_6880<class_1291> field_5904 = new class_6880.class_6883<>(new class_1291("speed"));
    public static final class_6880<class_1291> field_5909 = new class_6880.class_6883<>(new class_1291("slowness"));
    public static final class_6880<class_1291> field_5911 = new class_6880.class_6883<>(new class_1291("weakness"));
    public static final class_6880<class_1291> field_5918 = new class_6880.class_6883<>(new class_1291("fire_resistance"));
}
