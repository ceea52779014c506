/*
 * Very rare WEAPON enchantment for the main hand with the CURSE theme and m_6586_ fixed at 5. It
 * passes false as the curse flag, so the base class gives it a theme gradient name rather than red
 * and m_6589_ reports false. m_6081_ also accepts bow and crossbow stacks.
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

public class CursedChainsEnchantment extends DaedalusBaseEnchantment {
    public CursedChainsEnchantment() {
        super(
            Enchantment.Rarity.VERY_RARE,
            EnchantmentCategory.WEAPON,
            new EquipmentSlot[]{
                EquipmentSlot.MAINHAND,
            },
            EnchantmentTheme.CURSE,
            false
        );
    }
    
    @Override
    public int m_6586_() { return 5; }
    
    /**
     * Level 1 gives 10, and level 5 gives 10 + 4 * 15 = 70.
     */
    @Override
    public int m_6183_(int level) { return 10 + (level - 1) * 15; }
    
    /**
     * Adds 40 to the inherited m_6183_ formula rather than to the override above.
     */
    @Override
    public int m_6175_(int level) { return super.m_6183_(level) + 40; }
    
    @Override
    public boolean m_6591_() { return DaedalusConfig.COMMON.cursedChainsTreasure.get(); }
    
    @Override
    public boolean isEnabled() {
        return DaedalusConfig.COMMON.cursedChainsEnabled.get();
    }
    
    @Override
    public boolean m_6594_() {
        return DaedalusConfig.COMMON.cursedChainsTradeable.get();
    }
    
    @Override
    public boolean m_6081_(ItemStack stack) {
        // Bow and crossbow items, including subclasses, return true at once; any other stack falls
        // through to the inherited check.
        if (stack.m_41720_() instanceof BowItem ||
            stack.m_41720_() instanceof CrossbowItem)
        {
            return true;
        }
        
        return super.m_6081_(stack);
    }
}
