/*
 * Provides an empty init entry point; calling it changes nothing.
 */
package com.torvenix.attunedrings.loot;

public class ModLootModifiers {
    public static void init() {
    }
}
