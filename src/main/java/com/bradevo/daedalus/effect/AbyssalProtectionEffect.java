/*
 * Declares a beneficial mob effect with color 0x00008B that adds no behavior beyond what MobEffect
 * supplies.
 */
package com.bradevo.daedalus.effect;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class AbyssalProtectionEffect extends MobEffect {
    public AbyssalProtectionEffect() {
        super(MobEffectCategory.BENEFICIAL, 0x00008B);
    }
}
