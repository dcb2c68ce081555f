// Stand-in for Minecraft's Blocks (1.20.1; SRG names for those the mod names, Mojang names for the few more
// that fill the tags it checks): vanilla blocks with their destroy speeds and tags.
package net.minecraft.world.level.block;

import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraftforge.registries.ForgeRegistries;

public class Blocks {
    public static final Block f_50016_ = register("air", new Block(Properties.m_284310_().air()));
    public static final Block f_50069_ = register("stone", solid(1.5f), BlockTags.f_13061_);
    public static final Block f_152550_ = register("deepslate", solid(3.0f), BlockTags.f_13061_);
    public static final Block f_152551_ = register("cobbled_deepslate", solid(3.5f));
    public static final Block f_50652_ = register("cobblestone", solid(2.0f));
    public static final Block f_50079_ = register("mossy_cobblestone", solid(2.0f));
    public static final Block f_50222_ = register("stone_bricks", solid(1.5f));
    public static final Block f_50223_ = register("mossy_stone_bricks", solid(1.5f));
    public static final Block f_50224_ = register("cracked_stone_bricks", solid(1.5f));
    public static final Block f_50470_ = register("smooth_stone", solid(2.0f));
    public static final Block f_50080_ = register("obsidian", solid(50.0f));
    public static final Block f_50450_ = register("magma_block", solid(0.5f));
    public static final Block f_50058_ = register("glass", solid(0.3f));
    public static final Block f_50062_ = register("sandstone", solid(0.8f));
    public static final Block f_49994_ = register("gravel", solid(0.6f));
    public static final Block f_50546_ = register("coarse_dirt", solid(0.5f), BlockTags.f_144274_);
    public static final Block f_50083_ = register("fire", new Block(Properties.m_284310_().m_60966_().noCollission()));
    public static final Block f_49990_ = register("water", new Block(Properties.m_284310_().m_60978_(100.0f).liquid()));
    /**
     * A plain block that never falls; the game's sand turns into a falling block when unsupported.
     */
    public static final Block SAND = register("sand", solid(0.5f), BlockTags.f_13029_);
    public static final Block DIRT = register("dirt", solid(0.5f), BlockTags.f_144274_);
    public static final Block FARMLAND = register("farmland", new FarmBlock(Properties.m_284310_().m_60978_(0.6f)));
    public static final Block OAK_LOG = register("oak_log", solid(2.0f), BlockTags.f_13105_);
    public static final Block OAK_PLANKS = register("oak_planks", solid(2.0f), BlockTags.f_13090_);
    public static final Block OAK_SLAB = register("oak_slab", solid(2.0f), BlockTags.f_13097_);
    public static final Block OAK_STAIRS = register("oak_stairs", solid(2.0f), BlockTags.f_13096_);
    public static final Block OAK_FENCE = register("oak_fence", solid(2.0f), BlockTags.f_13098_);
    public static final Block OAK_DOOR = register("oak_door", solid(3.0f), BlockTags.f_13095_);
    public static final Block OAK_LEAVES = register("oak_leaves", solid(0.2f), BlockTags.f_13035_);
    public static final Block WHITE_WOOL = register("white_wool", solid(0.8f), BlockTags.f_13089_);
    public static final Block ICE = register("ice", solid(0.5f), BlockTags.f_13047_);
    public static final Block SNOW_BLOCK = register("snow_block", solid(0.2f), BlockTags.f_144279_);
    public static final Block BEDROCK = register("bedrock", solid(-1.0f), BlockTags.f_144287_);
    /**
     * A plain block, so placing it makes no block entity; the game's chest and spawner create one.
     */
    public static final Block CHEST = register("chest", solid(2.5f), BlockTags.f_144287_);
    public static final Block SPAWNER = register("spawner", solid(5.0f), BlockTags.f_144287_);

    private static Block solid(float destroyTime) {
        return new Block(Properties.m_284310_().m_60978_(destroyTime));
    }

    /**
     * Each block gets only the tags named here, while the game fills tags from data packs, so a
     * block may lack tags it has there.
     */
    @SafeVarargs
    private static Block register(String name, Block block, TagKey<Block>... tags) {
        ForgeRegistries.BLOCKS.register(new ResourceLocation(name), block);
        block.tags().addAll(List.of(tags));
        return block;
    }
}
