// Stand-in for the host (Minecraft 1.20.1): a plain version of what the mod uses, not the game.
package net.minecraft.world.phys;

import java.util.Optional;

public class AABB {
    public final double minX, minY, minZ, maxX, maxY, maxZ;

    public AABB(double x1, double y1, double z1, double x2, double y2, double z2) {
        minX = Math.min(x1, x2);
        minY = Math.min(y1, y2);
        minZ = Math.min(z1, z2);
        maxX = Math.max(x1, x2);
        maxY = Math.max(y1, y2);
        maxZ = Math.max(z1, z2);
    }

    public AABB m_82400_(double amount) {
        return new AABB(minX - amount, minY - amount, minZ - amount, maxX + amount, maxY + amount, maxZ + amount);
    }

    public AABB m_82369_(Vec3 v) {
        return new AABB(minX + Math.min(v.x, 0), minY + Math.min(v.y, 0), minZ + Math.min(v.z, 0),
                maxX + Math.max(v.x, 0), maxY + Math.max(v.y, 0), maxZ + Math.max(v.z, 0));
    }

    public boolean intersects(AABB o) {
        return minX < o.maxX && maxX > o.minX && minY < o.maxY && maxY > o.minY && minZ < o.maxZ && maxZ > o.minZ;
    }

    /** Where the segment from-to first enters this box, if it does. */
    public Optional<Vec3> clip(Vec3 from, Vec3 to) {
        // Starting t at 0 makes a segment that begins inside the box hit at its own start point,
        // whereas Minecraft's clip gives empty then.
        double[] t = {0.0, 1.0};
        if (slab(from.x, to.x - from.x, minX, maxX, t) && slab(from.y, to.y - from.y, minY, maxY, t)
                && slab(from.z, to.z - from.z, minZ, maxZ, t)) {
            return Optional.of(new Vec3(from.x + (to.x - from.x) * t[0], from.y + (to.y - from.y) * t[0], from.z + (to.z - from.z) * t[0]));
        }
        return Optional.empty();
    }

    private static boolean slab(double start, double delta, double min, double max, double[] t) {
        if (delta == 0.0) return start >= min && start <= max;
        double t1 = (min - start) / delta, t2 = (max - start) / delta;
        t[0] = Math.max(t[0], Math.min(t1, t2));
        t[1] = Math.min(t[1], Math.max(t1, t2));
        return t[0] <= t[1];
    }
}
