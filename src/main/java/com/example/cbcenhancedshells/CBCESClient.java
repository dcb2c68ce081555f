/*
 * Sets up the client side of the mod: renderers for every projectile entity type, a reload hook
 * for the shader manager, and providers for the four explosion particle types. The class
 * annotation makes Forge register the static handlers on the mod event bus, and only on the
 * physical client. Each handler is called once with its own registration event. The handlers share
 * no state. Each looks up registered objects through RegistryObject.get(), so the entity and
 * particle types must already be registered when these events fire.
 */
package com.example.cbcenhancedshells;

import com.example.cbcenhancedshells.client.HBombDomeParticle;
import com.example.cbcenhancedshells.client.HBombMiniDomeParticle;
import com.example.cbcenhancedshells.client.NukeMushroomCloudParticle;
import com.example.cbcenhancedshells.client.PrototypeShellShaderManager;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.server.packs.resources.ResourceManagerReloadListener;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterClientReloadListenersEvent;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import rbasamoyai.createbigcannons.munitions.big_cannon.BigCannonProjectileRenderer;
import rbasamoyai.createbigcannons.munitions.big_cannon.drop_mortar_shell.DropMortarShellRenderer;

/**
 * Limiting this to Dist.CLIENT keeps the renderer and particle classes it references from loading
 * on a dedicated server, where client classes are absent.
 */
