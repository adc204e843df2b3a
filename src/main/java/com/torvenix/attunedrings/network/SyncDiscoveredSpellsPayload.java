/*
 * Network payload that sends a set of discovered spell strings under the sync_discovered_spells
 * id, written as a list of strings.
 */
package com.torvenix.attunedrings.network;

import com.torvenix.attunedrings.AttunedRings;

import io.netty.buffer.ByteBuf;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import net.minecraft.class_8710;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public record SyncDiscoveredSpellsPayload(Set<String> spells) implements class_8710 {
	public static final class_8710.class_9154<SyncDiscoveredSpellsPayload> TYPE = new class_8710.class_9154<>(AttunedRings.id("sync_discovered_spells"));
	/**
	 * Encoding copies the set into an ArrayList, so wire order follows the set's iteration order;
	 * decoding rebuilds a HashSet, so repeated strings in the stream collapse to one and order is
	 * lost.
	 */
	public static final class_9139<ByteBuf, SyncDiscoveredSpellsPayload> STREAM_CODEC = class_9139.method_56434(
		class_9135.field_48554.method_56433(class_9135.method_56363()),
		payload -> new ArrayList<>(payload.spells()),
		list -> new SyncDiscoveredSpellsPayload(new HashSet<>(list))
	);

	@Override
	public class_8710.class_9154<? extends class_8710> method_56479() {
		return TYPE;
	}
}
