// Stands in for DataFixerUpper's RecordCodecBuilder.
package com.mojang.serialization.codecs;

import com.google.gson.JsonElement;
import com.mojang.serialization.Codec;

import java.util.function.BiFunction;
import java.util.function.Function;

public record RecordCodecBuilder<O, F>(Codec<F> codec, Function<O, F> getter) {
	public static <O> Codec<O> create(Function<Instance<O>, Codec<O>> builder) {
		return builder.apply(new Instance<>());
	}

	private JsonElement encode(O value) {
		return codec.encode(getter.apply(value));
	}

	public record Instance<O>() {
		/**
		 * This takes exactly three fields, while DataFixerUpper's Instance.group has overloads for
		 * one to sixteen.
		 */
		public <A, B, C> BiFunction<Instance<O>, Function3<A, B, C, O>, Codec<O>> group(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b, RecordCodecBuilder<O, C> c) {
			return (instance, constructor) -> new Codec<>(value -> Codec.merge(Codec.merge(a.encode(value), b.encode(value)), c.encode(value)),
					json -> constructor.apply(a.codec.decode(json), b.codec.decode(json), c.codec.decode(json)));
		}
	}

	public interface Function3<A, B, C, O> {
		O apply(A a, B b, C c);
	}
}
