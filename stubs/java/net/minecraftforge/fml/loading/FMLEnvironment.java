// Stand-in for the host (Forge 47): a plain version of what the mod uses, not Forge.
package net.minecraftforge.fml.loading;

import net.minecraftforge.api.distmarker.Dist;

/** The stand-in runs as the client does in single player. */
public class FMLEnvironment {
    public static final Dist dist = Dist.CLIENT;
    public static final boolean production = false;
}
