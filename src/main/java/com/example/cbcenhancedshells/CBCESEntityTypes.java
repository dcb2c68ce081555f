/*
 * Declares the projectile entity types of the "cbc_enhanced_shells" namespace and ties each one,
 * plus five powder-charge blocks, to a munition properties handler from Create Big Cannons. Each
 * static field initializer calls projectile(), which only queues a supplier on ENTITY_TYPES; Forge
 * builds the EntityType objects later, when it fires the entity-type registry event for that
 * deferred register. registerHandlers() then reads every RegistryObject through get(), so it may
 * run only after this register and the block register behind CBCESBlocks have both been populated,
 * or get() throws. Within each family, tiers Mk1 to Mk5 share one entity class and identical
 * builder settings.
 */
package com.example.cbcenhancedshells;

import com.example.cbcenhancedshells.shells.HBombMiniShellProjectile;
import com.example.cbcenhancedshells.shells.HBombShellProjectile;
import com.example.cbcenhancedshells.shells.NukeShellMk2Projectile;
import com.example.cbcenhancedshells.shells.NukeShellProjectile;
import com.example.cbcenhancedshells.shells.PrototypeShellProjectile;
import com.example.cbcenhancedshells.shells.ShellHolderProjectile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import rbasamoyai.createbigcannons.index.CBCMunitionPropertiesHandlers;
import rbasamoyai.createbigcannons.munitions.big_cannon.AbstractBigCannonProjectile;
import rbasamoyai.createbigcannons.munitions.big_cannon.ap_shell.APShellProjectile;
import rbasamoyai.createbigcannons.munitions.big_cannon.ap_shot.APShotProjectile;
import rbasamoyai.createbigcannons.munitions.big_cannon.drop_mortar_shell.DropMortarShellProjectile;
import rbasamoyai.createbigcannons.munitions.big_cannon.grapeshot.GrapeshotBagProjectile;
import rbasamoyai.createbigcannons.munitions.big_cannon.he_shell.HEShellProjectile;
import rbasamoyai.createbigcannons.munitions.big_cannon.mortar_stone.MortarStoneProjectile;
import rbasamoyai.createbigcannons.munitions.big_cannon.shrapnel.ShrapnelShellProjectile;
import rbasamoyai.createbigcannons.munitions.big_cannon.smoke_shell.SmokeShellProjectile;
import rbasamoyai.createbigcannons.munitions.big_cannon.solid_shot.SolidShotProjectile;
import rbasamoyai.createbigcannons.munitions.config.MunitionPropertiesHandler;

/**
 * Holds only static state. Loading the class runs every field initializer in textual order, so the
 * first touch of any field queues all 79 entity registrations at once.
 */
public class CBCESEntityTypes {

