package com.torvenix.attunedrings;

import com.torvenix.attunedrings.client.ClientSpellQueue;
import com.torvenix.attunedrings.component.RingData;
import com.torvenix.attunedrings.registry.ModDataComponents;

import java.util.Set;

import net.minecraft.class_1799;
import net.minecraft.class_3222;
import net.minecraft.client.main.Main;

import org.junit.jupiter.api.BeforeEach;

/**
 * Starts the stand-in game (loading the mods once, as the game does) with a new world and player
 * before each test, and drives it through its console commands.
 */
public abstract class GameTest {
    @BeforeEach
    void startGame() {
        Main.start();
        ClientSpellQueue.getQueue().clear();
        ClientSpellQueue.updateDiscovered(Set.of());
    }

    /**
     * Runs each console command in turn.
     */
    protected static void run(String... commands) {
        for (String command : commands) Main.run(command);
    }

    protected static class_3222 player() {
        return Main.player();
    }

    protected static RingData ring(class_1799 stack) {
        return stack.method_57825(ModDataComponents.RING_DATA, RingData.DEFAULT);
    }
}
