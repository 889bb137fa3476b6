// Stands in for Minecraft's Enchantment, with its Rarity.
package net.minecraft;

public class class_1887 {
	public enum class_1888 {
		field_9088
	}

	protected class_1887(class_1888 rarity, class_1304... slotTypes) {
	}

	public float method_8196(int level, class_1310 group) {
		return 0.0F;
	}
}