    /**
     * Declared above every projectile field so it is already non-null when their initializers call
     * projectile(); moved below them, those calls would hit a null register during class
     * initialization. Its entries come into existence only once this register is attached to the
     * mod event bus and the entity-type registry event fires.
     */
    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES =
            DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "cbc_enhanced_shells");

    /**
     * The bound on T accepts only factories for AbstractBigCannonProjectile subclasses, so other
     * entity kinds cannot go through this helper. The returned RegistryObject is a handle resolved
     * by name. For example, projectile("he_shell_mk2", HEShellProjectile::new) queues the key
     * cbc_enhanced_shells:he_shell_mk2. Passing a name already queued on ENTITY_TYPES makes
     * DeferredRegister throw, which aborts initialization of the whole class.
     */
    private static <T extends AbstractBigCannonProjectile> RegistryObject<EntityType<T>> projectile(
            String name, EntityType.EntityFactory<T> factory) {
        // Forge calls this lambda during registration, not now. It captures name and factory, so
        // each call builds a fresh EntityType. Every type gets the MISC category and the same
        // fixed builder arguments, and name goes into both the registry key and the last builder
        // call, so those two strings always match.
        return ENTITY_TYPES.register(name,
                () -> EntityType.Builder.<T>m_20704_(factory, MobCategory.MISC)
                        .m_20699_(0.8F, 0.8F)
                        .m_20719_()
                        .m_20702_(16)
                        .m_20717_(1)
                        .m_20712_(name));
    }

    // ================================================================
    // Standard shells (cannon)
    // ================================================================

    public static final RegistryObject<EntityType<HEShellProjectile>> HE_SHELL_MK1 =
            projectile("he_shell_mk1", HEShellProjectile::new);
    /**
     * Each tier below reuses the family's constructor and the helper's shared settings. Within
     * this class, the five HE types therefore differ only in registry name, yet each is a separate
     * EntityType that registerHandlers must map on its own.
     */
    public static final RegistryObject<EntityType<HEShellProjectile>> HE_SHELL_MK2 =
            projectile("he_shell_mk2", HEShellProjectile::new);
    public static final RegistryObject<EntityType<HEShellProjectile>> HE_SHELL_MK3 =
            projectile("he_shell_mk3", HEShellProjectile::new);
    public static final RegistryObject<EntityType<HEShellProjectile>> HE_SHELL_MK4 =
            projectile("he_shell_mk4", HEShellProjectile::new);
    public static final RegistryObject<EntityType<HEShellProjectile>> HE_SHELL_MK5 =
            projectile("he_shell_mk5", HEShellProjectile::new);

    /**
     * AP shells construct APShellProjectile. Like HE, they are mapped to
     * COMMON_SHELL_BIG_CANNON_PROJECTILE in registerHandlers.
     */
    public static final RegistryObject<EntityType<APShellProjectile>> AP_SHELL_MK1 =
            projectile("ap_shell_mk1", APShellProjectile::new);
    public static final RegistryObject<EntityType<APShellProjectile>> AP_SHELL_MK2 =
            projectile("ap_shell_mk2", APShellProjectile::new);
    public static final RegistryObject<EntityType<APShellProjectile>> AP_SHELL_MK3 =
            projectile("ap_shell_mk3", APShellProjectile::new);
    public static final RegistryObject<EntityType<APShellProjectile>> AP_SHELL_MK4 =
            projectile("ap_shell_mk4", APShellProjectile::new);
    public static final RegistryObject<EntityType<APShellProjectile>> AP_SHELL_MK5 =
            projectile("ap_shell_mk5", APShellProjectile::new);

    /**
     * Solid shot is one of the two families that registerHandlers pairs with
     * INERT_BIG_CANNON_PROJECTILE; the other is AP shot below.
     */
    public static final RegistryObject<EntityType<SolidShotProjectile>> SOLID_SHOT_MK1 =
            projectile("solid_shot_mk1", SolidShotProjectile::new);
    public static final RegistryObject<EntityType<SolidShotProjectile>> SOLID_SHOT_MK2 =
            projectile("solid_shot_mk2", SolidShotProjectile::new);
    public static final RegistryObject<EntityType<SolidShotProjectile>> SOLID_SHOT_MK3 =
            projectile("solid_shot_mk3", SolidShotProjectile::new);
    public static final RegistryObject<EntityType<SolidShotProjectile>> SOLID_SHOT_MK4 =
            projectile("solid_shot_mk4", SolidShotProjectile::new);
    public static final RegistryObject<EntityType<SolidShotProjectile>> SOLID_SHOT_MK5 =
            projectile("solid_shot_mk5", SolidShotProjectile::new);

    /**
     * AP shot uses APShotProjectile, a different class from APShellProjectile above. It also gets
     * a different handler: the inert one rather than the common shell one.
     */
    public static final RegistryObject<EntityType<APShotProjectile>> AP_SHOT_MK1 =
            projectile("ap_shot_mk1", APShotProjectile::new);
    public static final RegistryObject<EntityType<APShotProjectile>> AP_SHOT_MK2 =
            projectile("ap_shot_mk2", APShotProjectile::new);
    public static final RegistryObject<EntityType<APShotProjectile>> AP_SHOT_MK3 =
            projectile("ap_shot_mk3", APShotProjectile::new);
    public static final RegistryObject<EntityType<APShotProjectile>> AP_SHOT_MK4 =
            projectile("ap_shot_mk4", APShotProjectile::new);
    public static final RegistryObject<EntityType<APShotProjectile>> AP_SHOT_MK5 =
            projectile("ap_shot_mk5", APShotProjectile::new);

    /**
     * Shrapnel types are mapped to SHRAPNEL_SHELL. registerHandlers reuses that same handler for
     * the five shell holder types further down.
     */
    public static final RegistryObject<EntityType<ShrapnelShellProjectile>> SHRAPNEL_SHELL_MK1 =
            projectile("shrapnel_shell_mk1", ShrapnelShellProjectile::new);
    public static final RegistryObject<EntityType<ShrapnelShellProjectile>> SHRAPNEL_SHELL_MK2 =
            projectile("shrapnel_shell_mk2", ShrapnelShellProjectile::new);
    public static final RegistryObject<EntityType<ShrapnelShellProjectile>> SHRAPNEL_SHELL_MK3 =
            projectile("shrapnel_shell_mk3", ShrapnelShellProjectile::new);
    public static final RegistryObject<EntityType<ShrapnelShellProjectile>> SHRAPNEL_SHELL_MK4 =
            projectile("shrapnel_shell_mk4", ShrapnelShellProjectile::new);
    public static final RegistryObject<EntityType<ShrapnelShellProjectile>> SHRAPNEL_SHELL_MK5 =
            projectile("shrapnel_shell_mk5", ShrapnelShellProjectile::new);

    /**
     * Smoke shells are the only family whose types are given the SMOKE_SHELL handler.
     */
    public static final RegistryObject<EntityType<SmokeShellProjectile>> SMOKE_SHELL_MK1 =
            projectile("smoke_shell_mk1", SmokeShellProjectile::new);
    public static final RegistryObject<EntityType<SmokeShellProjectile>> SMOKE_SHELL_MK2 =
            projectile("smoke_shell_mk2", SmokeShellProjectile::new);
    public static final RegistryObject<EntityType<SmokeShellProjectile>> SMOKE_SHELL_MK3 =
            projectile("smoke_shell_mk3", SmokeShellProjectile::new);
    public static final RegistryObject<EntityType<SmokeShellProjectile>> SMOKE_SHELL_MK4 =
            projectile("smoke_shell_mk4", SmokeShellProjectile::new);
    public static final RegistryObject<EntityType<SmokeShellProjectile>> SMOKE_SHELL_MK5 =
            projectile("smoke_shell_mk5", SmokeShellProjectile::new);

    /**
     * Drop mortar shells pair with the DROP_MORTAR_SHELL handler, one call per tier.
     */
    public static final RegistryObject<EntityType<DropMortarShellProjectile>> DROP_MORTAR_SHELL_MK1 =
            projectile("drop_mortar_shell_mk1", DropMortarShellProjectile::new);
    public static final RegistryObject<EntityType<DropMortarShellProjectile>> DROP_MORTAR_SHELL_MK2 =
            projectile("drop_mortar_shell_mk2", DropMortarShellProjectile::new);
    public static final RegistryObject<EntityType<DropMortarShellProjectile>> DROP_MORTAR_SHELL_MK3 =
            projectile("drop_mortar_shell_mk3", DropMortarShellProjectile::new);
    public static final RegistryObject<EntityType<DropMortarShellProjectile>> DROP_MORTAR_SHELL_MK4 =
            projectile("drop_mortar_shell_mk4", DropMortarShellProjectile::new);
    public static final RegistryObject<EntityType<DropMortarShellProjectile>> DROP_MORTAR_SHELL_MK5 =
            projectile("drop_mortar_shell_mk5", DropMortarShellProjectile::new);

    /**
     * Grapeshot fields and registry names carry a bag_of prefix, and the handler constant
     * BAG_OF_GRAPESHOT follows the same naming.
     */
    public static final RegistryObject<EntityType<GrapeshotBagProjectile>> BAG_OF_GRAPESHOT_MK1 =
            projectile("bag_of_grapeshot_mk1", GrapeshotBagProjectile::new);
    public static final RegistryObject<EntityType<GrapeshotBagProjectile>> BAG_OF_GRAPESHOT_MK2 =
            projectile("bag_of_grapeshot_mk2", GrapeshotBagProjectile::new);
    public static final RegistryObject<EntityType<GrapeshotBagProjectile>> BAG_OF_GRAPESHOT_MK3 =
            projectile("bag_of_grapeshot_mk3", GrapeshotBagProjectile::new);
    public static final RegistryObject<EntityType<GrapeshotBagProjectile>> BAG_OF_GRAPESHOT_MK4 =
            projectile("bag_of_grapeshot_mk4", GrapeshotBagProjectile::new);
    public static final RegistryObject<EntityType<GrapeshotBagProjectile>> BAG_OF_GRAPESHOT_MK5 =
            projectile("bag_of_grapeshot_mk5", GrapeshotBagProjectile::new);

    /**
     * Mortar stone is the last standard family. Nine families of five tiers give 45 standard types
     * in total.
     */
    public static final RegistryObject<EntityType<MortarStoneProjectile>> MORTAR_STONE_MK1 =
            projectile("mortar_stone_mk1", MortarStoneProjectile::new);
    public static final RegistryObject<EntityType<MortarStoneProjectile>> MORTAR_STONE_MK2 =
            projectile("mortar_stone_mk2", MortarStoneProjectile::new);
    public static final RegistryObject<EntityType<MortarStoneProjectile>> MORTAR_STONE_MK3 =
            projectile("mortar_stone_mk3", MortarStoneProjectile::new);
    public static final RegistryObject<EntityType<MortarStoneProjectile>> MORTAR_STONE_MK4 =
            projectile("mortar_stone_mk4", MortarStoneProjectile::new);
    public static final RegistryObject<EntityType<MortarStoneProjectile>> MORTAR_STONE_MK5 =
            projectile("mortar_stone_mk5", MortarStoneProjectile::new);

    // ================================================================
    // Special weapon projectiles
    // ================================================================

    public static final RegistryObject<EntityType<NukeShellProjectile>> NUKE_SHELL =
            projectile("nuke_shell", NukeShellProjectile::new);
    /**
     * Unlike the tiered families, the nuke shell has just two types with separate classes, and the
     * first one's registry name has no mk suffix.
     */
    public static final RegistryObject<EntityType<NukeShellMk2Projectile>> NUKE_SHELL_MK2 =
            projectile("nuke_shell_mk2", NukeShellMk2Projectile::new);

    /**
     * H-bomb shells are registered singly, like the nukes, each with its own class. All four of
     * these special types are mapped to the common shell handler.
     */
    public static final RegistryObject<EntityType<HBombShellProjectile>> H_BOMB_SHELL =
            projectile("h_bomb_shell", HBombShellProjectile::new);
    /**
     * A distinct class from HBombShellProjectile, so the two H-bomb types can behave differently
     * even though they share builder settings and a handler.
     */
    public static final RegistryObject<EntityType<HBombMiniShellProjectile>> H_BOMB_MINI_SHELL =
            projectile("h_bomb_mini_shell", HBombMiniShellProjectile::new);

    /**
     * All five holder tiers construct ShellHolderProjectile. They sit among the special weapons,
     * but registerHandlers gives them SHRAPNEL_SHELL rather than the common shell handler.
     */
    public static final RegistryObject<EntityType<ShellHolderProjectile>> SHELL_HOLDER_MK1 =
            projectile("shell_holder_mk1", ShellHolderProjectile::new);
    public static final RegistryObject<EntityType<ShellHolderProjectile>> SHELL_HOLDER_MK2 =
            projectile("shell_holder_mk2", ShellHolderProjectile::new);
    public static final RegistryObject<EntityType<ShellHolderProjectile>> SHELL_HOLDER_MK3 =
            projectile("shell_holder_mk3", ShellHolderProjectile::new);
    public static final RegistryObject<EntityType<ShellHolderProjectile>> SHELL_HOLDER_MK4 =
            projectile("shell_holder_mk4", ShellHolderProjectile::new);
    public static final RegistryObject<EntityType<ShellHolderProjectile>> SHELL_HOLDER_MK5 =
            projectile("shell_holder_mk5", ShellHolderProjectile::new);

    // All other special shells share PrototypeShellProjectile
    public static final RegistryObject<EntityType<PrototypeShellProjectile>> PLASMA_SHELL_MK1 =
            projectile("plasma_shell_mk1", PrototypeShellProjectile::new);
    /**
     * Plasma, gravitational, vortex, disintegration and singularity types all construct
     * PrototypeShellProjectile. An instance's Java class alone cannot tell these 25 types apart;
     * only its EntityType can.
     */
    public static final RegistryObject<EntityType<PrototypeShellProjectile>> PLASMA_SHELL_MK2 =
            projectile("plasma_shell_mk2", PrototypeShellProjectile::new);
    public static final RegistryObject<EntityType<PrototypeShellProjectile>> PLASMA_SHELL_MK3 =
            projectile("plasma_shell_mk3", PrototypeShellProjectile::new);
    public static final RegistryObject<EntityType<PrototypeShellProjectile>> PLASMA_SHELL_MK4 =
            projectile("plasma_shell_mk4", PrototypeShellProjectile::new);
    public static final RegistryObject<EntityType<PrototypeShellProjectile>> PLASMA_SHELL_MK5 =
            projectile("plasma_shell_mk5", PrototypeShellProjectile::new);

    /**
     * Gravitational tiers follow the same pattern: shared prototype class, shared builder
     * settings, distinct registry names.
     */
    public static final RegistryObject<EntityType<PrototypeShellProjectile>> GRAVITATIONAL_SHELL_MK1 =
            projectile("gravitational_shell_mk1", PrototypeShellProjectile::new);
    public static final RegistryObject<EntityType<PrototypeShellProjectile>> GRAVITATIONAL_SHELL_MK2 =
            projectile("gravitational_shell_mk2", PrototypeShellProjectile::new);
    public static final RegistryObject<EntityType<PrototypeShellProjectile>> GRAVITATIONAL_SHELL_MK3 =
            projectile("gravitational_shell_mk3", PrototypeShellProjectile::new);
    public static final RegistryObject<EntityType<PrototypeShellProjectile>> GRAVITATIONAL_SHELL_MK4 =
            projectile("gravitational_shell_mk4", PrototypeShellProjectile::new);
    public static final RegistryObject<EntityType<PrototypeShellProjectile>> GRAVITATIONAL_SHELL_MK5 =
            projectile("gravitational_shell_mk5", PrototypeShellProjectile::new);

    /**
     * Vortex tiers differ from the plasma and gravitational ones here only by registry name.
     */
    public static final RegistryObject<EntityType<PrototypeShellProjectile>> VORTEX_SHELL_MK1 =
            projectile("vortex_shell_mk1", PrototypeShellProjectile::new);
    public static final RegistryObject<EntityType<PrototypeShellProjectile>> VORTEX_SHELL_MK2 =
            projectile("vortex_shell_mk2", PrototypeShellProjectile::new);
    public static final RegistryObject<EntityType<PrototypeShellProjectile>> VORTEX_SHELL_MK3 =
            projectile("vortex_shell_mk3", PrototypeShellProjectile::new);
    public static final RegistryObject<EntityType<PrototypeShellProjectile>> VORTEX_SHELL_MK4 =
            projectile("vortex_shell_mk4", PrototypeShellProjectile::new);
    public static final RegistryObject<EntityType<PrototypeShellProjectile>> VORTEX_SHELL_MK5 =
            projectile("vortex_shell_mk5", PrototypeShellProjectile::new);

    /**
     * Disintegration tiers are another five prototype-class types mapped to the common shell
     * handler.
     */
    public static final RegistryObject<EntityType<PrototypeShellProjectile>> DISINTEGRATION_SHELL_MK1 =
            projectile("disintegration_shell_mk1", PrototypeShellProjectile::new);
    public static final RegistryObject<EntityType<PrototypeShellProjectile>> DISINTEGRATION_SHELL_MK2 =
            projectile("disintegration_shell_mk2", PrototypeShellProjectile::new);
    public static final RegistryObject<EntityType<PrototypeShellProjectile>> DISINTEGRATION_SHELL_MK3 =
            projectile("disintegration_shell_mk3", PrototypeShellProjectile::new);
    public static final RegistryObject<EntityType<PrototypeShellProjectile>> DISINTEGRATION_SHELL_MK4 =
            projectile("disintegration_shell_mk4", PrototypeShellProjectile::new);
    public static final RegistryObject<EntityType<PrototypeShellProjectile>> DISINTEGRATION_SHELL_MK5 =
            projectile("disintegration_shell_mk5", PrototypeShellProjectile::new);

    /**
     * Singularity tiers close the prototype group. Any new family added here needs matching lines
     * in registerHandlers, or its types get no handler from this class.
     */
    public static final RegistryObject<EntityType<PrototypeShellProjectile>> SINGULARITY_SHELL_MK1 =
            projectile("singularity_shell_mk1", PrototypeShellProjectile::new);
    public static final RegistryObject<EntityType<PrototypeShellProjectile>> SINGULARITY_SHELL_MK2 =
            projectile("singularity_shell_mk2", PrototypeShellProjectile::new);
    public static final RegistryObject<EntityType<PrototypeShellProjectile>> SINGULARITY_SHELL_MK3 =
            projectile("singularity_shell_mk3", PrototypeShellProjectile::new);
    public static final RegistryObject<EntityType<PrototypeShellProjectile>> SINGULARITY_SHELL_MK4 =
            projectile("singularity_shell_mk4", PrototypeShellProjectile::new);
    public static final RegistryObject<EntityType<PrototypeShellProjectile>> SINGULARITY_SHELL_MK5 =
            projectile("singularity_shell_mk5", PrototypeShellProjectile::new);

    // ================================================================
    // Handler registration
    // ================================================================

    public static void registerHandlers() {
        // Standard shells
        MunitionPropertiesHandler.registerProjectileHandler(HE_SHELL_MK1.get(),
                CBCMunitionPropertiesHandlers.COMMON_SHELL_BIG_CANNON_PROJECTILE);
        // Every call resolves its RegistryObject with get(), so this method throws if run before
        // the entity-type registry event has filled ENTITY_TYPES. Each field above appears in
        // exactly one call, so each type gets exactly one handler.
        MunitionPropertiesHandler.registerProjectileHandler(HE_SHELL_MK2.get(),
                CBCMunitionPropertiesHandlers.COMMON_SHELL_BIG_CANNON_PROJECTILE);
        MunitionPropertiesHandler.registerProjectileHandler(HE_SHELL_MK3.get(),
                CBCMunitionPropertiesHandlers.COMMON_SHELL_BIG_CANNON_PROJECTILE);
        MunitionPropertiesHandler.registerProjectileHandler(HE_SHELL_MK4.get(),
                CBCMunitionPropertiesHandlers.COMMON_SHELL_BIG_CANNON_PROJECTILE);
        MunitionPropertiesHandler.registerProjectileHandler(HE_SHELL_MK5.get(),
                CBCMunitionPropertiesHandlers.COMMON_SHELL_BIG_CANNON_PROJECTILE);

        // AP shells get the same COMMON_SHELL handler as HE, while AP shot further down gets the
        // inert one, so these similar names lead to different handlers.
        MunitionPropertiesHandler.registerProjectileHandler(AP_SHELL_MK1.get(),
                CBCMunitionPropertiesHandlers.COMMON_SHELL_BIG_CANNON_PROJECTILE);
        MunitionPropertiesHandler.registerProjectileHandler(AP_SHELL_MK2.get(),
                CBCMunitionPropertiesHandlers.COMMON_SHELL_BIG_CANNON_PROJECTILE);
        MunitionPropertiesHandler.registerProjectileHandler(AP_SHELL_MK3.get(),
                CBCMunitionPropertiesHandlers.COMMON_SHELL_BIG_CANNON_PROJECTILE);
        MunitionPropertiesHandler.registerProjectileHandler(AP_SHELL_MK4.get(),
                CBCMunitionPropertiesHandlers.COMMON_SHELL_BIG_CANNON_PROJECTILE);
        MunitionPropertiesHandler.registerProjectileHandler(AP_SHELL_MK5.get(),
                CBCMunitionPropertiesHandlers.COMMON_SHELL_BIG_CANNON_PROJECTILE);

        // Solid shot and AP shot are the ten types paired with INERT_BIG_CANNON_PROJECTILE.
        MunitionPropertiesHandler.registerProjectileHandler(SOLID_SHOT_MK1.get(),
                CBCMunitionPropertiesHandlers.INERT_BIG_CANNON_PROJECTILE);
        MunitionPropertiesHandler.registerProjectileHandler(SOLID_SHOT_MK2.get(),
                CBCMunitionPropertiesHandlers.INERT_BIG_CANNON_PROJECTILE);
        MunitionPropertiesHandler.registerProjectileHandler(SOLID_SHOT_MK3.get(),
                CBCMunitionPropertiesHandlers.INERT_BIG_CANNON_PROJECTILE);
        MunitionPropertiesHandler.registerProjectileHandler(SOLID_SHOT_MK4.get(),
                CBCMunitionPropertiesHandlers.INERT_BIG_CANNON_PROJECTILE);
        MunitionPropertiesHandler.registerProjectileHandler(SOLID_SHOT_MK5.get(),
                CBCMunitionPropertiesHandlers.INERT_BIG_CANNON_PROJECTILE);

        // AP shot tiers share the inert handler with solid shot, not the common shell handler
        // given to AP shells.
        MunitionPropertiesHandler.registerProjectileHandler(AP_SHOT_MK1.get(),
                CBCMunitionPropertiesHandlers.INERT_BIG_CANNON_PROJECTILE);
        MunitionPropertiesHandler.registerProjectileHandler(AP_SHOT_MK2.get(),
                CBCMunitionPropertiesHandlers.INERT_BIG_CANNON_PROJECTILE);
        MunitionPropertiesHandler.registerProjectileHandler(AP_SHOT_MK3.get(),
                CBCMunitionPropertiesHandlers.INERT_BIG_CANNON_PROJECTILE);
        MunitionPropertiesHandler.registerProjectileHandler(AP_SHOT_MK4.get(),
                CBCMunitionPropertiesHandlers.INERT_BIG_CANNON_PROJECTILE);
        MunitionPropertiesHandler.registerProjectileHandler(AP_SHOT_MK5.get(),
                CBCMunitionPropertiesHandlers.INERT_BIG_CANNON_PROJECTILE);

        // Shrapnel shells take SHRAPNEL_SHELL; the same constant is passed again for shell holders
        // below.
        MunitionPropertiesHandler.registerProjectileHandler(SHRAPNEL_SHELL_MK1.get(),
                CBCMunitionPropertiesHandlers.SHRAPNEL_SHELL);
        MunitionPropertiesHandler.registerProjectileHandler(SHRAPNEL_SHELL_MK2.get(),
                CBCMunitionPropertiesHandlers.SHRAPNEL_SHELL);
        MunitionPropertiesHandler.registerProjectileHandler(SHRAPNEL_SHELL_MK3.get(),
                CBCMunitionPropertiesHandlers.SHRAPNEL_SHELL);
        MunitionPropertiesHandler.registerProjectileHandler(SHRAPNEL_SHELL_MK4.get(),
                CBCMunitionPropertiesHandlers.SHRAPNEL_SHELL);
        MunitionPropertiesHandler.registerProjectileHandler(SHRAPNEL_SHELL_MK5.get(),
                CBCMunitionPropertiesHandlers.SHRAPNEL_SHELL);

        // Smoke tiers all get SMOKE_SHELL; no other family here uses it.
        MunitionPropertiesHandler.registerProjectileHandler(SMOKE_SHELL_MK1.get(),
                CBCMunitionPropertiesHandlers.SMOKE_SHELL);
        MunitionPropertiesHandler.registerProjectileHandler(SMOKE_SHELL_MK2.get(),
                CBCMunitionPropertiesHandlers.SMOKE_SHELL);
        MunitionPropertiesHandler.registerProjectileHandler(SMOKE_SHELL_MK3.get(),
                CBCMunitionPropertiesHandlers.SMOKE_SHELL);
        MunitionPropertiesHandler.registerProjectileHandler(SMOKE_SHELL_MK4.get(),
                CBCMunitionPropertiesHandlers.SMOKE_SHELL);
        MunitionPropertiesHandler.registerProjectileHandler(SMOKE_SHELL_MK5.get(),
                CBCMunitionPropertiesHandlers.SMOKE_SHELL);

        // Each drop mortar tier is mapped separately, because each tier is its own EntityType even
        // though all five share one class.
        MunitionPropertiesHandler.registerProjectileHandler(DROP_MORTAR_SHELL_MK1.get(),
                CBCMunitionPropertiesHandlers.DROP_MORTAR_SHELL);
        MunitionPropertiesHandler.registerProjectileHandler(DROP_MORTAR_SHELL_MK2.get(),
                CBCMunitionPropertiesHandlers.DROP_MORTAR_SHELL);
        MunitionPropertiesHandler.registerProjectileHandler(DROP_MORTAR_SHELL_MK3.get(),
                CBCMunitionPropertiesHandlers.DROP_MORTAR_SHELL);
        MunitionPropertiesHandler.registerProjectileHandler(DROP_MORTAR_SHELL_MK4.get(),
                CBCMunitionPropertiesHandlers.DROP_MORTAR_SHELL);
        MunitionPropertiesHandler.registerProjectileHandler(DROP_MORTAR_SHELL_MK5.get(),
                CBCMunitionPropertiesHandlers.DROP_MORTAR_SHELL);

        // Grapeshot tiers take BAG_OF_GRAPESHOT, one call per tier.
        MunitionPropertiesHandler.registerProjectileHandler(BAG_OF_GRAPESHOT_MK1.get(),
                CBCMunitionPropertiesHandlers.BAG_OF_GRAPESHOT);
        MunitionPropertiesHandler.registerProjectileHandler(BAG_OF_GRAPESHOT_MK2.get(),
                CBCMunitionPropertiesHandlers.BAG_OF_GRAPESHOT);
        MunitionPropertiesHandler.registerProjectileHandler(BAG_OF_GRAPESHOT_MK3.get(),
                CBCMunitionPropertiesHandlers.BAG_OF_GRAPESHOT);
        MunitionPropertiesHandler.registerProjectileHandler(BAG_OF_GRAPESHOT_MK4.get(),
                CBCMunitionPropertiesHandlers.BAG_OF_GRAPESHOT);
        MunitionPropertiesHandler.registerProjectileHandler(BAG_OF_GRAPESHOT_MK5.get(),
                CBCMunitionPropertiesHandlers.BAG_OF_GRAPESHOT);

        // Mortar stone tiers are the last standard family mapped, completing 45 standard
        // projectile handlers.
        MunitionPropertiesHandler.registerProjectileHandler(MORTAR_STONE_MK1.get(),
                CBCMunitionPropertiesHandlers.MORTAR_STONE);
        MunitionPropertiesHandler.registerProjectileHandler(MORTAR_STONE_MK2.get(),
                CBCMunitionPropertiesHandlers.MORTAR_STONE);
        MunitionPropertiesHandler.registerProjectileHandler(MORTAR_STONE_MK3.get(),
                CBCMunitionPropertiesHandlers.MORTAR_STONE);
        MunitionPropertiesHandler.registerProjectileHandler(MORTAR_STONE_MK4.get(),
                CBCMunitionPropertiesHandlers.MORTAR_STONE);
        MunitionPropertiesHandler.registerProjectileHandler(MORTAR_STONE_MK5.get(),
                CBCMunitionPropertiesHandlers.MORTAR_STONE);

        // ---- Special weapons ----

        MunitionPropertiesHandler.registerProjectileHandler(NUKE_SHELL.get(),
                CBCMunitionPropertiesHandlers.COMMON_SHELL_BIG_CANNON_PROJECTILE);
        // The Mk2 nuke has its own class but the same COMMON_SHELL handler as the first nuke type.
        MunitionPropertiesHandler.registerProjectileHandler(NUKE_SHELL_MK2.get(),
                CBCMunitionPropertiesHandlers.COMMON_SHELL_BIG_CANNON_PROJECTILE);

        // Both H-bomb types are mapped to COMMON_SHELL_BIG_CANNON_PROJECTILE, as the nukes are.
        MunitionPropertiesHandler.registerProjectileHandler(H_BOMB_SHELL.get(),
                CBCMunitionPropertiesHandlers.COMMON_SHELL_BIG_CANNON_PROJECTILE);
        MunitionPropertiesHandler.registerProjectileHandler(H_BOMB_MINI_SHELL.get(),
                CBCMunitionPropertiesHandlers.COMMON_SHELL_BIG_CANNON_PROJECTILE);

        // Shell holders use the shrapnel shell handler
        MunitionPropertiesHandler.registerProjectileHandler(SHELL_HOLDER_MK1.get(),
                CBCMunitionPropertiesHandlers.SHRAPNEL_SHELL);
        // Holder tiers 2 to 5 repeat the SHRAPNEL_SHELL mapping used for tier 1.
        MunitionPropertiesHandler.registerProjectileHandler(SHELL_HOLDER_MK2.get(),
                CBCMunitionPropertiesHandlers.SHRAPNEL_SHELL);
        MunitionPropertiesHandler.registerProjectileHandler(SHELL_HOLDER_MK3.get(),
                CBCMunitionPropertiesHandlers.SHRAPNEL_SHELL);
        MunitionPropertiesHandler.registerProjectileHandler(SHELL_HOLDER_MK4.get(),
                CBCMunitionPropertiesHandlers.SHRAPNEL_SHELL);
        MunitionPropertiesHandler.registerProjectileHandler(SHELL_HOLDER_MK5.get(),
                CBCMunitionPropertiesHandlers.SHRAPNEL_SHELL);

        // All other special shells: PrototypeShellProjectile
        MunitionPropertiesHandler.registerProjectileHandler(PLASMA_SHELL_MK1.get(),
                CBCMunitionPropertiesHandlers.COMMON_SHELL_BIG_CANNON_PROJECTILE);
        // All 25 prototype-class types take COMMON_SHELL_BIG_CANNON_PROJECTILE. Moving one family
        // to another handler means editing only that family's five calls.
        MunitionPropertiesHandler.registerProjectileHandler(PLASMA_SHELL_MK2.get(),
                CBCMunitionPropertiesHandlers.COMMON_SHELL_BIG_CANNON_PROJECTILE);
        MunitionPropertiesHandler.registerProjectileHandler(PLASMA_SHELL_MK3.get(),
                CBCMunitionPropertiesHandlers.COMMON_SHELL_BIG_CANNON_PROJECTILE);
        MunitionPropertiesHandler.registerProjectileHandler(PLASMA_SHELL_MK4.get(),
                CBCMunitionPropertiesHandlers.COMMON_SHELL_BIG_CANNON_PROJECTILE);
        MunitionPropertiesHandler.registerProjectileHandler(PLASMA_SHELL_MK5.get(),
                CBCMunitionPropertiesHandlers.COMMON_SHELL_BIG_CANNON_PROJECTILE);

        // Gravitational tiers are mapped exactly like the plasma tiers above.
        MunitionPropertiesHandler.registerProjectileHandler(GRAVITATIONAL_SHELL_MK1.get(),
                CBCMunitionPropertiesHandlers.COMMON_SHELL_BIG_CANNON_PROJECTILE);
        MunitionPropertiesHandler.registerProjectileHandler(GRAVITATIONAL_SHELL_MK2.get(),
                CBCMunitionPropertiesHandlers.COMMON_SHELL_BIG_CANNON_PROJECTILE);
        MunitionPropertiesHandler.registerProjectileHandler(GRAVITATIONAL_SHELL_MK3.get(),
                CBCMunitionPropertiesHandlers.COMMON_SHELL_BIG_CANNON_PROJECTILE);
        MunitionPropertiesHandler.registerProjectileHandler(GRAVITATIONAL_SHELL_MK4.get(),
                CBCMunitionPropertiesHandlers.COMMON_SHELL_BIG_CANNON_PROJECTILE);
        MunitionPropertiesHandler.registerProjectileHandler(GRAVITATIONAL_SHELL_MK5.get(),
                CBCMunitionPropertiesHandlers.COMMON_SHELL_BIG_CANNON_PROJECTILE);

        // Vortex tiers take the common shell handler as well.
        MunitionPropertiesHandler.registerProjectileHandler(VORTEX_SHELL_MK1.get(),
                CBCMunitionPropertiesHandlers.COMMON_SHELL_BIG_CANNON_PROJECTILE);
        MunitionPropertiesHandler.registerProjectileHandler(VORTEX_SHELL_MK2.get(),
                CBCMunitionPropertiesHandlers.COMMON_SHELL_BIG_CANNON_PROJECTILE);
        MunitionPropertiesHandler.registerProjectileHandler(VORTEX_SHELL_MK3.get(),
                CBCMunitionPropertiesHandlers.COMMON_SHELL_BIG_CANNON_PROJECTILE);
        MunitionPropertiesHandler.registerProjectileHandler(VORTEX_SHELL_MK4.get(),
                CBCMunitionPropertiesHandlers.COMMON_SHELL_BIG_CANNON_PROJECTILE);
        MunitionPropertiesHandler.registerProjectileHandler(VORTEX_SHELL_MK5.get(),
                CBCMunitionPropertiesHandlers.COMMON_SHELL_BIG_CANNON_PROJECTILE);

        // Disintegration tiers take the common shell handler as well.
        MunitionPropertiesHandler.registerProjectileHandler(DISINTEGRATION_SHELL_MK1.get(),
                CBCMunitionPropertiesHandlers.COMMON_SHELL_BIG_CANNON_PROJECTILE);
        MunitionPropertiesHandler.registerProjectileHandler(DISINTEGRATION_SHELL_MK2.get(),
                CBCMunitionPropertiesHandlers.COMMON_SHELL_BIG_CANNON_PROJECTILE);
        MunitionPropertiesHandler.registerProjectileHandler(DISINTEGRATION_SHELL_MK3.get(),
                CBCMunitionPropertiesHandlers.COMMON_SHELL_BIG_CANNON_PROJECTILE);
        MunitionPropertiesHandler.registerProjectileHandler(DISINTEGRATION_SHELL_MK4.get(),
                CBCMunitionPropertiesHandlers.COMMON_SHELL_BIG_CANNON_PROJECTILE);
        MunitionPropertiesHandler.registerProjectileHandler(DISINTEGRATION_SHELL_MK5.get(),
                CBCMunitionPropertiesHandlers.COMMON_SHELL_BIG_CANNON_PROJECTILE);

        // Singularity tiers take the common shell handler, finishing the 79 projectile mappings.
        MunitionPropertiesHandler.registerProjectileHandler(SINGULARITY_SHELL_MK1.get(),
                CBCMunitionPropertiesHandlers.COMMON_SHELL_BIG_CANNON_PROJECTILE);
        MunitionPropertiesHandler.registerProjectileHandler(SINGULARITY_SHELL_MK2.get(),
                CBCMunitionPropertiesHandlers.COMMON_SHELL_BIG_CANNON_PROJECTILE);
        MunitionPropertiesHandler.registerProjectileHandler(SINGULARITY_SHELL_MK3.get(),
                CBCMunitionPropertiesHandlers.COMMON_SHELL_BIG_CANNON_PROJECTILE);
        MunitionPropertiesHandler.registerProjectileHandler(SINGULARITY_SHELL_MK4.get(),
                CBCMunitionPropertiesHandlers.COMMON_SHELL_BIG_CANNON_PROJECTILE);
        // This is the last projectile mapping. Only block propellant mappings follow.
        MunitionPropertiesHandler.registerProjectileHandler(SINGULARITY_SHELL_MK5.get(),
                CBCMunitionPropertiesHandlers.COMMON_SHELL_BIG_CANNON_PROJECTILE);

        // ---- Propellant (Powder Charge) handlers ----
        MunitionPropertiesHandler.registerBlockPropellantHandler(
                CBCESBlocks.POWDER_CHARGE_MK1.get(),
                CBCMunitionPropertiesHandlers.POWDER_CHARGE);
        // Propellant handlers are keyed by Block rather than EntityType, so these get() calls
        // depend on CBCESBlocks having registered its blocks before this method runs. All five
        // powder-charge tiers share one POWDER_CHARGE handler.
        MunitionPropertiesHandler.registerBlockPropellantHandler(
                CBCESBlocks.POWDER_CHARGE_MK2.get(),
                CBCMunitionPropertiesHandlers.POWDER_CHARGE);
        MunitionPropertiesHandler.registerBlockPropellantHandler(
                CBCESBlocks.POWDER_CHARGE_MK3.get(),
                CBCMunitionPropertiesHandlers.POWDER_CHARGE);
        MunitionPropertiesHandler.registerBlockPropellantHandler(
                CBCESBlocks.POWDER_CHARGE_MK4.get(),
                CBCMunitionPropertiesHandlers.POWDER_CHARGE);
        // The last powder-charge tier is mapped like the other four. Within this class, the five
        // charge blocks differ only in which block object is passed.
        MunitionPropertiesHandler.registerBlockPropellantHandler(
                CBCESBlocks.POWDER_CHARGE_MK5.get(),
                CBCMunitionPropertiesHandlers.POWDER_CHARGE);
    }
}
