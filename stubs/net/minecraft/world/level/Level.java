// Stand-in for Minecraft's Level (1.20.1, SRG names; LevelAccessor, LevelReader, LevelWriter and EntityGetter
// folded in): blocks in 16x16x16 sections from y -64 to 319, block entities, entities, loaded chunks, and the
// explosions, sounds and level events that happened, kept where a run can read them.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.AABB;

public class Level implements BlockGetter {
    public static final ResourceKey<Level> OVERWORLD =
            ResourceKey.create(ResourceKey.createRegistryKey(new ResourceLocation("dimension")), new ResourceLocation("overworld"));
    public static final int MIN_Y = -64, MAX_Y = 319;

    public enum ExplosionInteraction {
        NONE, BLOCK, MOB, TNT
    }

    public record SoundPlayed(long tick, SoundEvent sound, SoundSource source, double x, double y, double z, float volume, float pitch) {
    }

    public record LevelEvent(int type, BlockPos pos, int data) {
    }

    public final RandomSource f_46441_;
    public final boolean f_46443_;
    public final List<Explosion> explosions = new ArrayList<>();
    public final List<SoundPlayed> sounds = new ArrayList<>();
    public final List<LevelEvent> levelEvents = new ArrayList<>();

    protected final List<Entity> entities = new ArrayList<>();
    private final Map<Long, BlockState[]> sections = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
    private final Set<Long> loadedChunks = new HashSet<>();
    private final DamageSources damageSources = new DamageSources();
    private long gameTime;
    private long lastKey = Long.MIN_VALUE;
    private BlockState[] lastSection;

    protected Level(boolean clientSide, long seed) {
        this.f_46443_ = clientSide;
        this.f_46441_ = RandomSource.create(seed);
    }

    // ── Blocks ───────────────────────────────────────────────────────────────

    private static long sectionKey(int x, int y, int z) {
        return ((long) (x >> 4) & 0x3FFFFF) << 42 | ((long) (z >> 4) & 0x3FFFFF) << 20 | (long) (y >> 4) & 0xFFFFF;
    }

    private BlockState[] section(int x, int y, int z, boolean create) {
        long key = sectionKey(x, y, z);
        if (key == lastKey && lastSection != null) return lastSection;
        BlockState[] section = sections.get(key);
        if (section == null && create) sections.put(key, section = new BlockState[4096]);
        if (section != null) {
            lastKey = key;
            lastSection = section;
        }
        return section;
    }

    @Override
    public BlockState m_8055_(BlockPos pos) {
        int x = pos.m_123341_(), y = pos.m_123342_(), z = pos.m_123343_();
        if (y < MIN_Y || y > MAX_Y) return Blocks.f_50016_.m_49966_();
        BlockState[] section = section(x, y, z, false);
        BlockState state = section == null ? null : section[(y & 15) << 8 | (z & 15) << 4 | x & 15];
        return state == null ? Blocks.f_50016_.m_49966_() : state;
    }

