/*
 * Defines an enchantment subclass that passes its rarity and slot types straight to its superclass
 * and reports zero attack damage for every level and group.
 */
package com.galsarel.betterimpaling;

import net.minecraft.class_1304;
import net.minecraft.class_1310;
import net.minecraft.class_1887;
import net.minecraft.class_1908;

public class BetterImpalingEnchantment extends class_1908 {
    public BetterImpalingEnchantment(class_1887.class_1888 rarity, class_1304... slotTypes) {
        super(rarity, slotTypes);
    }

    // No extra attack damage against any entity group
    @Override
    public float method_8196(int level, class_1310 group) {
        return 0.0F;
    }
}
