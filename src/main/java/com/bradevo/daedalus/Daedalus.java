package com.bradevo.daedalus;

import com.bradevo.daedalus.config.DaedalusConfig;
import com.bradevo.daedalus.registry.CreativeTabRegistry;
import com.bradevo.daedalus.registry.EffectRegistry;
import com.bradevo.daedalus.registry.EnchantmentRegistry;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;

/**
 * The class the host constructs. It hands the registers to the mod bus and registers the common
 * config; the @Mod.EventBusSubscriber handlers are registered by the host itself.
 */
@Mod("daedalus")
public class Daedalus {
    public Daedalus() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();

        EnchantmentRegistry.ENCHANTMENTS.register(modEventBus);
        EffectRegistry.EFFECTS.register(modEventBus);
        CreativeTabRegistry.CREATIVE_MODE_TABS.register(modEventBus);

        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, DaedalusConfig.COMMON_SPEC);

        // ClientSetup is client-only, so it is only referenced on the client.
        if (FMLEnvironment.dist == Dist.CLIENT) {
            modEventBus.addListener(EventPriority.NORMAL, false, FMLClientSetupEvent.class, ClientSetup::clientSetup);
        }
    }
}
