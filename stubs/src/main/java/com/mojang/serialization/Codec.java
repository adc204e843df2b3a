// Stand-in for DataFixerUpper's Codec (com.mojang.serialization); not Mojang's code.
// Encodes to and decodes from a plain tree of Java values (String, Number, Boolean, List, Map).
package com.mojang.serialization;

import java.util.List;
import java.util.function.Function;

public interface Codec<A> {
    Codec<String> STRING = of(value -> value, tree -> (String) tree);
    Codec<Integer> INT = of(value -> value, tree -> ((Number) tree).intValue());
    Codec<Boolean> BOOL = of(value -> value, tree -> (Boolean) tree);

    Object encode(A value);

    A decode(Object tree);

    static <A> Codec<A> of(Function<A, Object> encoder, Function<Object, A> decoder) {
        return new Codec<>() {
            public Object encode(A value) { return encoder.apply(value); }
            public A decode(Object tree) { return decoder.apply(tree); }
        };
    }

    default Codec<List<A>> listOf() {
        return of(list -> list.stream().map(this::encode).toList(), tree -> ((List<?>) tree).stream().map(this::decode).toList());
    }

    default <S> Codec<S> xmap(Function<? super A, ? extends S> to, Function<? super S, ? extends A> from) {
        return of(value -> encode(from.apply(value)), tree -> to.apply(decode(tree)));
    }

    default MapCodec<A> fieldOf(String name) { return new MapCodec<>(name, this); }
}
