// Stands in for Minecraft's Entity: its state is the set of flag keys it has.
package net.minecraft.world.entity;

import java.util.Set;

public record Entity(Set<String> flags) {
	public boolean has(String flag) {
		return flags.contains(flag);
	}

	public boolean isInRain() {
		return has("is_in_rain");
	}

	public boolean isUnderWater() {
		return has("is_underwater");
	}

	public boolean isInLava() {
		return has("is_in_lava");
	}
}
