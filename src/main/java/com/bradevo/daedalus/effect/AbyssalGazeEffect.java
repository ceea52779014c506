/*
 * Declares a harmful mob effect with color 0xA020F0 that adds no behavior beyond what MobEffect
 * supplies.
 */
package com.bradevo.daedalus.effect;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class AbyssalGazeEffect extends MobEffect {
    public AbyssalGazeEffect() {
        super(MobEffectCategory.HARMFUL, 0xA020F0);
    }
}
