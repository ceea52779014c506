// Stand-in for the host (Minecraft 1.20.1): a plain version of what the mod uses, not the game.
package net.minecraft.world.item;

public class BowItem extends Item {
    @Override
    public int getUseDuration(ItemStack stack) { return 72000; }
}
