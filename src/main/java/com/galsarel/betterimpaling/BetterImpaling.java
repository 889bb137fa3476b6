/*
 * Registers a BetterImpalingEnchantment under the name "impaling" through a static field, so it
 * happens when this class is initialized; the initializer method does nothing.
 */
package com.galsarel.betterimpaling;

import net.fabricmc.api.ModInitializer;
import net.minecraft.class_1304;
import net.minecraft.class_1887;
import net.minecraft.class_1893;
import net.minecraft.class_2378;

public class BetterImpaling implements ModInitializer {
	// Replaces the vanilla impaling enchantment, reusing its raw id and name
	public static class_1887 BETTER_IMPALING = class_2378.method_10231(
			class_2378.field_11160,
			class_2378.field_11160.method_10206(class_1893.field_9106),
			"impaling",
			new BetterImpalingEnchantment(class_1887.class_1888.field_9088, class_1304.field_6173)
	);

	/**
	 * Left empty because the BETTER_IMPALING registration already ran during static
	 * initialization, before any instance method could be called.
	 */
	@Override
	public void onInitialize() {

	}
}
