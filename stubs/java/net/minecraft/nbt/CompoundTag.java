// Stand-in for the host (Minecraft 1.20.1): a plain version of what the mod uses, not the game.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;

/** Holds the int entries the mod stores. */
public class CompoundTag {
    private final Map<String, Integer> ints = new HashMap<>();

    public boolean m_128441_(String key) { return ints.containsKey(key); }

    public int m_128451_(String key) { return ints.getOrDefault(key, 0); }

    public void m_128405_(String key, int value) { ints.put(key, value); }
}
