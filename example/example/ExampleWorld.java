package example;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;

import com.mojang.blaze3d.systems.RenderSystem;

import dev.ftb.mods.ftbchunks.api.ChunkTeamData;
import dev.ftb.mods.ftbchunks.api.FTBChunksAPI;
import dev.ftb.mods.ftblibrary.math.ChunkDimPos;

import org.joml.Matrix4f;
import org.joml.Vector3f;

import rbasamoyai.createbigcannons.munitions.big_cannon.AbstractBigCannonProjectile;
import rbasamoyai.createbigcannons.munitions.big_cannon.ProjectileBlock;

/**
 * The game's part: a small flat world loaded from -128 to 127 on x and z, with a stone floor at y 0, a stone brick
 * wall at x 70 to 72 and, in front of it at x 60 and 61, a row of sand, dirt, cobblestone, logs, planks, leaves, ice,
 * snow, water, a chest, a spawner and bedrock. A player stands at x 20 as the client's own player; a mob stands near
 * the wall. The cannon's muzzle is at x 40, y 3, z 0, aimed at the wall.
 */
public final class ExampleWorld implements AutoCloseable {
    public static final String MOD_ID = "cbc_enhanced_shells";
    public static final BlockPos MUZZLE = new BlockPos(40, 3, 0);
    public static final int WALL_X = 70;
    public static final List<Block> ROW = List.of(Blocks.SAND, Blocks.DIRT, Blocks.f_50652_, Blocks.OAK_LOG, Blocks.OAK_PLANKS,
            Blocks.OAK_LEAVES, Blocks.ICE, Blocks.SNOW_BLOCK, Blocks.f_49990_, Blocks.CHEST, Blocks.SPAWNER, Blocks.BEDROCK);

    public final MinecraftServer server = new MinecraftServer();
    public final ServerLevel level = server.createLevel(1);
    public final ServerPlayer player = new ServerPlayer(level);
    public final LivingEntity mob;
    public final Minecraft client = Minecraft.m_91087_();

    public ExampleWorld() {
        ModLoader.load();
        FTBChunksAPI.api().getManager().unclaimAll();
        for (int cx = -8; cx < 8; cx++)
            for (int cz = -8; cz < 8; cz++) level.loadChunk(cx, cz);
        fill(-32, 0, -32, 100, 0, 32, Blocks.f_50069_);
        fill(WALL_X, 1, -8, WALL_X + 2, 12, 8, Blocks.f_50222_);
        for (int i = 0; i < ROW.size(); i++) fill(60, 1, -18 + 3 * i, 61, 1, -16 + 3 * i, ROW.get(i));

        player.m_6034_(20.5, 1, 0.5);
        level.addNewPlayer(player);
        mob = EntityType.ZOMBIE.create(level);
        mob.m_6034_(62.5, 1, 6.5);
        level.m_7967_(mob);

        if (client.f_91074_ != null) client.disconnect();
        client.particleEngine.getParticles().clear();
        client.f_91073_ = new ClientLevel();
        client.f_91074_ = new LocalPlayer(client.f_91073_);
        client.f_91074_.m_6034_(player.m_20185_(), player.m_20186_(), player.m_20189_());
        player.client = client;
        client.f_91063_.m_109153_().set(player.m_20182_().m_82520_(0, 1.62, 0), new Vector3f(1, 0, 0), new Vector3f(0, 1, 0));
        RenderSystem.setProjectionMatrix(new Matrix4f().perspective((float) Math.toRadians(70), 16f / 9f, 0.05f, 1000f));
    }

    public void fill(int x1, int y1, int z1, int x2, int y2, int z2, Block block) {
        for (BlockPos pos : BlockPos.m_121940_(new BlockPos(x1, y1, z1), new BlockPos(x2, y2, z2)))
            level.m_7731_(pos, block.m_49966_(), 3);
    }

    public static Item item(String id) {
        return ForgeRegistries.ITEMS.getValue(new ResourceLocation(MOD_ID, id));
    }

    /** Claims the chunk holding the position for a team that does or does not let explosions damage terrain. */
    public void claim(BlockPos pos, boolean explosionsDamageTerrain) {
        FTBChunksAPI.api().getManager().claim(new ChunkDimPos(level.m_46472_(), new ChunkPos(pos)), new ChunkTeamData(explosionsDamageTerrain));
    }

    /** Right-clicks the block at the position with the stack in the player's main hand. */
    public InteractionResult use(BlockPos pos, ItemStack held) {
        player.setItemInHand(InteractionHand.MAIN_HAND, held);
        BlockState state = level.m_8055_(pos);
        return state.m_60734_().m_6227_(state, level, pos, player, InteractionHand.MAIN_HAND,
                new BlockHitResult(new Vec3(pos.m_123341_() + 0.5, pos.m_123342_() + 1, pos.m_123343_() + 0.5), Direction.UP, pos, false));
    }

    /**
     * Places the item's block at the muzzle, loads the named shells into it first when it is a shell holder, then fires
     * it as a cannon would: the projectile the block makes from its structure info, launched at the wall.
     */
    public AbstractBigCannonProjectile fire(String itemId, String... shells) {
        Block block = ForgeRegistries.BLOCKS.getValue(new ResourceLocation(MOD_ID, itemId));
        if (!(block instanceof ProjectileBlock<?> projectileBlock)) throw new IllegalArgumentException(itemId + " is not a projectile block");
        level.m_7731_(MUZZLE, block.m_49966_(), 3);
        for (String shell : shells) use(MUZZLE, new ItemStack(item(shell)));
        BlockEntity blockEntity = level.m_7702_(MUZZLE);
        StructureTemplate.StructureBlockInfo info = new StructureTemplate.StructureBlockInfo(MUZZLE, level.m_8055_(MUZZLE),
                blockEntity == null ? null : blockEntity.saveWithoutMetadata());
        AbstractBigCannonProjectile projectile = projectileBlock.getProjectile(level, List.of(info));
        level.m_7731_(MUZZLE, Blocks.f_50016_.m_49966_(), 3);
        projectile.m_6034_(MUZZLE.m_123341_() + 0.5, MUZZLE.m_123342_() + 0.5, MUZZLE.m_123343_() + 0.5);
        projectile.m_20334_(4, 0, 0);
        level.m_7967_(projectile);
        return projectile;
    }

    /** Runs the server, then the client, for the ticks given, drawing one frame a tick. */
    public void run(int ticks) {
        for (int i = 0; i < ticks; i++) {
            server.tickServer();
            client.tick();
            client.renderFrame(0);
        }
    }

    public int count(Block block, BlockPos from, BlockPos to) {
        int n = 0;
        for (BlockPos pos : BlockPos.m_121940_(from, to)) if (level.m_8055_(pos).m_60713_(block)) n++;
        return n;
    }

    /** The world ends: the server stops and the client's player logs out. */
    @Override
    public void close() {
        server.stopServer();
        if (client.f_91074_ != null) client.disconnect();
    }
}
