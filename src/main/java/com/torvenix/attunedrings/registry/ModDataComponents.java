/*
 * Registers two component types, ring_data for RingData values and heat_progress for integers,
 * each with a codec for saving and a stream codec for the network.
 */
package com.torvenix.attunedrings.registry;

import com.torvenix.attunedrings.AttunedRings;
import com.torvenix.attunedrings.component.RingData;
import com.mojang.serialization.Codec;

import net.minecraft.class_2378;
import net.minecraft.class_7923;
import net.minecraft.class_9135;
import net.minecraft.class_9331;

public class ModDataComponents {
	public static final class_9331<RingData> RING_DATA = class_2378.method_10230(class_7923.field_49658, AttunedRings.id("ring_data"), class_9331.<RingData>method_57873().method_57881(RingData.CODEC).method_57882(RingData.STREAM_CODEC).method_57880());
	/**
	 * Both codecs must be given, because a value that only one of them handles would fail to save
	 * or fail to sync.
	 */
	public static final class_9331<Integer> HEAT_PROGRESS = class_2378.method_10230(class_7923.field_49658, AttunedRings.id("heat_progress"), class_9331.<Integer>method_57873().method_57881(Codec.INT).method_57882(class_9135.field_48550).method_57880());

	/**
	 * Calling this loads the class, which runs both registrations in the order they are declared.
	 */
	public static void init() {
	}
}
