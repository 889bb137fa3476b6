/*
 * Describes optional rain, underwater and lava conditions on an entity, each checked only when it
 * is set, and serializes them under snake_case keys. DEFAULT, with nothing set, accepts every
 * entity.
 */
package com.galsarel.betterimpaling;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.Optional;
import java.util.function.Predicate;

import net.minecraft.world.entity.Entity;

public record BetterImpalingPredicate(Optional<Boolean> isInRain, Optional<Boolean> isUnderwater,
		Optional<Boolean> isInLava) implements Predicate<Entity> {
	public static final Codec<BetterImpalingPredicate> CODEC = RecordCodecBuilder.create(instance -> instance.group(
			Codec.BOOL.optionalFieldOf("is_in_rain").forGetter(BetterImpalingPredicate::isInRain),
			Codec.BOOL.optionalFieldOf("is_underwater").forGetter(BetterImpalingPredicate::isUnderwater),
			Codec.BOOL.optionalFieldOf("is_in_lava").forGetter(BetterImpalingPredicate::isInLava)
	).apply(instance, BetterImpalingPredicate::new));

	public static final BetterImpalingPredicate DEFAULT = new BetterImpalingPredicate(Optional.empty(), Optional.empty(), Optional.empty());

	@Override
	public boolean test(Entity entity) {
		// This is only a reference shortcut. A decoded predicate with all three fields empty is a
		// different instance, but it still passes every check below and returns true.
		if (this == DEFAULT) {
			return true;
		}

		// A present flag must equal the entity's state. For example, isInRain = Optional.of(false)
		// rejects an entity standing in rain.
		if (this.isInRain.isPresent() && entity.isInRain() != this.isInRain.get()) {
			return false;
		}

		if (this.isUnderwater.isPresent() && entity.isUnderWater() != this.isUnderwater.get()) {
			return false;
		}

		if (this.isInLava.isPresent() && entity.isInLava() != this.isInLava.get()) {
			return false;
		}

		return true;
	}
}