@Mod.EventBusSubscriber(modid = "cbc_enhanced_shells", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class CBCESClient {

    /**
     * Every shell, shot, grapeshot, mortar stone and shell holder entity type uses the generic
     * big-cannon projectile renderer, except the five drop-mortar types. An entity type added to
     * CBCESEntityTypes without a line here gets no renderer from this method.
     */
    @SubscribeEvent
    public static void onRegisterRenderers(EntityRenderersEvent.RegisterRenderers event) {
        // Both providers are raw-typed, so one instance can be passed for entity types with
        // different generic entity classes. Each is a constructor reference that the event calls
        // with a renderer context.
        EntityRendererProvider cannon = BigCannonProjectileRenderer::new;
        // Used only for DROP_MORTAR_SHELL_MK1 to MK5 below.
        EntityRendererProvider mortar = DropMortarShellRenderer::new;

        // In flight the HE and AP shells share the cannon renderer with the solid shot below,
        // though in block form they use the fuzed block entity rather than the projectile one.
        event.registerEntityRenderer(CBCESEntityTypes.HE_SHELL_MK1.get(),      cannon);
        event.registerEntityRenderer(CBCESEntityTypes.HE_SHELL_MK2.get(),      cannon);
        event.registerEntityRenderer(CBCESEntityTypes.HE_SHELL_MK3.get(),      cannon);
        event.registerEntityRenderer(CBCESEntityTypes.HE_SHELL_MK4.get(),      cannon);
        event.registerEntityRenderer(CBCESEntityTypes.HE_SHELL_MK5.get(),      cannon);
        event.registerEntityRenderer(CBCESEntityTypes.AP_SHELL_MK1.get(),      cannon);
        event.registerEntityRenderer(CBCESEntityTypes.AP_SHELL_MK2.get(),      cannon);
        event.registerEntityRenderer(CBCESEntityTypes.AP_SHELL_MK3.get(),      cannon);
        event.registerEntityRenderer(CBCESEntityTypes.AP_SHELL_MK4.get(),      cannon);
        event.registerEntityRenderer(CBCESEntityTypes.AP_SHELL_MK5.get(),      cannon);
        // Solid shot & AP shot
        event.registerEntityRenderer(CBCESEntityTypes.SOLID_SHOT_MK1.get(), cannon);
        event.registerEntityRenderer(CBCESEntityTypes.SOLID_SHOT_MK2.get(), cannon);
        event.registerEntityRenderer(CBCESEntityTypes.SOLID_SHOT_MK3.get(), cannon);
        event.registerEntityRenderer(CBCESEntityTypes.SOLID_SHOT_MK4.get(), cannon);
        event.registerEntityRenderer(CBCESEntityTypes.SOLID_SHOT_MK5.get(), cannon);
        event.registerEntityRenderer(CBCESEntityTypes.AP_SHOT_MK1.get(),    cannon);
        event.registerEntityRenderer(CBCESEntityTypes.AP_SHOT_MK2.get(),    cannon);
        event.registerEntityRenderer(CBCESEntityTypes.AP_SHOT_MK3.get(),    cannon);
        event.registerEntityRenderer(CBCESEntityTypes.AP_SHOT_MK4.get(),    cannon);
        event.registerEntityRenderer(CBCESEntityTypes.AP_SHOT_MK5.get(),    cannon);
        // Shrapnel shells
        event.registerEntityRenderer(CBCESEntityTypes.SHRAPNEL_SHELL_MK1.get(), cannon);
        event.registerEntityRenderer(CBCESEntityTypes.SHRAPNEL_SHELL_MK2.get(), cannon);
        event.registerEntityRenderer(CBCESEntityTypes.SHRAPNEL_SHELL_MK3.get(), cannon);
        event.registerEntityRenderer(CBCESEntityTypes.SHRAPNEL_SHELL_MK4.get(), cannon);
        event.registerEntityRenderer(CBCESEntityTypes.SHRAPNEL_SHELL_MK5.get(), cannon);
        // Smoke shells
        event.registerEntityRenderer(CBCESEntityTypes.SMOKE_SHELL_MK1.get(), cannon);
        event.registerEntityRenderer(CBCESEntityTypes.SMOKE_SHELL_MK2.get(), cannon);
        event.registerEntityRenderer(CBCESEntityTypes.SMOKE_SHELL_MK3.get(), cannon);
        event.registerEntityRenderer(CBCESEntityTypes.SMOKE_SHELL_MK4.get(), cannon);
        event.registerEntityRenderer(CBCESEntityTypes.SMOKE_SHELL_MK5.get(), cannon);
        // Drop Mortar shells
        event.registerEntityRenderer(CBCESEntityTypes.DROP_MORTAR_SHELL_MK1.get(), mortar);
        event.registerEntityRenderer(CBCESEntityTypes.DROP_MORTAR_SHELL_MK2.get(), mortar);
        event.registerEntityRenderer(CBCESEntityTypes.DROP_MORTAR_SHELL_MK3.get(), mortar);
        event.registerEntityRenderer(CBCESEntityTypes.DROP_MORTAR_SHELL_MK4.get(), mortar);
        event.registerEntityRenderer(CBCESEntityTypes.DROP_MORTAR_SHELL_MK5.get(), mortar);
        // Grapeshot, mortar stones and shell holders
        event.registerEntityRenderer(CBCESEntityTypes.BAG_OF_GRAPESHOT_MK1.get(), cannon);
        event.registerEntityRenderer(CBCESEntityTypes.BAG_OF_GRAPESHOT_MK2.get(), cannon);
        event.registerEntityRenderer(CBCESEntityTypes.BAG_OF_GRAPESHOT_MK3.get(), cannon);
        event.registerEntityRenderer(CBCESEntityTypes.BAG_OF_GRAPESHOT_MK4.get(), cannon);
        event.registerEntityRenderer(CBCESEntityTypes.BAG_OF_GRAPESHOT_MK5.get(), cannon);
        event.registerEntityRenderer(CBCESEntityTypes.MORTAR_STONE_MK1.get(),     cannon);
        event.registerEntityRenderer(CBCESEntityTypes.MORTAR_STONE_MK2.get(),     cannon);
        event.registerEntityRenderer(CBCESEntityTypes.MORTAR_STONE_MK3.get(),     cannon);
        event.registerEntityRenderer(CBCESEntityTypes.MORTAR_STONE_MK4.get(),     cannon);
        event.registerEntityRenderer(CBCESEntityTypes.MORTAR_STONE_MK5.get(),     cannon);
        // Shell holder entities also render with the cannon renderer, while their block form has
        // its own ShellHolderBlockEntity type.
        event.registerEntityRenderer(CBCESEntityTypes.SHELL_HOLDER_MK1.get(), cannon);
        event.registerEntityRenderer(CBCESEntityTypes.SHELL_HOLDER_MK2.get(), cannon);
        event.registerEntityRenderer(CBCESEntityTypes.SHELL_HOLDER_MK3.get(), cannon);
        event.registerEntityRenderer(CBCESEntityTypes.SHELL_HOLDER_MK4.get(), cannon);
        event.registerEntityRenderer(CBCESEntityTypes.SHELL_HOLDER_MK5.get(), cannon);
        // Plasma shells
        event.registerEntityRenderer(CBCESEntityTypes.PLASMA_SHELL_MK1.get(), cannon);
        event.registerEntityRenderer(CBCESEntityTypes.PLASMA_SHELL_MK2.get(), cannon);
        event.registerEntityRenderer(CBCESEntityTypes.PLASMA_SHELL_MK3.get(), cannon);
        event.registerEntityRenderer(CBCESEntityTypes.PLASMA_SHELL_MK4.get(), cannon);
        event.registerEntityRenderer(CBCESEntityTypes.PLASMA_SHELL_MK5.get(), cannon);
        // Gravitational shells
        event.registerEntityRenderer(CBCESEntityTypes.GRAVITATIONAL_SHELL_MK1.get(), cannon);
        event.registerEntityRenderer(CBCESEntityTypes.GRAVITATIONAL_SHELL_MK2.get(), cannon);
        event.registerEntityRenderer(CBCESEntityTypes.GRAVITATIONAL_SHELL_MK3.get(), cannon);
        event.registerEntityRenderer(CBCESEntityTypes.GRAVITATIONAL_SHELL_MK4.get(), cannon);
        event.registerEntityRenderer(CBCESEntityTypes.GRAVITATIONAL_SHELL_MK5.get(), cannon);
        // Vortex shells
        event.registerEntityRenderer(CBCESEntityTypes.VORTEX_SHELL_MK1.get(), cannon);
        event.registerEntityRenderer(CBCESEntityTypes.VORTEX_SHELL_MK2.get(), cannon);
        event.registerEntityRenderer(CBCESEntityTypes.VORTEX_SHELL_MK3.get(), cannon);
        event.registerEntityRenderer(CBCESEntityTypes.VORTEX_SHELL_MK4.get(), cannon);
        event.registerEntityRenderer(CBCESEntityTypes.VORTEX_SHELL_MK5.get(), cannon);
        // Disintegration shells
        event.registerEntityRenderer(CBCESEntityTypes.DISINTEGRATION_SHELL_MK1.get(), cannon);
        event.registerEntityRenderer(CBCESEntityTypes.DISINTEGRATION_SHELL_MK2.get(), cannon);
        event.registerEntityRenderer(CBCESEntityTypes.DISINTEGRATION_SHELL_MK3.get(), cannon);
        event.registerEntityRenderer(CBCESEntityTypes.DISINTEGRATION_SHELL_MK4.get(), cannon);
        event.registerEntityRenderer(CBCESEntityTypes.DISINTEGRATION_SHELL_MK5.get(), cannon);
        // Singularity shells
        event.registerEntityRenderer(CBCESEntityTypes.SINGULARITY_SHELL_MK1.get(), cannon);
        event.registerEntityRenderer(CBCESEntityTypes.SINGULARITY_SHELL_MK2.get(), cannon);
        event.registerEntityRenderer(CBCESEntityTypes.SINGULARITY_SHELL_MK3.get(), cannon);
        event.registerEntityRenderer(CBCESEntityTypes.SINGULARITY_SHELL_MK4.get(), cannon);
        event.registerEntityRenderer(CBCESEntityTypes.SINGULARITY_SHELL_MK5.get(), cannon);
        // Nuclear + H-bomb shells
        event.registerEntityRenderer(CBCESEntityTypes.NUKE_SHELL.get(),        cannon);
        event.registerEntityRenderer(CBCESEntityTypes.NUKE_SHELL_MK2.get(),    cannon);
        event.registerEntityRenderer(CBCESEntityTypes.H_BOMB_SHELL.get(),      cannon);
        event.registerEntityRenderer(CBCESEntityTypes.H_BOMB_MINI_SHELL.get(), cannon);
    }

    /**
     * registerReloadListener takes a PreparableReloadListener, which is not a functional
     * interface. The lambda is therefore cast to ResourceManagerReloadListener, whose single
     * abstract method takes the resource manager.
     */
    @SubscribeEvent
    public static void onRegisterReloadListeners(RegisterClientReloadListenersEvent event) {
        // The resource manager argument is ignored. On every client resource reload, including the
        // first load, only the shared INSTANCE's onResourceReload is called.
        event.registerReloadListener((ResourceManagerReloadListener) resourceManager ->
                PrototypeShellShaderManager.INSTANCE.onResourceReload());
    }

    /**
     * registerSpecial binds a provider that receives no sprite set, so these four particle types
     * are created purely in code. Each lambda ignores the options and the three speed arguments,
     * so a spawn velocity has no effect and the particle starts at exactly x, y, z.
     */
    @SubscribeEvent
    public static void onRegisterParticleProviders(RegisterParticleProvidersEvent event) {
        // The mushroom cloud and its MK2 form share NukeMushroomCloudParticle and differ only in
        // the last argument: 1.0f here, 4.0f for MK2.
        event.registerSpecial(CBCESParticleTypes.NUKE_MUSHROOM_CLOUD.get(),
                (options, level, x, y, z, xSpeed, ySpeed, zSpeed) ->
                        new NukeMushroomCloudParticle(level, x, y, z, 1.0f));
        event.registerSpecial(CBCESParticleTypes.NUKE_MUSHROOM_CLOUD_MK2.get(),
                (options, level, x, y, z, xSpeed, ySpeed, zSpeed) ->
                        new NukeMushroomCloudParticle(level, x, y, z, 4.0f));
        // The dome particles take only the level and position, so unlike the mushroom clouds they
        // get no extra argument here.
        event.registerSpecial(CBCESParticleTypes.H_BOMB_DOME.get(),
                (options, level, x, y, z, xSpeed, ySpeed, zSpeed) ->
                        new HBombDomeParticle(level, x, y, z));
        // This is the same pattern as the full dome, with its own HBombMiniDomeParticle class.
        event.registerSpecial(CBCESParticleTypes.H_BOMB_MINI_DOME.get(),
                (options, level, x, y, z, xSpeed, ySpeed, zSpeed) ->
                        new HBombMiniDomeParticle(level, x, y, z));
    }
}
