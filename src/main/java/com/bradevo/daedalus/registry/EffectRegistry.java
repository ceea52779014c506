/*
 * Registers five mob effects under the daedalus namespace through one deferred register, each
 * built by its effect class's constructor on registration.
 */
package com.bradevo.daedalus.registry;

import com.bradevo.daedalus.effect.AbyssalGazeEffect;
import com.bradevo.daedalus.effect.AbyssalProtectionEffect;
import com.bradevo.daedalus.effect.AngelicProtectionEffect;
import com.bradevo.daedalus.effect.BrandOfSinEffect;
import com.bradevo.daedalus.effect.HolyFireEffect;

import net.minecraft.world.effect.MobEffect;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class EffectRegistry {
    public static final DeferredRegister<MobEffect> EFFECTS =
            DeferredRegister.create(ForgeRegistries.MOB_EFFECTS, "daedalus");

    /**
     * TickEventHandler applies this effect to entities that the gaze ray hits.
     */
    public static final RegistryObject<MobEffect> ABYSSAL_GAZE = EFFECTS.register("abyssal_gaze", AbyssalGazeEffect::new);
    public static final RegistryObject<MobEffect> BRAND_OF_SIN = EFFECTS.register("brand_of_sin", BrandOfSinEffect::new);
    /**
     * Given to the wearer of Abyssal Whisper while their health is below its threshold.
     */
    public static final RegistryObject<MobEffect> ABYSSAL_PROTECTION = EFFECTS.register("abyssal_protection", AbyssalProtectionEffect::new);
    public static final RegistryObject<MobEffect> HOLY_FIRE = EFFECTS.register("holy_fire", HolyFireEffect::new);
    /**
     * TickEventHandler keeps this effect on the player, and MixinLivingEntity reads it to scale
     * healing.
     */
    public static final RegistryObject<MobEffect> ANGELIC_PROTECTION = EFFECTS.register("angelic_protection", AngelicProtectionEffect::new);
}
