/*
 * Mixin generates a setter for Entity's invulnerableTime field, which lets MixinLivingEntity zero
 * the victim's hurt cooldown.
 */
package com.bradevo.daedalus.mixin;

import net.minecraft.world.entity.Entity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(Entity.class)
public interface EntityAccessor {
    /**
     * Setter for the invulnerableTime field.
     */
    @Accessor("invulnerableTime")
    void setInvulnerableTime(int value);
}
