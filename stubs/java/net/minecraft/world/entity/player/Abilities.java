// Stand-in for the host (Minecraft 1.20.1): a plain version of what the mod uses, not the game.
package net.minecraft.world.entity.player;

public class Abilities {
    public boolean f_35936_;
}
