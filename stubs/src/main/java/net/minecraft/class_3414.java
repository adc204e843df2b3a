// Stand-in for Minecraft 1.21.1's SoundEvent (intermediary class_3414); not the game's code.
package net.minecraft;

public class class_3414 {
    final String id;

    class_3414(String id) { this.id = id; }

    @Override
    public String toString() { return id; }
}
