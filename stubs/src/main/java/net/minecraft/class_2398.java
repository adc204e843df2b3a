// Stand-in for Minecraft 1.21.1's ParticleTypes (intermediary class_2398); not the game's code.
package net.minecraft;

public class class_2398 {
    public static final class_2400 field_11221 = new class_2400("explosion_emitter");
    public static final class_2400 field_11239 = new class_2400("lava");
    public static final class_2400 field_11240 = new class_2400("flame");
    public static final class_2400 field_11251 = new class_2400("smoke");
    public static final class_2400 field_22246 = new class_2400("soul_fire_flame");
}
