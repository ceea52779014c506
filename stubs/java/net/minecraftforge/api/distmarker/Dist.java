// Stand-in for the host (Forge 47): a plain version of what the mod uses, not Forge.
package net.minecraftforge.api.distmarker;

public enum Dist {
    CLIENT,
    DEDICATED_SERVER
}
