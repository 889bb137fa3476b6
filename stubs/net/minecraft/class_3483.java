// Stands in for Minecraft's EntityTypeTags.
package net.minecraft;

public class class_3483 {
	public static final class_6862<class_1299<?>> field_48284 = new class_6862<>("sensitive_to_impaling");
}
