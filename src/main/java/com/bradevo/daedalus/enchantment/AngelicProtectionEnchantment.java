/*
 * Very rare ARMOR-category enchantment limited to the CHEST and LEGS slots with the DIVINE theme,
 * not a curse. m_6586_ is fixed at 4, and m_6591_, m_6594_ and isEnabled read
 * DaedalusConfig.COMMON.
 */
package com.bradevo.daedalus.enchantment;

import com.bradevo.daedalus.config.DaedalusConfig;
import com.bradevo.daedalus.enchantment.util.EnchantmentTheme;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;

public class AngelicProtectionEnchantment extends DaedalusBaseEnchantment {
    public AngelicProtectionEnchantment() {
        super(
            Enchantment.Rarity.VERY_RARE,
            EnchantmentCategory.ARMOR, 
            new EquipmentSlot[] {EquipmentSlot.CHEST, EquipmentSlot.LEGS}, 
            EnchantmentTheme.DIVINE,
            false
        );
    }

    @Override
    public int m_6586_() { return 4; }
    
    /**
     * Level 1 gives 20, and level 4 gives 20 + 3 * 15 = 65.
     */
    @Override
    public int m_6183_(int level) { return 20 + (level - 1) * 15; }
    
    /**
     * Builds on the inherited m_6183_ plus 40, not on the override above.
     */
    @Override
    public int m_6175_(int level) { return super.m_6183_(level) + 40; }

    @Override
    public boolean m_6591_() { return DaedalusConfig.COMMON.angelicProtectionTreasure.get(); }

    @Override
    public boolean m_6594_() { return DaedalusConfig.COMMON.angelicProtectionTradeable.get(); }

    @Override
    public boolean isEnabled() { return DaedalusConfig.COMMON.angelicProtectionEnabled.get(); }
}
