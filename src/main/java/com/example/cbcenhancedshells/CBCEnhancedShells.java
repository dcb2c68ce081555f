/*
 * Registers this mod's content and its one creative tab, and wires later setup. The constructor
 * attaches every deferred register to the mod event bus, including the local CREATIVE_TABS. It
 * then adds a common-setup listener. The tab's builder, icon and item-list lambdas only fetch from
 * CBCESBlocks and CBCESItems when they run, so those items must be registered through the
 * registers attached in the constructor. Entity handlers and networking are set up later, inside
 * enqueueWork.
 */
package com.example.cbcenhancedshells;

import com.example.cbcenhancedshells.network.CBCESNetworking;
import com.mojang.logging.LogUtils;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

import org.slf4j.Logger;

/**
 * The annotation value must match MOD_ID: the same string is the namespace passed to
 * DeferredRegister.create and the suffix of the tab's translation key.
 */
@Mod(CBCEnhancedShells.MOD_ID)
public class CBCEnhancedShells {

    /**
     * Changing this value renames the tab's registry entry and its translation key, which is built
     * as "itemGroup." + MOD_ID, giving itemGroup.cbc_enhanced_shells.
     */
    public static final String MOD_ID = "cbc_enhanced_shells";
    /**
     * One static logger, used here only for the construction message that reports the variant
     * count.
     */
    public static final Logger LOGGER = LogUtils.getLogger();

    // ============ CREATIVE TAB ============
    public static final DeferredRegister<CreativeModeTab> CREATIVE_TABS =
            DeferredRegister.create(Registries.f_279569_, MOD_ID);

