/*
 * Registers a persistent attachment that holds discovered spell names as a set of strings.
 */
package com.torvenix.attunedrings.registry;

import com.torvenix.attunedrings.AttunedRings;
import com.mojang.serialization.Codec;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import net.fabricmc.fabric.api.attachment.v1.AttachmentRegistry;
import net.fabricmc.fabric.api.attachment.v1.AttachmentType;

public class ModAttachments {
	/**
	 * The set is saved as a string list and loaded back into a HashSet, which merges duplicates;
	 * missing data starts as an empty HashSet, and copyOnDeath carries the set over on death.
	 */
	public static final AttachmentType<Set<String>> DISCOVERED_SPELLS = AttachmentRegistry.<Set<String>>builder()
			.persistent(Codec.STRING.listOf().<Set<String>>xmap(HashSet::new, ArrayList::new))
			.initializer(HashSet::new)
			.copyOnDeath()
			.buildAndRegister(AttunedRings.id("discovered_spells"));

	public static void init() {
	}
}
