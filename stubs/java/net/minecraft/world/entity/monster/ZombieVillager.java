// Stand-in for the host (Minecraft 1.20.1): a plain version of what the mod uses, not the game.
package net.minecraft.world.entity.monster;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class ZombieVillager extends Zombie {
    private int villagerConversionTime;
    @Nullable
    private UUID conversionStarter;

    public ZombieVillager(Level level) {
        super(EntityType.ZOMBIE_VILLAGER, level);
    }

    public boolean m_34408_() { return villagerConversionTime > 0; }

    private void m_34383_(@Nullable UUID conversionStarter, int villagerConversionTime) {
        this.conversionStarter = conversionStarter;
        this.villagerConversionTime = villagerConversionTime;
    }
}
