// Stand-in for Minecraft 1.21.1's Property (intermediary class_2769); not the game's code.
package net.minecraft;

import java.util.List;

public abstract class class_2769<T extends Comparable<T>> {
    final String name;

    protected class_2769(String name) { this.name = name; }

    public abstract List<T> values();

    @Override
    public String toString() { return name; }
}
