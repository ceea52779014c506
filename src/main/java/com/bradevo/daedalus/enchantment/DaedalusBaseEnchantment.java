/*
 * Common base that stores a theme and a curse flag and makes each subclass answer isEnabled.
 * m_44700_ picks the name style in a fixed order: gray strikethrough when disabled, red for a
 * curse, otherwise a color from the theme's gradient. getDescription forms a translation key by
 * appending ".desc" to m_44704_(). m_5975_ returns false whenever both enchantments report m_6589_
 * true.
 */
package com.bradevo.daedalus.enchantment;

import com.bradevo.daedalus.enchantment.util.EnchantmentTheme;

import javax.annotation.Nonnull;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.network.chat.Style;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;

public abstract class DaedalusBaseEnchantment extends Enchantment {
    /**
     * Fixed at construction and read by getTheme and by the name gradient in m_44700_.
     */
    private final EnchantmentTheme theme;
    /**
     * Returned as-is by m_6589_ and selects the red name style.
     */
    private final boolean isCurse;
    
    protected DaedalusBaseEnchantment(
        Rarity rarity,
        EnchantmentCategory category,
        EquipmentSlot[] slots,
        EnchantmentTheme theme,
        boolean isCurse
    ) {
        super(rarity, category, slots);
        this.theme = theme;
        this.isCurse = isCurse;
    }
    
    public EnchantmentTheme getTheme() { return theme; }
    
    @Override
    public boolean m_6589_() { return isCurse; }

    /**
     * Checked first in m_44700_, so a disabled enchantment shows struck through even when it is
     * also a curse.
     */
    public abstract boolean isEnabled();

    @Override
    @Nonnull
    public Component m_44700_(int level) {
        // Each branch below styles and returns the same component obtained from the inherited
        // name.
        MutableComponent name = (MutableComponent)super.m_44700_(level);
        
        if (!isEnabled()) {
            return name.m_130944_(ChatFormatting.DARK_GRAY, ChatFormatting.STRIKETHROUGH);
        }
        
        if (isCurse) {
            return name.m_130940_(ChatFormatting.RED);
        }
        
        // The gradient is requested with the argument 120, and the returned int becomes the
        // style's color.
        int gradientColor = theme.createThemeGradient(120);
        Style coloredStyle = Style.f_131099_.m_178520_(gradientColor);
        
        return name.m_130948_(coloredStyle);
    }
    
    public Component getDescription() {
        return Component.m_237115_(this.m_44704_() + ".desc");
    }
    
    @Override
    public boolean m_5975_(@Nonnull Enchantment other) {
        // This test runs before the inherited rule, so that rule cannot allow a pairing of two
        // curse-flagged enchantments.
        if (this.m_6589_() && other.m_6589_()) {
            return false;
        }
        
        return super.m_5975_(other);
    }
}
