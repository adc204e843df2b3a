// Stand-in for Minecraft 1.21.1's ComponentType (intermediary class_9331); not the game's code.
package net.minecraft;

import com.mojang.serialization.Codec;

import io.netty.buffer.ByteBuf;

public interface class_9331<T> {
    static <T> class_9332<T> method_57873() { return new class_9332<>(); }

    Codec<T> codec();

    class_9139<? super ByteBuf, T> packetCodec();

    class class_9332<T> {
        private Codec<T> codec;
        private class_9139<? super ByteBuf, T> packetCodec;

        public class_9332<T> method_57881(Codec<T> codec) {
            this.codec = codec;
            return this;
        }

        public class_9332<T> method_57882(class_9139<? super ByteBuf, T> packetCodec) {
            this.packetCodec = packetCodec;
            return this;
        }

        /**
         * A packet codec left unset stays null here; Minecraft derives one from the codec.
         */
        public class_9331<T> method_57880() {
            Codec<T> c = codec;
            class_9139<? super ByteBuf, T> p = packetCodec;
            return new class_9331<>() {
                public Codec<T> codec() { return c; }
                public class_9139<? super ByteBuf, T> packetCodec() { return p; }
            };
        }
    }
}
