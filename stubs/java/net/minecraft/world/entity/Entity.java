// Stand-in for the host (Minecraft 1.20.1): a plain version of what the mod uses, not the game.
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public abstract class Entity {
    public int f_19797_;
    public int f_19802_;
    private final EntityType<?> type;
    private final Level level;
    private final UUID uuid = UUID.randomUUID();
    private double x, y, z;
    private float xRot, yRot;
    private boolean invulnerable;
    private int remainingFireTicks;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
    }

    public Level m_9236_() { return level; }

    public UUID m_20148_() { return uuid; }

    public void setPos(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /** Turns the entity: yRot is the yaw, xRot the pitch, in degrees. */
    public void setRot(float yRot, float xRot) {
        this.yRot = yRot;
        this.xRot = xRot;
    }

    public final Vec3 m_20252_(float partialTicks) {
        // partialTicks is ignored, while Minecraft interpolates between the previous and current
        // rotation by it.
        double pitch = Math.toRadians(xRot), yaw = Math.toRadians(-yRot);
        return new Vec3(Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
    }

    public final Vec3 m_146892_() {
        // Eyes sit at 0.85 of the type's height for every type, which is 1.53 for a player, where
        // Minecraft uses 1.62 for a standing player.
        return new Vec3(x, y + type.getHeight() * 0.85F, z);
    }

    public final AABB m_20191_() {
        double half = type.getWidth() / 2.0;
        return new AABB(x - half, y, z - half, x + half, y + type.getHeight(), z + half);
    }

    public boolean m_5833_() { return false; }

    public boolean m_6087_() { return false; }

    public void m_20331_(boolean invulnerable) {
        this.invulnerable = invulnerable;
    }

    public boolean isInvulnerableTo(DamageSource source) {
        // Minecraft also treats a removed entity as invulnerable and lets creative players' damage
        // through, and neither case is checked here.
        return invulnerable && !source.m_269533_(DamageTypeTags.f_268738_);
    }

    /** A plain entity takes no damage. */
    public boolean m_6469_(DamageSource source, float amount) {
        return false;
    }

    public int m_20094_() { return remainingFireTicks; }

    public void m_20254_(int seconds) {
        if (remainingFireTicks < seconds * 20) {
            remainingFireTicks = seconds * 20;
        }
    }

    public void tick() {
        f_19797_++;
        if (remainingFireTicks > 0) {
            // Burning only counts down here, while Minecraft also hurts a burning entity every
            // second.
            remainingFireTicks--;
        }
    }
}
