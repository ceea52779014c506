/*
 * Defines a VERY_RARE, main-hand weapon enchantment with the VOID theme whose two level-dependent
 * values grow with level. Its treasure, tradeable and enabled flags are looked up in the common
 * config each time they are asked for, so config edits apply without recreating the object. Bows
 * and crossbows are accepted in addition to what the base check allows.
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

public class VoidRendEnchantment extends DaedalusBaseEnchantment {

    public VoidRendEnchantment() {
        super(Enchantment.Rarity.VERY_RARE, EnchantmentCategory.WEAPON,
                new EquipmentSlot[]{EquipmentSlot.MAINHAND},
                EnchantmentTheme.VOID,
                false);
    }

    @Override
    public int m_6586_() {
        return 3;
    }

    @Override
    public int m_6183_(int level) {
        return 20 + (level - 1) * 20;
    }

    @Override
    public int m_6175_(int level) {
        return super.m_6183_(level) + 50;
    }

    @Override
    public boolean m_6591_() {
        return DaedalusConfig.COMMON.voidRendTreasure.get();
    }

    @Override
    public boolean m_6594_() {
        return DaedalusConfig.COMMON.voidRendTradeable.get();
    }

    @Override
    public boolean isEnabled() {
        return DaedalusConfig.COMMON.voidRendEnabled.get();
    }

    @Override
    public boolean m_6081_(ItemStack stack) {
        return stack.m_41720_() instanceof BowItem || stack.m_41720_() instanceof CrossbowItem || super.m_6081_(stack);
    }
}
