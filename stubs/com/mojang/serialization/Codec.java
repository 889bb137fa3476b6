// Stands in for DataFixerUpper's Codec: decodes from and encodes to Gson JSON.
package com.mojang.serialization;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.mojang.datafixers.util.Pair;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.Optional;
import java.util.function.Function;

public record Codec<A>(Function<A, JsonElement> encoder, Function<JsonElement, A> decoder) {
	/**
	 * Here a non-boolean input throws IllegalArgumentException, whereas DataFixerUpper's BOOL
	 * reports a failed DataResult on decode.
	 */
	public static final Codec<Boolean> BOOL = new Codec<>(JsonPrimitive::new, json -> {
		if (json instanceof JsonPrimitive primitive && primitive.isBoolean()) {
			return primitive.getAsBoolean();
		}
		throw new IllegalArgumentException("Not a boolean: " + json);
	});

	public A decode(JsonElement json) {
		return decoder.apply(json);
	}

	public JsonElement encode(A value) {
		return encoder.apply(value);
	}

	public static <F, S> Codec<Pair<F, S>> pair(Codec<F> first, Codec<S> second) {
		return new Codec<>(pair -> merge(first.encode(pair.getFirst()), second.encode(pair.getSecond())),
				json -> Pair.of(first.decode(json), second.decode(json)));
	}

	public static JsonObject merge(JsonElement into, JsonElement from) {
		from.getAsJsonObject().entrySet().forEach(e -> into.getAsJsonObject().add(e.getKey(), e.getValue()));
		return into.getAsJsonObject();
	}

	public <B> Codec<B> xmap(Function<A, B> to, Function<B, A> from) {
		return new Codec<>(value -> encode(from.apply(value)), json -> to.apply(decode(json)));
	}

	/**
	 * Here this returns a plain Codec, where DataFixerUpper's optionalFieldOf gives a MapCodec.
	 */
	public Codec<Optional<A>> optionalFieldOf(String name) {
		return new Codec<>(value -> {
			JsonObject json = new JsonObject();
			value.ifPresent(v -> json.add(name, encode(v)));
			return json;
		}, json -> Optional.ofNullable(json.getAsJsonObject().get(name)).map(this::decode));
	}

	public <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) {
		return new RecordCodecBuilder<>(this, getter);
	}
}
