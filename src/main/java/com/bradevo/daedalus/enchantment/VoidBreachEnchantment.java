/*
 * Defines a VERY_RARE, main-hand weapon enchantment with the VOID theme. The constructor fixes its
 * rarity, category, slot and theme once. The treasure, tradeable and enabled flags are read from
 * the common config on every call, so a config change shows up without recreating the object.
 */
package com.bradevo.daedalus.enchantment;

import com.bradevo.daedalus.config.DaedalusConfig;
import com.bradevo.daedalus.enchantment.util.EnchantmentTheme;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.CrossbowItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;

public class VoidBreachEnchantment extends DaedalusBaseEnchantment {

    public VoidBreachEnchantment() {
        super(Enchantment.Rarity.VERY_RARE, EnchantmentCategory.WEAPON,
                new EquipmentSlot[]{EquipmentSlot.MAINHAND},
                EnchantmentTheme.VOID,
                false);
    }

    @Override
    public int m_6586_() {
        return 1;
    }

    @Override
    public int m_6183_(int level) {
        return 25;
    }

    @Override
    public int m_6175_(int level) {
        return 50;
    }

    @Override
    public boolean m_6591_() {
        return DaedalusConfig.COMMON.voidBreachTreasure.get();
    }

    @Override
    public boolean m_6594_() {
        return DaedalusConfig.COMMON.voidBreachTradeable.get();
    }

    @Override
    public boolean isEnabled() {
        return DaedalusConfig.COMMON.voidBreachEnabled.get();
    }

    /**
     * A stack whose m_41720_ value is a BowItem or CrossbowItem is accepted before the base check
     * runs, so ranged weapons qualify whatever the base check would return.
     */
    @Override
    public boolean m_6081_(ItemStack stack) {
        return stack.m_41720_() instanceof BowItem || stack.m_41720_() instanceof CrossbowItem || super.m_6081_(stack);
    }
}
