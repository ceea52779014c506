// Stand-in for the host (Minecraft 1.20.1): a plain version of what the mod uses, not the game.
package net.minecraft.world.level.block;

public class Blocks {
    public static final Block STONE = new Block();
}
