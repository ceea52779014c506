package com.bradevo.daedalus.mixin;

import java.util.UUID;

import net.minecraft.world.entity.monster.ZombieVillager;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

/**
 * This is the caller for ZombieVillager's private startConverting method.
 */
@Mixin(ZombieVillager.class)
public interface ZombieVillagerInvoker {
    /**
     * Invoker for the startConverting method.
     */
    @Invoker("startConverting")
    void invokeStartConverting(UUID conversionStarter, int conversionTime);
}
