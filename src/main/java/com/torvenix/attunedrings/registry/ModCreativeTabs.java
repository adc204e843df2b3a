/*
 * Registers a FabricItemGroup under a key built from the general id, with a new Molten Ring stack
 * as its icon.
 */
package com.torvenix.attunedrings.registry;

import com.torvenix.attunedrings.AttunedRings;

import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroup;
import net.minecraft.class_1761;
import net.minecraft.class_1799;
import net.minecraft.class_2378;
import net.minecraft.class_2561;
import net.minecraft.class_5321;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

public class ModCreativeTabs {
	public static final class_5321<class_1761> ATTUNED_RINGS_TAB_KEY = class_5321.method_29179(class_7924.field_44688, AttunedRings.id("general"));
	public static final class_1761 ATTUNED_RINGS_TAB = class_2378.method_39197(class_7923.field_44687, ATTUNED_RINGS_TAB_KEY, FabricItemGroup.builder()
		.method_47321(class_2561.method_43471("itemGroup.attunedrings"))
		.method_47320(() -> new class_1799(ModItems.MOLTEN_RING))
		.method_47317((params, output) -> {
			// Entries are added in call order, so the unattuned ring comes before the molten ring.
			output.method_45421(ModItems.UNATTUNED_RING);
			output.method_45421(ModItems.MOLTEN_RING);
		})
		.method_47324());

	/**
	 * Calling this loads the class, which runs the static registration above.
	 */
	public static void init() {
	}
}
