/*
 * Hooks two LivingEntity methods. At the start of hurt, if the attacker is a player whose
 * main-hand item carries Void Breach, the victim's hurt cooldown and invulnerable flag are cleared
 * before vanilla handles the damage. The heal amount is scaled up while the entity has Angelic
 * Protection, with a larger bonus for each amplifier step.
 */
package com.bradevo.daedalus.mixin;

import com.bradevo.daedalus.config.DaedalusConfig;
import com.bradevo.daedalus.registry.EffectRegistry;
import com.bradevo.daedalus.registry.EnchantmentRegistry;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyVariable;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(LivingEntity.class)
public abstract class MixinLivingEntity extends Entity {

    /**
     * This constructor exists only to satisfy the Entity superclass constructor; the mixin's
     * methods are merged into LivingEntity.
     */
    public MixinLivingEntity(EntityType<?> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
    }

    @Inject(method = "hurt", at = @At("HEAD"))
    private void daedalus_forceHurt(DamageSource source, float amount, CallbackInfoReturnable<Boolean> cir) {
        if (DaedalusConfig.COMMON.voidBreachEnabled.get()) {
            Entity attacker = source.m_7639_();
            if (attacker instanceof Player player) {
                ItemStack mainHand = player.m_21205_();
                int breachLevel = EnchantmentHelper.m_44843_(EnchantmentRegistry.VOID_BREACH.get(), mainHand);
                if (breachLevel > 0) {
                    // Strip the hurt cooldown and the invulnerable flag before damage is processed
                    ((EntityAccessor) this).setInvulnerableTime(0);
                    this.m_20331_(false);
                }
            }
        }
    }

    /**
     * The bonus is (amplifier + 1) times the configured per-level value: amplifier 1 with 0.25
     * gives 0.5, so healing 4 becomes 6. Without the effect the amount passes through unchanged.
     */
    @ModifyVariable(method = "heal", at = @At("HEAD"), argsOnly = true)
    private float daedalus_boostHeal(float amount) {
        LivingEntity self = (LivingEntity) (Object) this;
        if (self.m_21023_(EffectRegistry.ANGELIC_PROTECTION.get())) {
            int amp = self.m_21124_(EffectRegistry.ANGELIC_PROTECTION.get()).m_19564_();
            double bonus = (amp + 1) * DaedalusConfig.COMMON.angelicProtectionHealBonus.get();
            return amount * (float) (1.0 + bonus);
        }
        return amount;
    }
}
