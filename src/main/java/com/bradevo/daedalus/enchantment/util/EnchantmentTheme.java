package com.bradevo.daedalus.enchantment.util;

/**
 * The colour themes of the enchantment names. Each theme runs from its first colour to its second;
 * ClientSetup reads the ordinal, so new themes go at the end.
 */
public enum EnchantmentTheme {
    ABYSS(0x1A0033, 0xA020F0),
    DAEDALUS(0xB8860B, 0xFFD700),
    DIVINE(0xFFFFE0, 0xFFD700),
    SIN(0x8B0000, 0xFF4500),
    CURSE(0x3B0A45, 0x8B008B),
    NATURE(0x228B22, 0x7CFC00),
    VOID(0x0B0B2B, 0x4B0082);

    private final int startColor;
    private final int endColor;

    EnchantmentTheme(int startColor, int endColor) {
        this.startColor = startColor;
        this.endColor = endColor;
    }

    /**
     * The RGB colour at a position along the theme's gradient: 0 gives the first colour, 255 the
     * second, and positions outside are held to that range.
     */
    public int createThemeGradient(int position) {
        float t = Math.max(0, Math.min(255, position)) / 255.0F;
        int color = 0;
        for (int shift = 16; shift >= 0; shift -= 8) {
            int from = (startColor >> shift) & 0xFF;
            int to = (endColor >> shift) & 0xFF;
            color |= Math.round(from + (to - from) * t) << shift;
        }
        return color;
    }
}
