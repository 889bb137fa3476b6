// Stands in for Minecraft's EntityGroup.
package net.minecraft;

public class class_1310 {
	public static final class_1310 AQUATIC = new class_1310();
}
