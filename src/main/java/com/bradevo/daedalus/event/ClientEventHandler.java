/*
 * On the client only, adds a red tooltip line to stacks carrying SOUL_HUNGER that shows the stored
 * soul count and the configured maximum.
 */
package com.bradevo.daedalus.event;

import com.bradevo.daedalus.config.DaedalusConfig;
import com.bradevo.daedalus.registry.EnchantmentRegistry;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "daedalus", value = Dist.CLIENT)
public class ClientEventHandler {

    @SubscribeEvent
    public static void onItemTooltip(ItemTooltipEvent event) {
        ItemStack stack = event.getItemStack();
        if (stack.m_41619_()) {
            return;
        }

        int soulLevel = EnchantmentHelper.m_44843_(EnchantmentRegistry.SOUL_HUNGER.get(), stack);

        // Short-circuit order matters here: m_41783_ is only reached once the level is above zero
        // and m_41782_ is true. A stack without a SoulHungerSouls entry therefore gets no line.
        if (soulLevel > 0 && stack.m_41782_() && stack.m_41783_().m_128441_("SoulHungerSouls")) {
            int souls = stack.m_41783_().m_128451_("SoulHungerSouls");
            // The translation key takes two arguments in order: the stored souls first, then the
            // soulHungerMaxSouls config value.
            event.getToolTip().add(Component.m_237110_("tooltip.daedalus.souls", souls, DaedalusConfig.COMMON.soulHungerMaxSouls.get())
                    .m_130940_(ChatFormatting.RED));
        }
    }
}
