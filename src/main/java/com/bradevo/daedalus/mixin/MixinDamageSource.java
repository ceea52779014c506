package com.bradevo.daedalus.mixin;

import com.bradevo.daedalus.config.DaedalusConfig;
import com.bradevo.daedalus.registry.EnchantmentRegistry;

import net.minecraft.tags.DamageTypeTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * This runs on every is(TagKey) call, so the config, attacker and enchantment checks repeat for
 * each tag queried.
 */
@Mixin(DamageSource.class)
public class MixinDamageSource {
    @Inject(method = "is(Lnet/minecraft/tags/TagKey;)Z", at = @At("HEAD"), cancellable = true)
    private void daedalus_spoofTags(TagKey<DamageType> tag, CallbackInfoReturnable<Boolean> cir) {
        if (!DaedalusConfig.COMMON.voidBreachEnabled.get()) {
            return; // If the feature is disabled, do nothing.
        }

        DamageSource self = (DamageSource) (Object) this;

        // Check #1: Is this damage being dealt by a player?
        Entity attacker = self.m_7639_();
        // The enchantment is read from the attacker's current m_21205_ stack at query time.
        // Swapping items changes the answer for a DamageSource that already exists.
        if (attacker instanceof Player player) {
            ItemStack mainHand = player.m_21205_();

            // Check #2: Does the weapon have the Void Breach enchantment?
            int breachLevel = EnchantmentHelper.m_44843_(EnchantmentRegistry.VOID_BREACH.get(), mainHand);

            if (breachLevel > 0) {
                // If we are currently checking if the damage is "bypasses invulnerability"...
                if (tag == DamageTypeTags.f_268738_) {
                    // ...tell the game to bypass invulnerability.
                    cir.setReturnValue(true);
                }
            }
        }
    }
}
