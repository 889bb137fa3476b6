/*
 * Exposes the extra predicate stored on an EntityFlagsPredicate through a cast to this interface.
 */
package com.galsarel.betterimpaling;

import net.minecraft.advancements.criterion.EntityFlagsPredicate;

public interface ExtendedEntityFlagsPredicate {
	EntityFlagsPredicate with(BetterImpalingPredicate predicate);
	BetterImpalingPredicate betterImpalingPredicate();
}
