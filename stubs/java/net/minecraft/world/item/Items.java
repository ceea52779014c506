// Stand-in for the host (Minecraft 1.20.1): a plain version of what the mod uses, not the game.
package net.minecraft.world.item;

import net.minecraft.world.entity.EquipmentSlot;

public class Items {
    public static final Item AIR = new Item();
    public static final Item f_42690_ = new EnchantedBookItem();
    public static final Item DIAMOND_SWORD = new SwordItem(6.0F);
    public static final Item BOW = new BowItem();
    public static final Item CROSSBOW = new CrossbowItem();
    public static final Item DIAMOND_HELMET = new ArmorItem(EquipmentSlot.HEAD, 3);
    public static final Item DIAMOND_CHESTPLATE = new ArmorItem(EquipmentSlot.CHEST, 8);
    public static final Item DIAMOND_LEGGINGS = new ArmorItem(EquipmentSlot.LEGS, 6);
}
