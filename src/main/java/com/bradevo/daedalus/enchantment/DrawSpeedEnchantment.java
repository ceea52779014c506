/*
 * Rare BOW-category enchantment usable in either hand with the DAEDALUS theme, not a curse, and
 * m_6586_ fixed at 5. m_6591_, m_6594_ and m_6592_ return constant answers instead of reading
 * config. m_6081_ also accepts any BowItem or CrossbowItem stack.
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

public class DrawSpeedEnchantment extends DaedalusBaseEnchantment {
    public DrawSpeedEnchantment() {
        super(
            Enchantment.Rarity.RARE,
            EnchantmentCategory.BOW,
            new EquipmentSlot[]{
                EquipmentSlot.MAINHAND,
                EquipmentSlot.OFFHAND
            },
            EnchantmentTheme.DAEDALUS,
            false
        );
    }
    
    /**
     * Level 1 gives 12, and level 5 gives 12 + 4 * 20 = 92.
     */
    @Override
    public int m_6183_(int level) { return 12 + (level - 1) * 20; }
    
    /**
     * Adds 50 to the inherited m_6183_ formula, not to the override above.
     */
    @Override
    public int m_6175_(int level) { return super.m_6183_(level) + 50; }
    
    @Override
    public int m_6586_() { return 5; }
    
    /**
     * These three answers are constants, so no config setting changes them.
     */
    @Override
    public boolean m_6591_() { return false; }
    
    @Override
    public boolean m_6594_() { return true; }

    @Override
    public boolean m_6592_() { return true; }
    
    @Override
    public boolean isEnabled() { return DaedalusConfig.COMMON.abyssalGazeEnabled.get(); }
    
    @Override
    public boolean m_6081_(ItemStack stack) {
        // Covers crossbows, which the BOW category alone may not include, and returns before the
        // inherited check.
        if (stack.m_41720_() instanceof BowItem ||
            stack.m_41720_() instanceof CrossbowItem)
        {
            return true;
        }
        
        return super.m_6081_(stack);
    }
}