    /**
     * The tab is registered as "shells_tab" in the MOD_ID namespace. The builder is a supplier, so
     * none of the .get() calls inside it run when the class loads. The icon lambda wraps the
     * HE_SHELL_MK5 block from CBCESBlocks, not an item from CBCESItems. The (params, output)
     * lambda hands 84 entries to output.m_246326_ in a fixed sequence: 15 shell families of five
     * tiers each, four untiered unique shells, then five powder charges. A new variant needs its
     * own line here, in the position it should take in that sequence.
     */
    public static final RegistryObject<CreativeModeTab> SHELLS_TAB = CREATIVE_TABS.register("shells_tab",
            () -> CreativeModeTab.builder()
                    .m_257941_(Component.m_237115_("itemGroup." + MOD_ID))
                    .m_257737_(() -> new ItemStack(CBCESBlocks.HE_SHELL_MK5.get()))
                    .m_257501_((params, output) -> {
                        // HE Shells
                        output.m_246326_(CBCESItems.HE_SHELL_MK1.get());
                        output.m_246326_(CBCESItems.HE_SHELL_MK2.get());
                        output.m_246326_(CBCESItems.HE_SHELL_MK3.get());
                        output.m_246326_(CBCESItems.HE_SHELL_MK4.get());
                        output.m_246326_(CBCESItems.HE_SHELL_MK5.get());
                        // AP Shells
                        output.m_246326_(CBCESItems.AP_SHELL_MK1.get());
                        output.m_246326_(CBCESItems.AP_SHELL_MK2.get());
                        output.m_246326_(CBCESItems.AP_SHELL_MK3.get());
                        output.m_246326_(CBCESItems.AP_SHELL_MK4.get());
                        output.m_246326_(CBCESItems.AP_SHELL_MK5.get());
                        // Solid Shot
                        output.m_246326_(CBCESItems.SOLID_SHOT_MK1.get());
                        output.m_246326_(CBCESItems.SOLID_SHOT_MK2.get());
                        output.m_246326_(CBCESItems.SOLID_SHOT_MK3.get());
                        output.m_246326_(CBCESItems.SOLID_SHOT_MK4.get());
                        output.m_246326_(CBCESItems.SOLID_SHOT_MK5.get());
                        // AP Shot
                        output.m_246326_(CBCESItems.AP_SHOT_MK1.get());
                        output.m_246326_(CBCESItems.AP_SHOT_MK2.get());
                        output.m_246326_(CBCESItems.AP_SHOT_MK3.get());
                        output.m_246326_(CBCESItems.AP_SHOT_MK4.get());
                        output.m_246326_(CBCESItems.AP_SHOT_MK5.get());
                        // Shrapnel
                        output.m_246326_(CBCESItems.SHRAPNEL_SHELL_MK1.get());
                        output.m_246326_(CBCESItems.SHRAPNEL_SHELL_MK2.get());
                        output.m_246326_(CBCESItems.SHRAPNEL_SHELL_MK3.get());
                        output.m_246326_(CBCESItems.SHRAPNEL_SHELL_MK4.get());
                        output.m_246326_(CBCESItems.SHRAPNEL_SHELL_MK5.get());
                        // Smoke
                        output.m_246326_(CBCESItems.SMOKE_SHELL_MK1.get());
                        output.m_246326_(CBCESItems.SMOKE_SHELL_MK2.get());
                        output.m_246326_(CBCESItems.SMOKE_SHELL_MK3.get());
                        output.m_246326_(CBCESItems.SMOKE_SHELL_MK4.get());
                        output.m_246326_(CBCESItems.SMOKE_SHELL_MK5.get());
                        // Drop Mortar
                        output.m_246326_(CBCESItems.DROP_MORTAR_SHELL_MK1.get());
                        output.m_246326_(CBCESItems.DROP_MORTAR_SHELL_MK2.get());
                        output.m_246326_(CBCESItems.DROP_MORTAR_SHELL_MK3.get());
                        output.m_246326_(CBCESItems.DROP_MORTAR_SHELL_MK4.get());
                        output.m_246326_(CBCESItems.DROP_MORTAR_SHELL_MK5.get());
                        // Grapeshot
                        output.m_246326_(CBCESItems.GRAPESHOT_MK1.get());
                        output.m_246326_(CBCESItems.GRAPESHOT_MK2.get());
                        output.m_246326_(CBCESItems.GRAPESHOT_MK3.get());
                        output.m_246326_(CBCESItems.GRAPESHOT_MK4.get());
                        output.m_246326_(CBCESItems.GRAPESHOT_MK5.get());
                        // Mortar Stone
                        output.m_246326_(CBCESItems.MORTAR_STONE_MK1.get());
                        output.m_246326_(CBCESItems.MORTAR_STONE_MK2.get());
                        output.m_246326_(CBCESItems.MORTAR_STONE_MK3.get());
                        output.m_246326_(CBCESItems.MORTAR_STONE_MK4.get());
                        output.m_246326_(CBCESItems.MORTAR_STONE_MK5.get());
                        // Shell Holder
                        output.m_246326_(CBCESItems.SHELL_HOLDER_MK1.get());
                        output.m_246326_(CBCESItems.SHELL_HOLDER_MK2.get());
                        output.m_246326_(CBCESItems.SHELL_HOLDER_MK3.get());
                        output.m_246326_(CBCESItems.SHELL_HOLDER_MK4.get());
                        output.m_246326_(CBCESItems.SHELL_HOLDER_MK5.get());
                        // Plasma
                        output.m_246326_(CBCESItems.PLASMA_SHELL_MK1.get());
                        output.m_246326_(CBCESItems.PLASMA_SHELL_MK2.get());
                        output.m_246326_(CBCESItems.PLASMA_SHELL_MK3.get());
                        output.m_246326_(CBCESItems.PLASMA_SHELL_MK4.get());
                        output.m_246326_(CBCESItems.PLASMA_SHELL_MK5.get());
                        // Gravitational
                        output.m_246326_(CBCESItems.GRAVITATIONAL_SHELL_MK1.get());
                        output.m_246326_(CBCESItems.GRAVITATIONAL_SHELL_MK2.get());
                        output.m_246326_(CBCESItems.GRAVITATIONAL_SHELL_MK3.get());
                        output.m_246326_(CBCESItems.GRAVITATIONAL_SHELL_MK4.get());
                        output.m_246326_(CBCESItems.GRAVITATIONAL_SHELL_MK5.get());
                        // Vortex
                        output.m_246326_(CBCESItems.VORTEX_SHELL_MK1.get());
                        output.m_246326_(CBCESItems.VORTEX_SHELL_MK2.get());
                        output.m_246326_(CBCESItems.VORTEX_SHELL_MK3.get());
                        output.m_246326_(CBCESItems.VORTEX_SHELL_MK4.get());
                        output.m_246326_(CBCESItems.VORTEX_SHELL_MK5.get());
                        // Disintegration
                        output.m_246326_(CBCESItems.DISINTEGRATION_SHELL_MK1.get());
                        output.m_246326_(CBCESItems.DISINTEGRATION_SHELL_MK2.get());
                        output.m_246326_(CBCESItems.DISINTEGRATION_SHELL_MK3.get());
                        output.m_246326_(CBCESItems.DISINTEGRATION_SHELL_MK4.get());
                        output.m_246326_(CBCESItems.DISINTEGRATION_SHELL_MK5.get());
                        // Singularity
                        output.m_246326_(CBCESItems.SINGULARITY_SHELL_MK1.get());
                        output.m_246326_(CBCESItems.SINGULARITY_SHELL_MK2.get());
                        output.m_246326_(CBCESItems.SINGULARITY_SHELL_MK3.get());
                        output.m_246326_(CBCESItems.SINGULARITY_SHELL_MK4.get());
                        output.m_246326_(CBCESItems.SINGULARITY_SHELL_MK5.get());
                        // Unique
                        output.m_246326_(CBCESItems.NUKE_SHELL.get());
                        output.m_246326_(CBCESItems.NUKE_SHELL_MK2.get());
                        output.m_246326_(CBCESItems.H_BOMB_SHELL.get());
                        output.m_246326_(CBCESItems.H_BOMB_MINI_SHELL.get());
                        // Powder Charge
                        output.m_246326_(CBCESItems.POWDER_CHARGE_MK1.get());
                        output.m_246326_(CBCESItems.POWDER_CHARGE_MK2.get());
                        output.m_246326_(CBCESItems.POWDER_CHARGE_MK3.get());
                        output.m_246326_(CBCESItems.POWDER_CHARGE_MK4.get());
                        output.m_246326_(CBCESItems.POWDER_CHARGE_MK5.get());
                    })
                    .m_257652_());

