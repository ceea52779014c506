// Stand-in for the host (Minecraft 1.20.1): a plain version of what the mod uses, not the game.
package net.minecraft.world.item.enchantment;

import java.util.function.Predicate;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.SwordItem;

/**
 * Only five of Minecraft's categories exist here; ARMOR_FEET, DIGGER and others are absent.
 */
public enum EnchantmentCategory {
    ARMOR(item -> item instanceof ArmorItem),
    ARMOR_HEAD(item -> item instanceof ArmorItem armor && armor.getEquipmentSlot() == EquipmentSlot.HEAD),
    ARMOR_CHEST(item -> item instanceof ArmorItem armor && armor.getEquipmentSlot() == EquipmentSlot.CHEST),
    WEAPON(item -> item instanceof SwordItem),
    BOW(item -> item instanceof BowItem);

    private final Predicate<Item> canEnchant;

    EnchantmentCategory(Predicate<Item> canEnchant) {
        this.canEnchant = canEnchant;
    }

    public boolean canEnchant(Item item) {
        return canEnchant.test(item);
    }
}
