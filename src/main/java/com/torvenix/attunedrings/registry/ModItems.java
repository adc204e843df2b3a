/*
 * Registers the unattuned and molten ring items in the game's item registry as static fields, so
 * each is registered once, when the class first loads.
 */
package com.torvenix.attunedrings.registry;

import com.torvenix.attunedrings.AttunedRings;
import com.torvenix.attunedrings.item.MoltenRingItem;
import com.torvenix.attunedrings.item.UnattunedRingItem;

import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_7923;

public class ModItems {
	public static final class_1792 UNATTUNED_RING = class_2378.method_10230(class_7923.field_41178, AttunedRings.id("unattuned_ring"), new UnattunedRingItem(new class_1792.class_1793().method_7889(1)));
	/**
	 * Max damage 1200 matches the energy range: the damage is kept at 1200 minus energy.
	 */
	public static final class_1792 MOLTEN_RING = class_2378.method_10230(class_7923.field_41178, AttunedRings.id("molten_ring"), new MoltenRingItem(new class_1792.class_1793().method_7895(1200)));

	/**
	 * Empty: calling it at startup only forces the class to load and run the registrations above.
	 */
	public static void init() {
	}
}
