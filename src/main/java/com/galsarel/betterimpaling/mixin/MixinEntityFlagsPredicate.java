/*
 * Attaches a BetterImpalingPredicate to EntityFlagsPredicate. The constructor hook sets the
 * default. The replaced codec decodes the extra fields and stores them through with, and encodes
 * them through betterImpalingPredicate. The equals and matches hooks add the extra check after the
 * vanilla result.
 */
package com.galsarel.betterimpaling.mixin;

import com.galsarel.betterimpaling.BetterImpalingPredicate;
import com.galsarel.betterimpaling.ExtendedEntityFlagsPredicate;
import com.llamalad7.mixinextras.injector.ModifyReturnValue;
import com.llamalad7.mixinextras.sugar.Local;
import com.mojang.datafixers.util.Pair;
import com.mojang.serialization.Codec;

import java.util.Optional;

import net.minecraft.advancements.criterion.EntityFlagsPredicate;
import net.minecraft.world.entity.Entity;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Mutable;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(EntityFlagsPredicate.class)
public class MixinEntityFlagsPredicate implements ExtendedEntityFlagsPredicate {
	@Unique
	private BetterImpalingPredicate betterimpaling$predicate;

	@Shadow @Final @Mutable
	public static Codec<EntityFlagsPredicate> CODEC;

	/**
	 * CODEC is swapped at the end of static initialization, so only reads of the field made after
	 * that point get the paired codec. Decoding builds the vanilla predicate first and then sets
	 * the extra part on that same object.
	 */
	@Inject(method = "<clinit>", at = @At(value = "RETURN"))
	private static void betterimpaling$modifyCodec(CallbackInfo ci) {
		// Read and write the extra flags alongside the vanilla ones
		CODEC = Codec.pair(CODEC, BetterImpalingPredicate.CODEC)
				.xmap(
						pair -> ((ExtendedEntityFlagsPredicate) pair.getFirst()).with(pair.getSecond()),
						predicate -> Pair.of(predicate, ((ExtendedEntityFlagsPredicate) predicate).betterImpalingPredicate())
				);
	}

	/**
	 * The parameters mirror the target constructor. Without this default, the field would stay
	 * null, and the equals and matches hooks would throw when they dereference it.
	 */
	@Inject(method = "<init>", at = @At("RETURN"))
	void betterimpaling$initDefaultPredicate(
			Optional<Boolean> isOnGround,
			Optional<Boolean> isOnFire,
			Optional<Boolean> isSneaking,
			Optional<Boolean> isSprinting,
			Optional<Boolean> isSwimming,
			Optional<Boolean> isFlying,
			Optional<Boolean> isBaby,
			Optional<Boolean> isInWater,
			Optional<Boolean> isFallFlying,
			CallbackInfo ci
	) {
		this.betterimpaling$predicate = BetterImpalingPredicate.DEFAULT;
	}

	/**
	 * The cast is only reached when vanilla equality already holds. Record equality then compares
	 * the extra flags, so two predicates that both use the default are still equal.
	 */
	@ModifyReturnValue(method = "equals", at = @At("RETURN"))
	boolean betterimpaling$equals(
			boolean original,
			@Local(argsOnly = true) Object object
	) {
		if (!original) {
			return false;
		}

		return this.betterimpaling$predicate.equals(((ExtendedEntityFlagsPredicate) object).betterImpalingPredicate());
	}

	/**
	 * Both sides must pass. For example, if vanilla matching returns true but isInLava is
	 * Optional.of(true) and the entity is not in lava, the result is false.
	 */
	@ModifyReturnValue(method = "matches", at = @At("RETURN"))
	boolean betterimpaling$test(
			boolean original,
			@Local(argsOnly = true) Entity entity
	) {
		if (!original) {
			return false;
		}

		return this.betterimpaling$predicate.test(entity);
	}

	/**
	 * Mutates and returns this same instance rather than a copy, so any existing holder of it sees
	 * the new predicate.
	 */
	@Override
	public EntityFlagsPredicate with(BetterImpalingPredicate predicate) {
		this.betterimpaling$predicate = predicate;
		return (EntityFlagsPredicate) (Object) this;
	}

	@Override
	public BetterImpalingPredicate betterImpalingPredicate() {
		return this.betterimpaling$predicate;
	}
}
