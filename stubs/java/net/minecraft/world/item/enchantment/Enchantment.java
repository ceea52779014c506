// Stand-in for the host (Minecraft 1.20.1): a plain version of what the mod uses, not the game.
package net.minecraft.world.item.enchantment;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

public abstract class Enchantment {
    public final EnchantmentCategory category;

    /** Rarity and slots only weigh in the enchanting table and on equipment the stand-in doesn't have. */
    protected Enchantment(Rarity rarity, EnchantmentCategory category, EquipmentSlot[] slots) {
        this.category = category;
    }

    public int m_6586_() { return 1; }

    public int m_6183_(int level) { return 1 + level * 10; }

    public int m_6175_(int level) { return this.m_6183_(level) + 5; }

    public boolean m_6591_() { return false; }

    public boolean m_6589_() { return false; }

    public boolean m_6594_() { return true; }

    public boolean m_6592_() { return true; }

    protected boolean m_5975_(Enchantment other) { return this != other; }

    public boolean m_6081_(ItemStack stack) {
        return category.canEnchant(stack.m_41720_());
    }

    public String m_44704_() {
        ResourceLocation id = ForgeRegistries.ENCHANTMENTS.getKey(this);
        // An unregistered enchantment gets the suffix unregistered in this stub, where Minecraft's
        // Util.makeDescriptionId uses unregistered_sadface.
        return "enchantment." + (id == null ? "unregistered" : id.getNamespace() + "." + id.getPath());
    }

    public Component m_44700_(int level) {
        MutableComponent name = Component.m_237115_(m_44704_()).m_130940_(m_6589_() ? ChatFormatting.RED : ChatFormatting.GRAY);
        if (level != 1 || m_6586_() != 1) {
            name.append(" ").append(Component.m_237115_("enchantment.level." + level));
        }
        return name;
    }

    public enum Rarity {
        COMMON,
        UNCOMMON,
        RARE,
        VERY_RARE
    }
}
