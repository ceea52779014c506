// Stand-in for the host (Minecraft 1.20.1): a plain version of what the mod uses, not the game.
package net.minecraft.world.item.enchantment;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public class EnchantmentHelper {
    /** The level on the item itself; an enchanted book only stores its enchantments, so it has none. */
    public static int m_44843_(Enchantment enchantment, ItemStack stack) {
        return stack.m_41720_() == Items.f_42690_ ? 0 : stack.getAllEnchantments().getOrDefault(enchantment, 0);
    }

    /** The enchantments in the order they were added; a book's stored ones for a book. */
    public static Map<Enchantment, Integer> m_44831_(ItemStack stack) {
        return new LinkedHashMap<>(stack.getAllEnchantments());
    }
}
