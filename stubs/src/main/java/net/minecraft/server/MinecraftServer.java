// Stand-in for Minecraft 1.21.1's MinecraftServer; not the game's code.
package net.minecraft.server;

import java.util.ArrayDeque;
import java.util.Queue;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_3218;
import net.minecraft.class_3324;

public class MinecraftServer {
    private final class_3324 playerManager = new class_3324();
    private final Queue<Runnable> tasks = new ArrayDeque<>();
    public class_3218 world;

    public MinecraftServer() { method_3735(); }

    protected void method_3735() { world = new class_3218(this); }

    public class_3324 method_3760() { return playerManager; }

    /** Runs the task on the game loop, at the start of the next tick. */
    public void execute(Runnable task) { tasks.add(task); }

    public void tick() {
        while (!tasks.isEmpty()) tasks.poll().run();
        world.tick();
        ServerTickEvents.END_SERVER_TICK.listeners().forEach(listener -> listener.onEndTick(this));
    }
}
