/*
 * Mixin into class_1882 that runs at the head of getAttackDamage, reads the target's own tag field
 * through a shadow, and returns zero when that tag matches one constant; otherwise the original
 * method runs.
 */
package com.galsarel.betterimpaling.mixin;

import java.util.Optional;

import net.minecraft.class_1299;
import net.minecraft.class_1882;
import net.minecraft.class_3483;
import net.minecraft.class_6862;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1882.class)
public class MixinDamageEnchantment {
	/**
	 * Shadowed from the target class; when empty, nothing below fires and the original damage
	 * stands.
	 */
	@Shadow @Final private Optional<class_6862<class_1299<?>>> field_48369;

    /**
	 * Cancels the attack damage method and returns no extra damage when this enchantment's entity type tag is
	 * {@link class_3483#field_48284}.
	 */
	@Inject(method = "getAttackDamage", at = @At("HEAD"), cancellable = true)
	void betterimpaling$getAttackDamage(int level, @Nullable class_1299<?> entityType, CallbackInfoReturnable<Float> cir) {
        this.field_48369.ifPresent((key) -> {
            if (key.equals(class_3483.field_48284)) {
                // On a cancellable callback, this skips the original method body.
                cir.setReturnValue(0F);
            }
        });
    }
}
