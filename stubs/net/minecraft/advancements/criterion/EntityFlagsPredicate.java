// Stands in for Minecraft's EntityFlagsPredicate.
package net.minecraft.advancements.criterion;

import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;

import java.util.List;
import java.util.Optional;
import java.util.stream.IntStream;

import net.minecraft.world.entity.Entity;

public class EntityFlagsPredicate {
	private static final String[] KEYS = {"is_on_ground", "is_on_fire", "is_sneaking", "is_sprinting", "is_swimming", "is_flying", "is_baby", "is_in_water", "is_fall_flying"};
	public static final Codec<EntityFlagsPredicate> CODEC = new Codec<>(predicate -> IntStream.range(0, KEYS.length)
			.mapToObj(i -> Codec.BOOL.optionalFieldOf(KEYS[i]).encode(predicate.flags.get(i))).reduce(new JsonObject(), Codec::merge), json -> {
		List<Optional<Boolean>> f = List.of(KEYS).stream().map(key -> Codec.BOOL.optionalFieldOf(key).decode(json)).toList();
		return new EntityFlagsPredicate(f.get(0), f.get(1), f.get(2), f.get(3), f.get(4), f.get(5), f.get(6), f.get(7), f.get(8));
	});
	private final List<Optional<Boolean>> flags;

	public EntityFlagsPredicate(Optional<Boolean> isOnGround, Optional<Boolean> isOnFire, Optional<Boolean> isSneaking,
			Optional<Boolean> isSprinting, Optional<Boolean> isSwimming, Optional<Boolean> isFlying,
			Optional<Boolean> isBaby, Optional<Boolean> isInWater, Optional<Boolean> isFallFlying) {
		this.flags = List.of(isOnGround, isOnFire, isSneaking, isSprinting, isSwimming, isFlying, isBaby, isInWater, isFallFlying);
	}

	/**
	 * Flags are checked against the entity's key set here, while Minecraft's matches calls entity
	 * methods such as onGround and isOnFire.
	 */
	public boolean matches(Entity entity) {
		return IntStream.range(0, KEYS.length).allMatch(i -> flags.get(i).map(flag -> flag == entity.has(KEYS[i])).orElse(true));
	}

	@Override
	public boolean equals(Object object) {
		return object instanceof EntityFlagsPredicate other && flags.equals(other.flags);
	}
}
