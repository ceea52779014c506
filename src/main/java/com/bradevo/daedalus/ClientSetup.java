/*
 * Registers a client-only item property for Items.f_42690_ under "daedalus:enchanted_book". It
 * returns 0 when the stack has no enchantments or its first one is not a DaedalusBaseEnchantment.
 * Otherwise it returns 1 plus a tenth of that enchantment's theme ordinal.
 */
package com.bradevo.daedalus;

import com.bradevo.daedalus.enchantment.DaedalusBaseEnchantment;

import java.util.Map;

import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

public class ClientSetup {
    @OnlyIn(Dist.CLIENT)
    public static void clientSetup(final FMLClientSetupEvent event) {
        // Registration is queued through enqueueWork rather than run directly inside the setup
        // event handler.
        event.enqueueWork(() -> {
            ItemProperties.register(
                Items.f_42690_,
                new ResourceLocation("daedalus", "enchanted_book"),
                (stack, world, entity, seed) -> {
                    Map<Enchantment, Integer> enchants = EnchantmentHelper.m_44831_(stack);
                    if (enchants.isEmpty()) return 0.0F;
                    
                    // Only the map's first entry in iteration order decides the value, and any
                    // further enchantments are ignored.
                    Enchantment first = enchants.entrySet().iterator().next().getKey();
                    // Theme ordinal 3 gives 1.3 and ordinal 0 gives 1.0, so every themed value
                    // sits at or above 1, apart from the 0 fallback.
                    if (first instanceof DaedalusBaseEnchantment daedalusEnchant) {
                        // We use a spread of 0.1 to ensure they are in different "bands"
                        return 1.0F + (daedalusEnchant.getTheme().ordinal() * 0.1F);
                    }
                    return 0.0F;
                }
            );
        });
    }
}
