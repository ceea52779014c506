/*
 * Very rare ARMOR_HEAD enchantment for the HEAD slot with the ABYSS theme, not flagged as a curse.
 * Its m_6586_, m_6591_, m_6594_ and isEnabled results are read from DaedalusConfig.COMMON on each
 * call.
 */
package com.bradevo.daedalus.enchantment;

import com.bradevo.daedalus.config.DaedalusConfig;
import com.bradevo.daedalus.enchantment.util.EnchantmentTheme;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;

public class AbyssalGazeEnchantment extends DaedalusBaseEnchantment {
    public AbyssalGazeEnchantment() {
        super(
            Enchantment.Rarity.VERY_RARE,
            EnchantmentCategory.ARMOR_HEAD,
            new EquipmentSlot[]{
                EquipmentSlot.HEAD,
            },
            EnchantmentTheme.ABYSS,
            false
        );
    }
    
    @Override
    public int m_6586_() { return DaedalusConfig.COMMON.abyssalGazeMaxLevel.get(); }
    
    /**
     * Starts at 15 and grows by 20 per level, so level 1 gives 15 and level 3 gives 55.
     */
    @Override
    public int m_6183_(int level) { return 15 + (level - 1) * 20; }
    
    /**
     * Adds 50 to the inherited m_6183_ formula, not to the override above, so editing that
     * override leaves this value unchanged.
     */
    @Override
    public int m_6175_(int level) { return super.m_6183_(level) + 50; }
    
    @Override
    public boolean m_6591_() { return DaedalusConfig.COMMON.abyssalGazeTreasure.get(); }
    
    @Override
    public boolean isEnabled() {
        return DaedalusConfig.COMMON.abyssalGazeEnabled.get();
    }
    
    @Override
    public boolean m_6594_() {
        return DaedalusConfig.COMMON.abyssalGazeTradeable.get();
    }
}
