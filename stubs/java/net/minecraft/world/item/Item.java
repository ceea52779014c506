// Stand-in for the host (Minecraft 1.20.1): a plain version of what the mod uses, not the game.
package net.minecraft.world.item;

public class Item {
    /** How many ticks the item can be used (drawn) for; 0 for items that aren't used over time. */
    public int getUseDuration(ItemStack stack) { return 0; }
}
