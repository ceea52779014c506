// Stand-in for the host (Minecraft 1.20.1): a plain version of what the mod uses, not the game.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.RegistryDataLoader;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

/** A level that holds its entities and blocks (each a full solid cube); the server side unless made as a ClientLevel. */
public class Level {
    public final boolean f_46443_;
    private final List<Entity> entities = new ArrayList<>();
    private final List<AABB> blocks = new ArrayList<>();

    public Level(boolean isClientSide) {
        this.f_46443_ = isClientSide;
    }

    public RegistryAccess m_9598_() { return RegistryDataLoader.ACCESS; }

    public boolean addFreshEntity(Entity entity) {
        return entities.add(entity);
    }

    public List<Entity> getEntities(Entity except, AABB box, Predicate<? super Entity> filter) {
        return entities.stream().filter(e -> e != except && e.m_20191_().intersects(box) && filter.test(e)).toList();
    }

    public boolean setBlockAndUpdate(BlockPos pos, BlockState state) {
        return blocks.add(new AABB(pos.getX(), pos.getY(), pos.getZ(), pos.getX() + 1, pos.getY() + 1, pos.getZ() + 1));
    }

    /** Where the segment first enters a block, or its end when no block is in the way. */
    public BlockHitResult m_45547_(ClipContext context) {
        Vec3 stop = context.to;
        for (AABB block : blocks) {
            Optional<Vec3> hit = block.clip(context.from, context.to);
            if (hit.isPresent() && context.from.distanceToSqr(hit.get()) < context.from.distanceToSqr(stop)) {
                stop = hit.get();
            }
        }
        return new BlockHitResult(stop);
    }
}
