/*
 * Network payload that carries an ordered list of element types under the cast_spell id, sending
 * each element as its enum constant name.
 */
package com.torvenix.attunedrings.network;

import com.torvenix.attunedrings.AttunedRings;
import com.torvenix.attunedrings.magic.ElementType;

import io.netty.buffer.ByteBuf;

import java.util.List;

import net.minecraft.class_8710;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public record CastSpellPayload(List<ElementType> elements) implements class_8710 {
	public static final class_8710.class_9154<CastSpellPayload> TYPE = new class_8710.class_9154<>(AttunedRings.id("cast_spell"));
	/**
	 * Decoding calls ElementType.valueOf, which throws IllegalArgumentException for a name with no
	 * matching constant, so both sides need identical constants; the List keeps order and
	 * duplicates both ways.
	 */
	public static final class_9139<ByteBuf, CastSpellPayload> STREAM_CODEC = class_9139.method_56434(
		class_9135.field_48554.method_56433(class_9135.method_56363()),
		payload -> payload.elements().stream().map(Enum::name).toList(),
		list -> new CastSpellPayload(list.stream().map(ElementType::valueOf).toList())
	);

	@Override
	public class_8710.class_9154<? extends class_8710> method_56479() {
		return TYPE;
	}
}
