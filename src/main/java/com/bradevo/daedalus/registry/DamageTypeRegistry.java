/*
 * Holds resource keys for three damage types in the daedalus namespace. The keys only name
 * entries; TickEventHandler looks VOID_DAMAGE up in the level's damage type registry to build a
 * DamageSource.
 */
package com.bradevo.daedalus.registry;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageType;

public class DamageTypeRegistry {

    // Keys identifying the mod's custom damage types.
    public static final ResourceKey<DamageType> CURSE_DAMAGE = ResourceKey.m_135785_(Registries.f_268580_,
            new ResourceLocation("daedalus", "curse_damage"));

    public static final ResourceKey<DamageType> VOID_DAMAGE = ResourceKey.m_135785_(Registries.f_268580_,
            new ResourceLocation("daedalus", "void_damage"));

    public static final ResourceKey<DamageType> HOLY_DAMAGE = ResourceKey.m_135785_(Registries.f_268580_,
            new ResourceLocation("daedalus", "holy_damage"));
}
