// Stand-in for the host (Minecraft 1.20.1): a plain version of what the mod uses, not the game.
package net.minecraft.network.chat;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;

public class Style {
    public static final Style f_131099_ = new Style(null, null);

    @Nullable
    private final TextColor color;
    @Nullable
    private final Boolean strikethrough;

    private Style(@Nullable TextColor color, @Nullable Boolean strikethrough) {
        this.color = color;
        this.strikethrough = strikethrough;
    }

    @Nullable
    public TextColor getColor() { return color; }

    public boolean isStrikethrough() { return strikethrough == Boolean.TRUE; }

    public Style m_178520_(int rgb) {
        return new Style(TextColor.fromRgb(rgb), strikethrough);
    }

    public Style applyFormat(ChatFormatting format) {
        // A colour format becomes a plain RGB colour here, while Minecraft's legacy TextColor also
        // keeps the format's name.
        return format.isColor() ? new Style(TextColor.fromRgb(format.getColor()), strikethrough)
                : format == ChatFormatting.STRIKETHROUGH ? new Style(color, true) : this;
    }

    /** This style's set values over the other's. */
    public Style applyTo(Style other) {
        return new Style(color != null ? color : other.color, strikethrough != null ? strikethrough : other.strikethrough);
    }
}
