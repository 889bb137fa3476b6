// Stands in for Minecraft's Enchantments: registers vanilla impaling.
package net.minecraft;

public class class_1893 {
	public static final class_1887 field_9106 = class_2378.method_10231(class_2378.field_11160, 30, "impaling", new class_1908(class_1887.class_1888.field_9088, class_1304.field_6173));
}