    /** Sets the block; a block that is an {@link EntityBlock} gets a new block entity, any other loses its own. */
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        // The flags are ignored and no neighbour updates or onPlace and onRemove calls happen; the
        // game runs them as the flags say.
        int x = pos.m_123341_(), y = pos.m_123342_(), z = pos.m_123343_();
        if (y < MIN_Y || y > MAX_Y) return false;
        BlockState old = m_8055_(pos);
        if (old == state) return false;
        section(x, y, z, true)[(y & 15) << 8 | (z & 15) << 4 | x & 15] = state;
        BlockPos key = new BlockPos(x, y, z);
        if (old.m_60734_() != state.m_60734_()) {
            blockEntities.remove(key);
            if (state.m_60734_() instanceof EntityBlock entityBlock)
                blockEntities.put(key, entityBlock.newBlockEntity(key, state));
        }
        return true;
    }

    @Override
    public BlockEntity m_7702_(BlockPos pos) {
        return blockEntities.get(new BlockPos(pos.m_123341_(), pos.m_123342_(), pos.m_123343_()));
    }

    /** The y above the highest block that blocks motion or holds a fluid. */
    public int m_6924_(Heightmap.Types type, int x, int z) {
        // The heightmap type is ignored; in the game each type has its own rule, such as leaves
        // not counting for MOTION_BLOCKING_NO_LEAVES.
        for (int y = MAX_Y; y >= MIN_Y; y--) {
            if (section(x, y, z, false) == null) {
                y &= ~15;
                continue;
            }
            BlockState state = m_8055_(new BlockPos(x, y, z));
            if (state.blocksMotion() || !state.m_60819_().m_76178_()) return y + 1;
        }
        return MIN_Y;
    }

    public int m_141937_() {
        return MIN_Y;
    }

    public void loadChunk(int chunkX, int chunkZ) {
        loadedChunks.add(ChunkPos.m_45589_(chunkX, chunkZ));
    }

    public boolean m_46749_(BlockPos pos) {
        return pos.m_123342_() >= MIN_Y && pos.m_123342_() <= MAX_Y
                && loadedChunks.contains(ChunkPos.m_45589_(pos.m_123341_() >> 4, pos.m_123343_() >> 4));
    }

    // ── Entities ─────────────────────────────────────────────────────────────

    public boolean m_7967_(Entity entity) {
        // Always accepts; the game refuses an entity whose UUID is already in use, and Forge's
        // EntityJoinLevelEvent can cancel it.
        entities.add(entity);
        return true;
    }

    public List<Entity> getEntities() {
        return List.copyOf(entities);
    }

    public <T extends Entity> List<T> m_45976_(Class<T> type, AABB area) {
        List<T> found = new ArrayList<>();
        for (Entity entity : entities)
            if (type.isInstance(entity) && !entity.m_213877_() && entity.getBoundingBox().intersects(area))
                found.add(type.cast(entity));
        return found;
    }

    public List<? extends Player> m_6907_() {
        return m_45976_(Player.class, new AABB(-3.0E7, MIN_Y - 64, -3.0E7, 3.0E7, MAX_Y + 64, 3.0E7));
    }

    /** One tick: every entity ticks; removed ones leave the level. */
    public void tick() {
        gameTime++;
        for (Entity entity : List.copyOf(entities))
            if (!entity.m_213877_()) entity.tick();
        entities.removeIf(Entity::m_213877_);
    }

    public long getGameTime() {
        return gameTime;
    }

    // ── Effects ──────────────────────────────────────────────────────────────

    public Explosion m_254849_(Entity source, double x, double y, double z, float radius, ExplosionInteraction interaction) {
        // MOB acts as BLOCK here; the game keeps blocks for MOB when the mobGriefing rule is off.
        Explosion explosion = new Explosion(this, source, null, x, y, z, radius, false, interaction);
        explosion.explode();
        return explosion;
    }

    public void m_6263_(Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
        sounds.add(new SoundPlayed(gameTime, sound, source, x, y, z, volume, pitch));
    }

    public void m_5594_(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        m_6263_(player, pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5, sound, source, volume, pitch);
    }

    public void m_46796_(int type, BlockPos pos, int data) {
        levelEvents.add(new LevelEvent(type, pos, data));
    }

    /** Client levels keep particles; a server level shows none itself (it sends them to players). */
    public void m_6493_(ParticleOptions particle, boolean force, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
    }

    public DamageSources m_269111_() {
        return damageSources;
    }

    /**
     * Always the overworld; the game gives each level its own dimension key.
     */
    public ResourceKey<Level> m_46472_() {
        return OVERWORLD;
    }

    /**
     * Always null, as on a client level; a server level in the game returns its server.
     */
    public MinecraftServer m_7654_() {
        return null;
    }

    public RandomSource m_213780_() {
        return f_46441_;
    }
}
