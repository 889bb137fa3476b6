// Stands in for Minecraft's ImpalingEnchantment.
package net.minecraft;

public class class_1908 extends class_1887 {
	public class_1908(class_1887.class_1888 rarity, class_1304... slotTypes) {
		// Unlike the game, which also passes the trident target, this stub passes only rarity and
		// slots.
		super(rarity, slotTypes);
	}

	@Override
	public float method_8196(int level, class_1310 group) {
		return group == class_1310.AQUATIC ? level * 2.5F : 0.0F;
	}
}
