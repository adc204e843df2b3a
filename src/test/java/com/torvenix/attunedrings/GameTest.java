package com.torvenix.attunedrings;

import com.torvenix.attunedrings.client.ClientSpellQueue;
import com.torvenix.attunedrings.component.RingData;
import com.torvenix.attunedrings.registry.ModDataComponents;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_2561;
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

    /**
     * Gives the player a Molten Ring holding the data and returns the main-hand stack.
     */
    protected static class_1799 giveMoltenRing(RingData data) {
        run("/give attunedrings:molten_ring");
        player().method_6047().method_57379(ModDataComponents.RING_DATA, data);
        return player().method_6047();
    }

    /**
     * The lines the stack's item appends to its tooltip, in English.
     */
    protected static List<String> tooltip(class_1799 stack) {
        List<class_2561> lines = new ArrayList<>();
        stack.method_7909().method_7851(stack, new class_1792.class_9635() { }, lines, new class_1836() { });
        return lines.stream().map(class_2561::getString).toList();
    }
}
