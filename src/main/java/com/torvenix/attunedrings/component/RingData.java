package com.torvenix.attunedrings.component;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import io.netty.buffer.ByteBuf;

import net.minecraft.class_9139;

/**
 * The Molten Ring's state, stored in the RING_DATA component. Energy runs 0..1200; the counters are
 * in ticks.
 */
public record RingData(boolean active, int energy, int passiveCooldown, int idleTicks, int penaltyCooldown, int passiveGraceTicks, boolean exitedDanger) {
    /**
     * A ready ring: inactive, full energy, every counter at 0.
     */
    public static final RingData DEFAULT = new RingData(false, 1200, 0, 0, 0, 0, false);

    public static final Codec<RingData> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            Codec.BOOL.fieldOf("active").forGetter(RingData::active),
            Codec.INT.fieldOf("energy").forGetter(RingData::energy),
            Codec.INT.fieldOf("passive_cooldown").forGetter(RingData::passiveCooldown),
            Codec.INT.fieldOf("idle_ticks").forGetter(RingData::idleTicks),
            Codec.INT.fieldOf("penalty_cooldown").forGetter(RingData::penaltyCooldown),
            Codec.INT.fieldOf("passive_grace_ticks").forGetter(RingData::passiveGraceTicks),
            Codec.BOOL.fieldOf("exited_danger").forGetter(RingData::exitedDanger)
    ).apply(instance, RingData::new));

    /**
     * The seven fields in record order.
     */
    public static final class_9139<ByteBuf, RingData> STREAM_CODEC = class_9139.method_56437(
            (buf, data) -> buf.writeBoolean(data.active()).writeInt(data.energy()).writeInt(data.passiveCooldown()).writeInt(data.idleTicks())
                    .writeInt(data.penaltyCooldown()).writeInt(data.passiveGraceTicks()).writeBoolean(data.exitedDanger()),
            buf -> new RingData(buf.readBoolean(), buf.readInt(), buf.readInt(), buf.readInt(), buf.readInt(), buf.readInt(), buf.readBoolean())
    );

    /**
     * The energy as a whole percent of 1200, rounded down.
     */
    public int getEnergyPercent() {
        return energy * 100 / 1200;
    }
}
