// Stand-in for Minecraft 1.21.1's RenderTickCounter (intermediary class_9779); not the game's code.
package net.minecraft;

public interface class_9779 {
}
