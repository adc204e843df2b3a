// Stand-in for Fabric API's AttachmentType; not Fabric's code.
package net.fabricmc.fabric.api.attachment.v1;

import com.mojang.serialization.Codec;

import java.util.function.Supplier;

import net.minecraft.class_2960;

public interface AttachmentType<A> {
    class_2960 identifier();

    Codec<A> persistenceCodec();

    Supplier<A> initializer();

    boolean copyOnDeath();
}
