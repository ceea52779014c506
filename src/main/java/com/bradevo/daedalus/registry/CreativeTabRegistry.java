/*
 * Registers one creative tab for the mod that shows only enchanted books. Its icon is a level-1
 * Daedalus bow book. Its contents come from calling addEnchantmentToTab for each enchantment,
 * which adds one book for every level from 1 to the given cap.
 */
package com.bradevo.daedalus.registry;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.EnchantedBookItem;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentInstance;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class CreativeTabRegistry {
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS = DeferredRegister.create(Registries.f_279569_, "daedalus");

    /**
     * The icon and display-item lambdas run later, after registries are filled, so the enchantment
     * get() calls inside them do not run at class load.
     */
    public static final RegistryObject<CreativeModeTab> DAEDALUS_TAB = CREATIVE_MODE_TABS.register("daedalus_tab",
            () -> CreativeModeTab.builder()
                    .m_257941_(Component.m_237115_("itemGroup.daedalus_tab"))
                    .m_257737_(() -> EnchantedBookItem.m_41161_(new EnchantmentInstance(EnchantmentRegistry.DAEDALUS_BOW.get(), 1)))
                    .m_257501_((parameters, output) -> {
                        // The cap sets how many books appear: 5 here yields levels 1 through 5,
                        // while VOID_BREACH with 1 yields a single book.
                        addEnchantmentToTab(output, EnchantmentRegistry.DAEDALUS_BOW.get(), 5);
                        addEnchantmentToTab(output, EnchantmentRegistry.ABYSSAL_GAZE.get(), 3);
                        addEnchantmentToTab(output, EnchantmentRegistry.CURSED_CHAINS.get(), 5);
                        addEnchantmentToTab(output, EnchantmentRegistry.BRAND_OF_SIN.get(), 4);
                        addEnchantmentToTab(output, EnchantmentRegistry.VOID_REND.get(), 3);
                        addEnchantmentToTab(output, EnchantmentRegistry.SOUL_HUNGER.get(), 3);
                        addEnchantmentToTab(output, EnchantmentRegistry.ABYSSAL_WHISPER.get(), 3);
                        addEnchantmentToTab(output, EnchantmentRegistry.VOID_BREACH.get(), 1);
                        addEnchantmentToTab(output, EnchantmentRegistry.HOLY_JUDGMENT.get(), 3);
                        addEnchantmentToTab(output, EnchantmentRegistry.ANGELIC_PROTECTION.get(), 4);
                        addEnchantmentToTab(output, EnchantmentRegistry.LIFE_SIPHON.get(), 3);
                    }).m_257652_());

    private static void addEnchantmentToTab(CreativeModeTab.Output output, Enchantment enchantment, int maxLevel) {
        // The range runs from 1 to maxLevel inclusive; a cap of 0 or less adds no books.
        for (int i = 1; i <= maxLevel; i++) {
            output.m_246342_(EnchantedBookItem.m_41161_(new EnchantmentInstance(enchantment, i)));
        }
    }
}
