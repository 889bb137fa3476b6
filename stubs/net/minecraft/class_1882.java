// Stands in for Minecraft's DamageEnchantment.
package net.minecraft;

import java.util.Optional;

public class class_1882 {
	private final Optional<class_6862<class_1299<?>>> field_48369;

	public class_1882(Optional<class_6862<class_1299<?>>> applicableEntities) {
		this.field_48369 = applicableEntities;
	}

	/**
	 * This always gives level * 2.5 and ignores the tag and entity type, which Minecraft checks.
	 */
	public float getAttackDamage(int level, class_1299<?> entityType) {
		return level * 2.5F;
	}
}
