// Stand-in for Minecraft 1.21.1's TagKey (intermediary class_6862); not the game's code.
package net.minecraft;

import java.util.HashSet;
import java.util.Set;

public class class_6862<T> {
    final class_2960 id;
    final Set<T> values = new HashSet<>();

    class_6862(class_2960 id) { this.id = id; }
}
