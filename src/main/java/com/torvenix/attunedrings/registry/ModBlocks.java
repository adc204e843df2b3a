package com.torvenix.attunedrings.registry;

import com.torvenix.attunedrings.AttunedRings;
import com.torvenix.attunedrings.block.TemporaryMagmaBlock;

import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_4970;
import net.minecraft.class_7923;

public class ModBlocks {
	/**
	 * Takes the magma block's settings.
	 */
	public static final class_2248 TEMPORARY_MAGMA = class_2378.method_10230(class_7923.field_41175, AttunedRings.id("temporary_magma"), new TemporaryMagmaBlock(class_4970.class_2251.method_9630(class_2246.field_10092)));

	/**
	 * Calling this loads the class, which runs the registration above.
	 */
	public static void init() {
	}
}
