/*
 * In a static field, builds a BetterImpalingEnchantment and passes it to a registry call keyed
 * "impaling". The call uses an id read from that same registry.
 */
package com.galsarel.betterimpaling;

import net.fabricmc.api.ModInitializer;
import net.minecraft.class_1304;
import net.minecraft.class_1887;
import net.minecraft.class_1893;
import net.minecraft.class_2378;

public class Main implements ModInitializer {

    // Replaces the vanilla impaling enchantment under its existing raw id
    public static class_1887 BETTER_IMPALING = class_2378.method_10231(class_2378.field_11160, class_2378.field_11160.method_10206(class_1893.field_9106), "impaling", new BetterImpalingEnchantment(class_1887.class_1888.field_9088, class_1304.field_6173));

    /**
     * The static field runs when the class is initialized, before this hook can be called, so this
     * body is left empty.
     */
    @Override
    public void onInitialize() {
    }


}
