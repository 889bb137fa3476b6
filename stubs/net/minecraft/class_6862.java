// Stands in for Minecraft's TagKey, equal by id.
package net.minecraft;

public record class_6862<T>(String id) {
}
