// Stands in for the game: the example. Args: <level> <flags JSON> [the entity's flags...]
package net.minecraft;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.*;

import net.minecraft.advancements.criterion.EntityFlagsPredicate;
import net.minecraft.world.entity.Entity;

/**
 * Compares the registered impaling with vanilla's, then round-trips the flags predicate JSON,
 * matches it against the argument flags, and tests equality without the rain, underwater and lava
 * keys.
 */
public class Game {
	public static void main(String[] args) {
		int level = Integer.parseInt(args[0]);
		class_1887 impaling = class_2378.field_11160.get("impaling");
		System.out.println("impaling: " + impaling.getClass().getName() + " at raw id " + class_2378.field_11160.method_10206(impaling));
		System.out.println("aquatic bonus: " + impaling.method_8196(level, class_1310.AQUATIC)
				+ ", vanilla " + new class_1908(class_1887.class_1888.field_9088).method_8196(level, class_1310.AQUATIC));
		System.out.println("damage: impaling tag " + new class_1882(Optional.of(class_3483.field_48284)).getAttackDamage(level, null)
				+ ", other tag " + new class_1882(Optional.of(new class_6862<>("undead"))).getAttackDamage(level, null));
		EntityFlagsPredicate predicate = EntityFlagsPredicate.CODEC.decode(JsonParser.parseString(args[1]));
		System.out.println("codec: " + EntityFlagsPredicate.CODEC.encode(predicate));
		System.out.println("matches: " + predicate.matches(new Entity(Set.of(Arrays.copyOfRange(args, 2, args.length)))));
		JsonObject vanillaJson = JsonParser.parseString(args[1]).getAsJsonObject();
		List.of("is_in_rain", "is_underwater", "is_in_lava").forEach(vanillaJson::remove);
		System.out.println("equals without extra flags: " + predicate.equals(EntityFlagsPredicate.CODEC.decode(vanillaJson)));
	}
}
