/*
 * Beneficial mob effect whose m_6742_ hook sets the f_35936_ flag on a player's m_150110_() once
 * the amplifier reaches 2; m_6584_ returns true for every duration.
 */
package com.bradevo.daedalus.effect;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

public class AngelicProtectionEffect extends MobEffect {
    public AngelicProtectionEffect() {
        super(MobEffectCategory.BENEFICIAL, 0xFFFFE0);
    }
    
    @Override
    public void m_6742_(LivingEntity entity, int amplifier) {
        if (entity instanceof Player player) {
            // Amplifier 1 does nothing. m_6885_ runs only when the flag flips from false, so
            // repeated calls make no further calls, and this class never clears the flag.
            if (amplifier >= 2 && !player.m_150110_().f_35936_) {
                player.m_150110_().f_35936_ = true;
                player.m_6885_();
            }
        }
    }
    
    @Override
    public boolean m_6584_(int duration, int amplifier) {
        return true;
    }
}
