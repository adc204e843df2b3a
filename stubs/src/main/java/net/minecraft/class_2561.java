// Stand-in for Minecraft 1.21.1's Text (intermediary class_2561); not the game's code.
package net.minecraft;

public interface class_2561 {
    static class_5250 method_43471(String key) { return new class_5250(key, new Object[0]); }

    static class_5250 method_43469(String key, Object... args) { return new class_5250(key, args); }

    String getString();
}
