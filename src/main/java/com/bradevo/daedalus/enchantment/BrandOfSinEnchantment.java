/*
 * Rare WEAPON enchantment for the main hand with the SIN theme, not a curse, with m_6586_ fixed at
 * 4. Its m_6591_, m_6594_ and isEnabled answers are read from DaedalusConfig.COMMON. m_6081_ is
 * widened so bow and crossbow stacks are accepted alongside whatever the inherited check allows.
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

public class BrandOfSinEnchantment extends DaedalusBaseEnchantment {
    public BrandOfSinEnchantment() {
        super(
            Enchantment.Rarity.RARE,
            EnchantmentCategory.WEAPON,
            new EquipmentSlot[]{
                EquipmentSlot.MAINHAND,
            },
            EnchantmentTheme.SIN,
            false
        );
    }
    
    @Override
    public int m_6586_() { return 4; }
    
    /**
     * Level 1 gives 12, and level 4 gives 12 + 3 * 18 = 66.
     */
    @Override
    public int m_6183_(int level) { return 12 + (level - 1) * 18; }
    
    /**
     * Adds 45 to the inherited m_6183_ formula, not to the override above, so editing that
     * override leaves this value unchanged.
     */
    @Override
    public int m_6175_(int level) { return super.m_6183_(level) + 45; }
    
    @Override
    public boolean m_6591_() { return DaedalusConfig.COMMON.brandOfSinTreasure.get(); }
    
    @Override
    public boolean isEnabled() {
        return DaedalusConfig.COMMON.brandOfSinEnabled.get();
    }
    
    @Override
    public boolean m_6594_() {
        return DaedalusConfig.COMMON.brandOfSinTradeable.get();
    }
    
    @Override
    public boolean m_6081_(ItemStack stack) {
        // Any stack whose item is a BowItem or CrossbowItem, subclasses included, gets true before
        // the inherited check runs; every other stack gets the inherited answer.
        if (stack.m_41720_() instanceof BowItem ||
            stack.m_41720_() instanceof CrossbowItem)
        {
            return true;
        }
        
        return super.m_6081_(stack);
    }
}
