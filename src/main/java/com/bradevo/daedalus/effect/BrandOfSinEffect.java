/*
 * Declares a harmful mob effect with color 0x8B0000 that adds no behavior beyond what MobEffect
 * supplies.
 */
package com.bradevo.daedalus.effect;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class BrandOfSinEffect extends MobEffect {
    public BrandOfSinEffect() {
        super(MobEffectCategory.HARMFUL, 0x8B0000);
    }
}
