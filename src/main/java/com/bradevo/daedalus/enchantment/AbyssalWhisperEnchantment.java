/*
 * Rare ARMOR_CHEST enchantment for the CHEST slot with the DAEDALUS theme, not a curse. m_6586_ is
 * fixed at 3, while its m_6591_, m_6594_ and isEnabled answers are read from
 * DaedalusConfig.COMMON.
 */
package com.bradevo.daedalus.enchantment;

import com.bradevo.daedalus.config.DaedalusConfig;
import com.bradevo.daedalus.enchantment.util.EnchantmentTheme;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;

public class AbyssalWhisperEnchantment extends DaedalusBaseEnchantment {
    public AbyssalWhisperEnchantment() {
        super(
            Enchantment.Rarity.RARE,
            EnchantmentCategory.ARMOR_CHEST,
            new EquipmentSlot[]{
                EquipmentSlot.CHEST,
            },
            EnchantmentTheme.DAEDALUS,
            false
        );
    }
    
    @Override
    public int m_6586_() { return 3; }
    
    /**
     * Adds 15 per level above 1, so level 1 gives 15 and level 3 gives 45.
     */
    @Override
    public int m_6183_(int level) { return 15 + (level - 1) * 15; }
    
    /**
     * Adds 40 to the inherited m_6183_ formula rather than to the override above, so the two do
     * not move together.
     */
    @Override
    public int m_6175_(int level) { return super.m_6183_(level) + 40; }
    
    @Override
    public boolean m_6591_() {
        return DaedalusConfig.COMMON.abyssalWhisperTreasure.get();
    }
    
    @Override
    public boolean isEnabled() { return DaedalusConfig.COMMON.abyssalWhisperEnabled.get(); }
    
    @Override
    public boolean m_6594_() {
        return DaedalusConfig.COMMON.abyssalWhisperTradeable.get();
    }
}
