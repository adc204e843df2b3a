// Stand-in for Minecraft 1.21.1's Perspective (intermediary class_5498); not the game's code.
package net.minecraft;

public enum class_5498 {
    field_26664,
    THIRD_PERSON_BACK
}
