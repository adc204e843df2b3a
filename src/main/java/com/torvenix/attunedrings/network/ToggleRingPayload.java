/*
 * Fieldless network payload under the toggle_ring id, so receiving it is the whole message.
 */
package com.torvenix.attunedrings.network;

import com.torvenix.attunedrings.AttunedRings;

import io.netty.buffer.ByteBuf;

import net.minecraft.class_8710;
import net.minecraft.class_9139;

public record ToggleRingPayload() implements class_8710 {
	public static final class_8710.class_9154<ToggleRingPayload> TYPE = new class_8710.class_9154<>(AttunedRings.id("toggle_ring"));
	/**
	 * The codec is built from this single fixed instance, because the record has no fields to
	 * write.
	 */
	public static final class_9139<ByteBuf, ToggleRingPayload> STREAM_CODEC = class_9139.method_56431(new ToggleRingPayload());

	@Override
	public class_8710.class_9154<? extends class_8710> method_56479() {
		return TYPE;
	}
}
