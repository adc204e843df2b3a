// Stand-in for Minecraft 1.21.1's SimpleParticleType (intermediary class_2400); not the game's code.
package net.minecraft;

public class class_2400 implements class_2394 {
    private final String id;

    class_2400(String id) { this.id = id; }

    @Override
    public String toString() { return id; }
}
