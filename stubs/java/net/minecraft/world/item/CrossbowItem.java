// Stand-in for the host (Minecraft 1.20.1): a plain version of what the mod uses, not the game.
package net.minecraft.world.item;

public class CrossbowItem extends Item {
    /** The 25-tick charge and 3 ticks more. */
    @Override
    public int getUseDuration(ItemStack stack) { return 28; }
}
