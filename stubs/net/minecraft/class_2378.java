// Stands in for Minecraft's Registry: entries by raw id and by name.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_2378<T> {
	public static final class_2378<class_1887> field_11160 = new class_2378<>();
	private final Map<T, Integer> rawIds = new HashMap<>();
	private final Map<String, T> byName = new HashMap<>();

	public static <V, T extends V> T method_10231(class_2378<V> registry, int rawId, String name, T entry) {
		registry.rawIds.values().remove(rawId);
		registry.rawIds.put(entry, rawId);
		registry.byName.put(name, entry);
		return entry;
	}

	public int method_10206(T entry) {
		return rawIds.getOrDefault(entry, -1);
	}

	/**
	 * This looks up by plain name, where Minecraft's registry takes an Identifier.
	 */
	public T get(String name) {
		return byName.get(name);
	}
}
