// Stand-in for Forge's ForgeRegistries (47.x): the registries the mod adds to, reachable by their keys too.
package net.minecraftforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.Registry;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;

public class ForgeRegistries {
    private static final Map<ResourceKey<?>, ForgeRegistry<?>> BY_KEY = new LinkedHashMap<>();

    public static final ForgeRegistry<Block> BLOCKS = registry(ResourceKey.createRegistryKey(new ResourceLocation("block")));
    public static final ForgeRegistry<Item> ITEMS = registry(ResourceKey.createRegistryKey(new ResourceLocation("item")));
    public static final ForgeRegistry<EntityType<?>> ENTITY_TYPES = registry(ResourceKey.createRegistryKey(new ResourceLocation("entity_type")));
    public static final ForgeRegistry<BlockEntityType<?>> BLOCK_ENTITY_TYPES = registry(ResourceKey.createRegistryKey(new ResourceLocation("block_entity_type")));
    public static final ForgeRegistry<ParticleType<?>> PARTICLE_TYPES = registry(ResourceKey.createRegistryKey(new ResourceLocation("particle_type")));
    public static final ForgeRegistry<SoundEvent> SOUND_EVENTS = registry(ResourceKey.createRegistryKey(new ResourceLocation("sound_event")));

    /** The registry with that key, made on first use (creative tabs have no field of their own in Forge 47). */
    @SuppressWarnings("unchecked")
    public static <T> ForgeRegistry<T> registry(ResourceKey<? extends Registry<T>> key) {
        return (ForgeRegistry<T>) BY_KEY.computeIfAbsent(key, k -> new ForgeRegistry<>((ResourceKey<Registry<T>>) key));
    }
}
