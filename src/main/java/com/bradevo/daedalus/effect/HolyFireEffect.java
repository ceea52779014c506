/*
 * Harmful mob effect whose m_6742_ hook tops up a fire value on the entity and deals holy damage
 * scaled by amplifier. Its m_6584_ returns true only on durations that are multiples of 20.
 */
package com.bradevo.daedalus.effect;

import com.bradevo.daedalus.registry.DamageTypeRegistry;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobType;

public class HolyFireEffect extends MobEffect {
    public HolyFireEffect() {
        super(MobEffectCategory.HARMFUL, 0xFFD700);
    }
    
    @Override
    public void m_6742_(LivingEntity entity, int amplifier) {
        // m_20254_(3) is called only while m_20094_() is below 20.
        if (entity.m_20094_() < 20) {
            entity.m_20254_(3);
        }
        
        // Damage is dealt only when the level's f_46443_ flag is false, using the type found under
        // the DamageTypeRegistry.HOLY_DAMAGE key.
        if (!entity.m_9236_().f_46443_) {
            Holder<DamageType> holyDamage = entity.m_9236_().m_9598_()
                .m_175515_(Registries.f_268580_)
                .m_246971_(DamageTypeRegistry.HOLY_DAMAGE);
            // Amplifier 2 gives 3.0 damage, or 4.5 against MobType.f_21641_.
            float damage = 1.0f + amplifier;
            if (entity.m_6336_() == MobType.f_21641_) {
                damage *= 1.5f;
            }
            entity.m_6469_(new DamageSource(holyDamage), damage);
        }
    }
    
    @Override
    public boolean m_6584_(int duration, int amplifier) {
        // Durations 40 and 20 give true, while 39 gives false.
        return duration % 20 == 0;
    }
}
