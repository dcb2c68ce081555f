/*
 * Boots an ExampleWorld and checks what the mod's setup leaves behind. It counts the entries of
 * each kind in the mod's namespace, and checks that every projectile type has munition properties
 * and a renderer of the expected class. It also checks that the five powder charges have
 * propellant properties, that the detonation payload is on the network channel and that each
 * particle type has a client provider. The second test builds the expected creative-tab order from
 * shell families and tiers, then compares it with the tab's items, icon and title.
 */
package com.example.cbcenhancedshells;

import static org.junit.jupiter.api.Assertions.*;

import com.example.cbcenhancedshells.network.CBCESNetworking;
import com.example.cbcenhancedshells.network.PrototypeShellDetonationPayload;
import example.ExampleWorld;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;
import org.junit.jupiter.api.Test;
import rbasamoyai.createbigcannons.munitions.big_cannon.BigCannonProjectileRenderer;
import rbasamoyai.createbigcannons.munitions.big_cannon.drop_mortar_shell.DropMortarShellRenderer;
import rbasamoyai.createbigcannons.munitions.config.MunitionPropertiesHandler;

class LoadTest {
    /**
     * Keeps only values whose key has ExampleWorld.MOD_ID as its namespace, so entries from the
     * game or other mods never count; the order follows getValues.
     */
    static <T> List<T> ours(ForgeRegistry<T> registry) {
        return registry.getValues().stream().filter(v -> registry.getKey(v).getNamespace().equals(ExampleWorld.MOD_ID)).toList();
    }

    /**
     * Returns the path of a value's key, such as "he_shell_mk1"; the raw cast lets one helper take
     * a registry of any value type.
     */
    static String path(ForgeRegistry<?> registry, Object value) {
        return ((ForgeRegistry<Object>) registry).getKey(value).getPath();
    }

    @Test
    void loaderRegistersEverythingAndSetupWiresHandlersRenderersAndProviders() {
        try (ExampleWorld world = new ExampleWorld()) {
            // Expected counts in order: blocks, items, entity types, block entity types, particle
            // types, sound events, and entries of the registry f_279569_, which the second test
            // reads the creative tab from.
            assertEquals(List.of(84, 84, 79, 3, 4, 7, 1), List.of(ours(ForgeRegistries.BLOCKS).size(), ours(ForgeRegistries.ITEMS).size(),
                    ours(ForgeRegistries.ENTITY_TYPES).size(), ours(ForgeRegistries.BLOCK_ENTITY_TYPES).size(),
                    ours(ForgeRegistries.PARTICLE_TYPES).size(), ours(ForgeRegistries.SOUND_EVENTS).size(),
                    ours(ForgeRegistries.registry(Registries.f_279569_)).size()));

            // Each projectile type must have both properties from its handler and a renderer
            // provider; the id is the failure message, so a missing entry names itself.
            for (var type : ours(ForgeRegistries.ENTITY_TYPES)) {
                String id = path(ForgeRegistries.ENTITY_TYPES, type);
                assertNotNull(MunitionPropertiesHandler.getProjectileHandler(type).getPropertiesOf(type), id);
                EntityRendererProvider<?> provider = EntityRenderers.PROVIDERS.get(type);
                assertNotNull(provider, id);
                // Paths starting with "drop_mortar_shell" must get the drop-mortar renderer, and
                // every other type the generic big-cannon projectile renderer.
                assertEquals(id.startsWith("drop_mortar_shell") ? DropMortarShellRenderer.class : BigCannonProjectileRenderer.class,
                        provider.create(new EntityRendererProvider.Context()).getClass(), id);
            }
            // Blocks whose path starts with "powder_charge" are the five tiers, and each must
            // resolve propellant properties.
            List<Block> charges = ours(ForgeRegistries.BLOCKS).stream()
                    .filter(b -> path(ForgeRegistries.BLOCKS, b).startsWith("powder_charge")).toList();
            assertEquals(5, charges.size());
            for (Block charge : charges) assertNotNull(MunitionPropertiesHandler.getPropellantHandler(charge).getPropertiesOf(charge));
            assertTrue(CBCESNetworking.CHANNEL.messageTypes().contains(PrototypeShellDetonationPayload.class));
            for (var particle : ours(ForgeRegistries.PARTICLE_TYPES)) assertTrue(world.client.particleEngine.hasProvider(particle));
        }
    }

    @Test
    void creativeTabListsTheItemsInCodeOrderWithHeMk5IconAndTitle() {
        // 15 families times 5 tiers give 75 entries; adding 4 single nuke and h-bomb items and 5
        // powder charges makes 84, the item count checked above.
        List<String> expected = new ArrayList<>();
        for (String family : List.of("he_shell", "ap_shell", "solid_shot", "ap_shot", "shrapnel_shell", "smoke_shell", "drop_mortar_shell",
                "bag_of_grapeshot", "mortar_stone", "shell_holder", "plasma_shell", "gravitational_shell", "vortex_shell",
                "disintegration_shell", "singularity_shell"))
            for (int tier = 1; tier <= 5; tier++) expected.add(family + "_mk" + tier);
        expected.addAll(List.of("nuke_shell", "nuke_shell_mk2", "h_bomb_shell", "h_bomb_mini_shell"));
        for (int tier = 1; tier <= 5; tier++) expected.add("powder_charge_mk" + tier);

        try (ExampleWorld world = new ExampleWorld()) {
            CreativeModeTab tab = ForgeRegistries.registry(Registries.f_279569_).getValue(new ResourceLocation(ExampleWorld.MOD_ID, "shells_tab"));
            List<ItemStack> items = tab.getDisplayItems();
            // Comparing the whole list of paths checks the order as well as the contents, so a
            // reordered or extra tab entry fails.
            assertEquals(expected, items.stream().map(s -> path(ForgeRegistries.ITEMS, s.m_41720_())).toList());
            assertSame(ExampleWorld.item("he_shell_mk5"), tab.getIconItem().m_41720_());
            assertEquals("CBC Enhanced Shells", tab.getDisplayName().getString());
        }
    }
}
