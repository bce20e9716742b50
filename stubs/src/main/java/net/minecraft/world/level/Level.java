// Stand-in for Minecraft's Level: a world's blocks, block entities and entities in maps,
// advanced by tick(). Neighbour updates and redstone signals are passed on; light and sound are not.
package net.minecraft.world.level;

import java.util.*;
import java.util.function.Predicate;

import net.minecraft.core.*;
import net.minecraft.sounds.*;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.lighting.LevelLightEngine;
import net.minecraft.world.phys.AABB;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.EntityJoinLevelEvent;
import net.neoforged.neoforge.event.tick.LevelTickEvent;
import org.jetbrains.annotations.Nullable;

public class Level implements LevelAccessor {
    public final boolean isClientSide;
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new LinkedHashMap<>();
    private final Map<Integer, Entity> entities = new LinkedHashMap<>();
    private final LevelLightEngine lightEngine = new LevelLightEngine();
    private long gameTime;

    protected Level(boolean isClientSide) { this.isClientSide = isClientSide; }

    public boolean isClientSide() { return isClientSide; }
    public long getGameTime() { return gameTime; }
    public RegistryAccess registryAccess() { return RegistryAccess.BUILT_IN; }
    public LevelLightEngine getLightEngine() { return lightEngine; }
    /**
     * Always true here; in Minecraft a position in an unloaded chunk is not loaded.
     */
    public boolean isLoaded(BlockPos pos) { return true; }
    public void sendBlockUpdated(BlockPos pos, BlockState old, BlockState now, int flags) {}
    public void playSound(@Nullable Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {}
    public void playLocalSound(double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch, boolean delayed) {}

    @Override public BlockState getBlockState(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState()); }
    @Override @Nullable public BlockEntity getBlockEntity(BlockPos pos) { return blockEntities.get(pos); }

    /**
     * Flag 1 updates the neighbours (flag 2, send to clients, has nothing to do here). The block entity stays while
     * the block stays (e.g. only POWERED changed); otherwise the old one is removed and the block makes a new one.
     */
    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        // No build-height check here: any y is stored, where Minecraft's setBlock returns false
        // outside the height range.
        pos = pos.immutable();
        BlockState old = getBlockState(pos);
        if (old == state) return false;
        if (state.isAir()) blocks.remove(pos); else blocks.put(pos, state);
        old.onRemove(this, pos, state, false);
        BlockEntity be = blockEntities.get(pos);
        if (be != null && state.is(old.getBlock()) && state.hasBlockEntity()) {
            be.setBlockState(state);
        } else {
            if (be != null) blockEntities.remove(pos).setRemoved();
            BlockEntity made = state.getBlock() instanceof EntityBlock eb ? eb.newBlockEntity(pos, state) : null;
            if (made != null) {
                made.setLevel(this);
                blockEntities.put(pos, made);
                made.onLoad();
            }
        }
        state.onPlace(this, pos, old, false);
        if ((flags & 1) != 0) updateNeighborsAt(pos, state.getBlock());
        return true;
    }

    public void updateNeighborsAt(BlockPos pos, Block changed) {
        for (Direction d : Direction.values()) getBlockState(pos.relative(d)).handleNeighborChanged(this, pos.relative(d), changed, pos, false);
    }

    /** The signal the block at pos sends toward dir (dir points from the asking block to pos); solid blocks pass on strong power. */
    public int getSignal(BlockPos pos, Direction dir) {
        BlockState state = getBlockState(pos);
        int signal = state.getSignal(this, pos, dir);
        if (state.isRedstoneConductor(this, pos))
            for (Direction d : Direction.values()) signal = Math.max(signal, getBlockState(pos.relative(d)).getDirectSignal(this, pos.relative(d), d));
        return signal;
    }

    public boolean hasNeighborSignal(BlockPos pos) {
        for (Direction d : Direction.values()) if (getSignal(pos.relative(d), d) > 0) return true;
        return false;
    }

    /** Posts NeoForge's EntityJoinLevelEvent; a cancelled join leaves the entity out. */
    public boolean addFreshEntity(Entity entity) {
        if (NeoForge.EVENT_BUS.post(new EntityJoinLevelEvent(entity, this)).isCanceled()) return false;
        entity.setLevel(this);
        entities.put(entity.getId(), entity);
        return true;
    }

    @Nullable public Entity getEntity(int id) {
        Entity e = entities.get(id);
        return e == null || e.isRemoved() ? null : e;
    }

    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box, Predicate<? super T> filter) {
        List<T> found = new ArrayList<>();
        for (Entity e : entities.values())
            if (type.isInstance(e) && !e.isRemoved() && e.getBoundingBox().intersects(box) && filter.test(type.cast(e))) found.add(type.cast(e));
        return found;
    }

    /** One game tick: time advances, entities and block entities tick, then LevelTickEvent.Post is posted. */
    public void tick() {
        gameTime++;
        for (Entity e : List.copyOf(entities.values())) if (!e.isRemoved()) e.tick();
        entities.values().removeIf(Entity::isRemoved);
        for (BlockEntity be : List.copyOf(blockEntities.values())) if (!be.isRemoved()) tickBlockEntity(be);
        // Only Post is posted; NeoForge also posts LevelTickEvent.Pre before a level ticks.
        NeoForge.EVENT_BUS.post(new LevelTickEvent.Post(this));
    }

    @SuppressWarnings("unchecked")
    private <T extends BlockEntity> void tickBlockEntity(T be) {
        BlockState state = be.getBlockState();
        BlockEntityTicker<T> ticker = state.getBlock() instanceof EntityBlock eb ? eb.getTicker(this, state, (BlockEntityType<T>) be.getType()) : null;
        if (ticker != null) ticker.tick(this, be.getBlockPos(), state, be);
    }
}