    /**
     * Each DeferredRegister has to be attached to the mod bus here, during mod construction, so
     * that its entries are created when the registry events fire. A register class added later
     * needs its own register(modEventBus) line before the tab. Otherwise the item list would ask
     * for objects that never get created.
     */
    public CBCEnhancedShells() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();

        CBCESBlocks.BLOCKS.register(modEventBus);
        CBCESItems.ITEMS.register(modEventBus);
        CBCESBlockEntities.BLOCK_ENTITY_TYPES.register(modEventBus);
        CBCESEntityTypes.ENTITY_TYPES.register(modEventBus);
        CBCESParticleTypes.PARTICLE_TYPES.register(modEventBus);
        CBCESSoundEvents.SOUND_EVENTS.register(modEventBus);
        CREATIVE_TABS.register(modEventBus);

        // The listener is an instance method reference, so it is bound to the single instance the
        // loader creates through this constructor.
        modEventBus.addListener(this::onCommonSetup);

        // VARIANT_COUNT is read during construction, before any registry event has fired. The
        // logged number therefore comes from the field itself, not from a count of registered
        // entries.
        LOGGER.info("CBC Enhanced Shells initialized \u2014 {} variants loaded!", CBCESBlocks.VARIANT_COUNT);
    }

    /**
     * FMLCommonSetupEvent fires after registration, so the registry objects used by the handlers
     * and the network code already exist.
     */
    private void onCommonSetup(final FMLCommonSetupEvent event) {
        // enqueueWork defers the lambda so it runs in a queued step after the parallel setup
        // phase. The two calls then run one after the other, entity handlers first and networking
        // second.
        event.enqueueWork(() -> {
            CBCESEntityTypes.registerHandlers();
            CBCESNetworking.register();
        });
    }
}
