/*
 * Rare WEAPON enchantment for the main hand with the ABYSS theme, not a curse, and m_6586_ fixed
 * at 3. Its m_6591_, m_6594_ and isEnabled answers are read from DaedalusConfig.COMMON on each
 * call. m_6081_ also accepts bow and crossbow stacks ahead of the inherited check.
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

public class SoulHungerEnchantment extends DaedalusBaseEnchantment {
    public SoulHungerEnchantment() {
        super(
            Enchantment.Rarity.RARE,
            EnchantmentCategory.WEAPON,
            new EquipmentSlot[]{
                EquipmentSlot.MAINHAND,
            },
            EnchantmentTheme.ABYSS,
            false
        );
    }
    
    @Override
    public int m_6586_() { return 3; }
    
    /**
     * Level 1 gives 15, and level 3 gives 15 + 2 * 20 = 55.
     */
    @Override
    public int m_6183_(int level) { return 15 + (level - 1) * 20; }
    
    /**
     * Adds 40 to the inherited m_6183_ formula, not to the override above, so editing that
     * override leaves this value unchanged.
     */
    @Override
    public int m_6175_(int level) { return super.m_6183_(level) + 40; }
    
    @Override
    public boolean m_6591_() { return DaedalusConfig.COMMON.soulHungerTreasure.get(); }
    
    @Override
    public boolean m_6594_() { return DaedalusConfig.COMMON.soulHungerTradeable.get(); }
    
    @Override
    public boolean isEnabled() {
        return DaedalusConfig.COMMON.soulHungerEnabled.get();
    }
    
    @Override
    public boolean m_6081_(ItemStack stack) {
        // Bow and crossbow items, including subclasses, return true; all other stacks get the
        // inherited answer.
        if (stack.m_41720_() instanceof BowItem ||
            stack.m_41720_() instanceof CrossbowItem)
        {
            return true;
        }
        
        return super.m_6081_(stack);
    }
}
