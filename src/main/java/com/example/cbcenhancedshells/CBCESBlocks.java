/*
 * Declares every block the shell content adds, as one static registry: ten five-mark families of
 * standard munitions, four super shells, five five-mark prototype families and five powder
 * charges. Each entry pairs a registry name with a lambda that builds the block from one of three
 * property factories. Every entry except the powder charges also passes a second lambda that
 * returns the matching entity type from CBCESEntityTypes. Declaring a field only queues its
 * lambda; the block is built when the DeferredRegister fires during block registration. The entity
 * lookups stay wrapped so the block constructors receive them unresolved.
 */
package com.example.cbcenhancedshells;

import com.example.cbcenhancedshells.shells.EnhancedAPShellBlock;
import com.example.cbcenhancedshells.shells.EnhancedAPShotBlock;
import com.example.cbcenhancedshells.shells.EnhancedDropMortarShellBlock;
import com.example.cbcenhancedshells.shells.EnhancedGrapeshotBlock;
import com.example.cbcenhancedshells.shells.EnhancedHEShellBlock;
import com.example.cbcenhancedshells.shells.EnhancedMortarStoneBlock;
import com.example.cbcenhancedshells.shells.EnhancedPowderChargeBlock;
import com.example.cbcenhancedshells.shells.EnhancedShrapnelShellBlock;
import com.example.cbcenhancedshells.shells.EnhancedSmokeShellBlock;
import com.example.cbcenhancedshells.shells.EnhancedSolidShotBlock;
import com.example.cbcenhancedshells.shells.HBombMiniShellBlock;
import com.example.cbcenhancedshells.shells.HBombShellBlock;
import com.example.cbcenhancedshells.shells.NukeShellBlock;
import com.example.cbcenhancedshells.shells.PrototypeShellBlock;
import com.example.cbcenhancedshells.shells.ShellHolderBlock;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * All members are static. The RegistryObject fields are handles whose get() succeeds only after
 * the block registry has been filled, so anything that runs earlier must keep them behind a
 * supplier, as the entity lookups below do.
 */
public class CBCESBlocks {
    /**
     * Queue of block suppliers under the namespace cbc_enhanced_shells, so HE_SHELL_MK1 becomes
     * cbc_enhanced_shells:he_shell_mk1. It must stay above every register call, because static
     * fields initialise in textual order. Moved lower, it would still be null when the first
     * BLOCKS.register runs, and class initialisation would fail with a NullPointerException. The
     * DeferredRegister throws on a duplicate name, so every string passed below must be unique.
     */
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, "cbc_enhanced_shells");

    // Standard shell block properties
    private static BlockBehaviour.Properties shellProps() {
        // Starts a new builder on every call, and each chained call changes and returns that same
        // instance. Because no builder is shared, the HE and super-shell entries can chain another
        // m_284180_ with a different MapColor without affecting the AP, solid-shot and other
        // families that use this factory unchanged. The base values are MapColor.f_283818_, the
        // float pair 2.0F and 3.0F, and a trailing argumentless m_60999_.
        return BlockBehaviour.Properties.m_284310_()
                .m_284180_(MapColor.f_283818_)
                .m_60913_(2.0F, 3.0F)
                .m_60918_(SoundType.f_56725_)
                .m_60999_();
    }

    // Soft body for grapeshot bags
    private static BlockBehaviour.Properties softProps() {
        // Also returns a fresh builder per call, for the same reason as shellProps. It differs in
        // three ways: it sets a single float, 0.8F, through m_60978_ instead of the two-float
        // call, it uses SoundType.f_56745_, and it leaves out m_60999_. Only the grapeshot family
        // uses it.
        return BlockBehaviour.Properties.m_284310_()
                .m_284180_(MapColor.f_283930_)
                .m_60978_(0.8F)
                .m_60918_(SoundType.f_56745_);
    }

    // Propellant charge block properties
    private static BlockBehaviour.Properties propellantProps() {
        // Used only by the five powder charges. It has no numeric argument at all, calling the
        // argumentless m_60966_ instead. It shares SoundType.f_56745_ with softProps and ends with
        // m_278183_, which no other factory here calls.
        return BlockBehaviour.Properties.m_284310_()
                .m_284180_(MapColor.f_283748_)
                .m_60966_()
                .m_60918_(SoundType.f_56745_)
                .m_278183_();
    }

    // ─── HE Shell ────────────────────────────────────────────────────────────────
    public static final RegistryObject<Block> HE_SHELL_MK1 = BLOCKS.register("he_shell_mk1",
            () -> new EnhancedHEShellBlock(shellProps().m_284180_(MapColor.f_283913_), () -> CBCESEntityTypes.HE_SHELL_MK1.get()));
    /**
     * Each HE mark gets an EnhancedHEShellBlock with the same recoloured properties,
     * MapColor.f_283913_ chained onto shellProps. The only per-mark argument the block receives is
     * the entity type supplier, so MK2 differs from MK1 at construction time solely in returning
     * HE_SHELL_MK2.
     */
    public static final RegistryObject<Block> HE_SHELL_MK2 = BLOCKS.register("he_shell_mk2",
            () -> new EnhancedHEShellBlock(shellProps().m_284180_(MapColor.f_283913_), () -> CBCESEntityTypes.HE_SHELL_MK2.get()));
    /**
     * The entity type stays behind a lambda. Writing CBCESEntityTypes.HE_SHELL_MK3.get() directly
     * into the block supplier would call get() while blocks are being built, and it would throw if
     * the entity registry had not been filled yet. Wrapped, the call waits until the block invokes
     * the supplier.
     */
    public static final RegistryObject<Block> HE_SHELL_MK3 = BLOCKS.register("he_shell_mk3",
            () -> new EnhancedHEShellBlock(shellProps().m_284180_(MapColor.f_283913_), () -> CBCESEntityTypes.HE_SHELL_MK3.get()));
    public static final RegistryObject<Block> HE_SHELL_MK4 = BLOCKS.register("he_shell_mk4",
            () -> new EnhancedHEShellBlock(shellProps().m_284180_(MapColor.f_283913_), () -> CBCESEntityTypes.HE_SHELL_MK4.get()));
    /**
     * When a mark is added by copying a line, both the name string and the CBCESEntityTypes field
     * must be edited. Leaving the name unchanged makes registration throw on the duplicate.
     * Leaving the field unchanged binds two blocks to one entity type with no error.
     */
    public static final RegistryObject<Block> HE_SHELL_MK5 = BLOCKS.register("he_shell_mk5",
            () -> new EnhancedHEShellBlock(shellProps().m_284180_(MapColor.f_283913_), () -> CBCESEntityTypes.HE_SHELL_MK5.get()));

    // ─── AP Shell ────────────────────────────────────────────────────────────────
    public static final RegistryObject<Block> AP_SHELL_MK1 = BLOCKS.register("ap_shell_mk1",
            () -> new EnhancedAPShellBlock(shellProps(), () -> CBCESEntityTypes.AP_SHELL_MK1.get()));
    /**
     * AP shells take shellProps as it is and keep the base colour f_283818_, unlike the recoloured
     * HE family. Otherwise the pattern is the same: one block class, five names, five entity
     * suppliers.
     */
    public static final RegistryObject<Block> AP_SHELL_MK2 = BLOCKS.register("ap_shell_mk2",
            () -> new EnhancedAPShellBlock(shellProps(), () -> CBCESEntityTypes.AP_SHELL_MK2.get()));
    public static final RegistryObject<Block> AP_SHELL_MK3 = BLOCKS.register("ap_shell_mk3",
            () -> new EnhancedAPShellBlock(shellProps(), () -> CBCESEntityTypes.AP_SHELL_MK3.get()));
    public static final RegistryObject<Block> AP_SHELL_MK4 = BLOCKS.register("ap_shell_mk4",
            () -> new EnhancedAPShellBlock(shellProps(), () -> CBCESEntityTypes.AP_SHELL_MK4.get()));
    /**
     * Last AP shell mark. It resolves AP_SHELL_MK5, which must exist in CBCESEntityTypes for this
     * class to compile.
     */
    public static final RegistryObject<Block> AP_SHELL_MK5 = BLOCKS.register("ap_shell_mk5",
            () -> new EnhancedAPShellBlock(shellProps(), () -> CBCESEntityTypes.AP_SHELL_MK5.get()));

    // ─── Solid Shot ──────────────────────────────────────────────────────────────
    public static final RegistryObject<Block> SOLID_SHOT_MK1 = BLOCKS.register("solid_shot_mk1",
            () -> new EnhancedSolidShotBlock(shellProps(), () -> CBCESEntityTypes.SOLID_SHOT_MK1.get()));
    /**
     * Built exactly like the AP shells, with the same plain properties. Only the block class,
     * EnhancedSolidShotBlock, and the entity fields differ.
     */
    public static final RegistryObject<Block> SOLID_SHOT_MK2 = BLOCKS.register("solid_shot_mk2",
            () -> new EnhancedSolidShotBlock(shellProps(), () -> CBCESEntityTypes.SOLID_SHOT_MK2.get()));
    public static final RegistryObject<Block> SOLID_SHOT_MK3 = BLOCKS.register("solid_shot_mk3",
            () -> new EnhancedSolidShotBlock(shellProps(), () -> CBCESEntityTypes.SOLID_SHOT_MK3.get()));
    public static final RegistryObject<Block> SOLID_SHOT_MK4 = BLOCKS.register("solid_shot_mk4",
            () -> new EnhancedSolidShotBlock(shellProps(), () -> CBCESEntityTypes.SOLID_SHOT_MK4.get()));
    public static final RegistryObject<Block> SOLID_SHOT_MK5 = BLOCKS.register("solid_shot_mk5",
            () -> new EnhancedSolidShotBlock(shellProps(), () -> CBCESEntityTypes.SOLID_SHOT_MK5.get()));

    // ─── AP Shot ─────────────────────────────────────────────────────────────────
    public static final RegistryObject<Block> AP_SHOT_MK1 = BLOCKS.register("ap_shot_mk1",
            () -> new EnhancedAPShotBlock(shellProps(), () -> CBCESEntityTypes.AP_SHOT_MK1.get()));
    /**
     * AP shot mirrors the AP shell family's wiring, but uses its own block class,
     * EnhancedAPShotBlock, and its own AP_SHOT entity fields. The two families must not be mixed
     * up when copying lines.
     */
    public static final RegistryObject<Block> AP_SHOT_MK2 = BLOCKS.register("ap_shot_mk2",
            () -> new EnhancedAPShotBlock(shellProps(), () -> CBCESEntityTypes.AP_SHOT_MK2.get()));
    public static final RegistryObject<Block> AP_SHOT_MK3 = BLOCKS.register("ap_shot_mk3",
            () -> new EnhancedAPShotBlock(shellProps(), () -> CBCESEntityTypes.AP_SHOT_MK3.get()));
    public static final RegistryObject<Block> AP_SHOT_MK4 = BLOCKS.register("ap_shot_mk4",
            () -> new EnhancedAPShotBlock(shellProps(), () -> CBCESEntityTypes.AP_SHOT_MK4.get()));
    public static final RegistryObject<Block> AP_SHOT_MK5 = BLOCKS.register("ap_shot_mk5",
            () -> new EnhancedAPShotBlock(shellProps(), () -> CBCESEntityTypes.AP_SHOT_MK5.get()));

    // ─── Shrapnel Shell ──────────────────────────────────────────────────────────
    public static final RegistryObject<Block> SHRAPNEL_SHELL_MK1 = BLOCKS.register("shrapnel_shell_mk1",
            () -> new EnhancedShrapnelShellBlock(shellProps(), () -> CBCESEntityTypes.SHRAPNEL_SHELL_MK1.get()));
    /**
     * The shrapnel family uses unmodified shellProps and EnhancedShrapnelShellBlock, with one
     * SHRAPNEL_SHELL entity field per mark.
     */
    public static final RegistryObject<Block> SHRAPNEL_SHELL_MK2 = BLOCKS.register("shrapnel_shell_mk2",
            () -> new EnhancedShrapnelShellBlock(shellProps(), () -> CBCESEntityTypes.SHRAPNEL_SHELL_MK2.get()));
    public static final RegistryObject<Block> SHRAPNEL_SHELL_MK3 = BLOCKS.register("shrapnel_shell_mk3",
            () -> new EnhancedShrapnelShellBlock(shellProps(), () -> CBCESEntityTypes.SHRAPNEL_SHELL_MK3.get()));
    public static final RegistryObject<Block> SHRAPNEL_SHELL_MK4 = BLOCKS.register("shrapnel_shell_mk4",
            () -> new EnhancedShrapnelShellBlock(shellProps(), () -> CBCESEntityTypes.SHRAPNEL_SHELL_MK4.get()));
    public static final RegistryObject<Block> SHRAPNEL_SHELL_MK5 = BLOCKS.register("shrapnel_shell_mk5",
            () -> new EnhancedShrapnelShellBlock(shellProps(), () -> CBCESEntityTypes.SHRAPNEL_SHELL_MK5.get()));

    // ─── Smoke Shell ─────────────────────────────────────────────────────────────
    public static final RegistryObject<Block> SMOKE_SHELL_MK1 = BLOCKS.register("smoke_shell_mk1",
            () -> new EnhancedSmokeShellBlock(shellProps(), () -> CBCESEntityTypes.SMOKE_SHELL_MK1.get()));
    /**
     * The smoke family follows the same wiring, with EnhancedSmokeShellBlock and the SMOKE_SHELL
     * entity fields.
     */
    public static final RegistryObject<Block> SMOKE_SHELL_MK2 = BLOCKS.register("smoke_shell_mk2",
            () -> new EnhancedSmokeShellBlock(shellProps(), () -> CBCESEntityTypes.SMOKE_SHELL_MK2.get()));
    public static final RegistryObject<Block> SMOKE_SHELL_MK3 = BLOCKS.register("smoke_shell_mk3",
            () -> new EnhancedSmokeShellBlock(shellProps(), () -> CBCESEntityTypes.SMOKE_SHELL_MK3.get()));
    public static final RegistryObject<Block> SMOKE_SHELL_MK4 = BLOCKS.register("smoke_shell_mk4",
            () -> new EnhancedSmokeShellBlock(shellProps(), () -> CBCESEntityTypes.SMOKE_SHELL_MK4.get()));
    public static final RegistryObject<Block> SMOKE_SHELL_MK5 = BLOCKS.register("smoke_shell_mk5",
            () -> new EnhancedSmokeShellBlock(shellProps(), () -> CBCESEntityTypes.SMOKE_SHELL_MK5.get()));

    // ─── Drop Mortar Shell ───────────────────────────────────────────────────────
    public static final RegistryObject<Block> DROP_MORTAR_SHELL_MK1 = BLOCKS.register("drop_mortar_shell_mk1",
            () -> new EnhancedDropMortarShellBlock(shellProps(), () -> CBCESEntityTypes.DROP_MORTAR_SHELL_MK1.get()));
    /**
     * The drop mortar family keeps the standard properties. Name, field and entity stem all share
     * the drop_mortar_shell prefix.
     */
    public static final RegistryObject<Block> DROP_MORTAR_SHELL_MK2 = BLOCKS.register("drop_mortar_shell_mk2",
            () -> new EnhancedDropMortarShellBlock(shellProps(), () -> CBCESEntityTypes.DROP_MORTAR_SHELL_MK2.get()));
    public static final RegistryObject<Block> DROP_MORTAR_SHELL_MK3 = BLOCKS.register("drop_mortar_shell_mk3",
            () -> new EnhancedDropMortarShellBlock(shellProps(), () -> CBCESEntityTypes.DROP_MORTAR_SHELL_MK3.get()));
    public static final RegistryObject<Block> DROP_MORTAR_SHELL_MK4 = BLOCKS.register("drop_mortar_shell_mk4",
            () -> new EnhancedDropMortarShellBlock(shellProps(), () -> CBCESEntityTypes.DROP_MORTAR_SHELL_MK4.get()));
    public static final RegistryObject<Block> DROP_MORTAR_SHELL_MK5 = BLOCKS.register("drop_mortar_shell_mk5",
            () -> new EnhancedDropMortarShellBlock(shellProps(), () -> CBCESEntityTypes.DROP_MORTAR_SHELL_MK5.get()));

    // ─── Grapeshot ───────────────────────────────────────────────────────────────
    public static final RegistryObject<Block> GRAPESHOT_MK1 = BLOCKS.register("bag_of_grapeshot_mk1",
            () -> new EnhancedGrapeshotBlock(softProps(), () -> CBCESEntityTypes.BAG_OF_GRAPESHOT_MK1.get()));
    /**
     * The registry id carries a bag_of_ prefix that the Java field lacks. Lookups by id must
     * therefore use bag_of_grapeshot_mk2, while code refers to GRAPESHOT_MK2. The entity field,
     * BAG_OF_GRAPESHOT_MK2, follows the id rather than the field.
     */
    public static final RegistryObject<Block> GRAPESHOT_MK2 = BLOCKS.register("bag_of_grapeshot_mk2",
            () -> new EnhancedGrapeshotBlock(softProps(), () -> CBCESEntityTypes.BAG_OF_GRAPESHOT_MK2.get()));
    /**
     * Grapeshot is the only family built on softProps, so it alone gets the 0.8F value and the
     * missing m_60999_.
     */
    public static final RegistryObject<Block> GRAPESHOT_MK3 = BLOCKS.register("bag_of_grapeshot_mk3",
            () -> new EnhancedGrapeshotBlock(softProps(), () -> CBCESEntityTypes.BAG_OF_GRAPESHOT_MK3.get()));
    public static final RegistryObject<Block> GRAPESHOT_MK4 = BLOCKS.register("bag_of_grapeshot_mk4",
            () -> new EnhancedGrapeshotBlock(softProps(), () -> CBCESEntityTypes.BAG_OF_GRAPESHOT_MK4.get()));
    public static final RegistryObject<Block> GRAPESHOT_MK5 = BLOCKS.register("bag_of_grapeshot_mk5",
            () -> new EnhancedGrapeshotBlock(softProps(), () -> CBCESEntityTypes.BAG_OF_GRAPESHOT_MK5.get()));

    // ─── Mortar Stone ────────────────────────────────────────────────────────────
    public static final RegistryObject<Block> MORTAR_STONE_MK1 = BLOCKS.register("mortar_stone_mk1",
            () -> new EnhancedMortarStoneBlock(shellProps(), () -> CBCESEntityTypes.MORTAR_STONE_MK1.get()));
    /**
     * Mortar stones use the standard shellProps rather than softProps, paired with
     * EnhancedMortarStoneBlock.
     */
    public static final RegistryObject<Block> MORTAR_STONE_MK2 = BLOCKS.register("mortar_stone_mk2",
            () -> new EnhancedMortarStoneBlock(shellProps(), () -> CBCESEntityTypes.MORTAR_STONE_MK2.get()));
    public static final RegistryObject<Block> MORTAR_STONE_MK3 = BLOCKS.register("mortar_stone_mk3",
            () -> new EnhancedMortarStoneBlock(shellProps(), () -> CBCESEntityTypes.MORTAR_STONE_MK3.get()));
    public static final RegistryObject<Block> MORTAR_STONE_MK4 = BLOCKS.register("mortar_stone_mk4",
            () -> new EnhancedMortarStoneBlock(shellProps(), () -> CBCESEntityTypes.MORTAR_STONE_MK4.get()));
    public static final RegistryObject<Block> MORTAR_STONE_MK5 = BLOCKS.register("mortar_stone_mk5",
            () -> new EnhancedMortarStoneBlock(shellProps(), () -> CBCESEntityTypes.MORTAR_STONE_MK5.get()));

    // ─── Shell Holder ────────────────────────────────────────────────────────────
    public static final RegistryObject<Block> SHELL_HOLDER_MK1 = BLOCKS.register("shell_holder_mk1",
            () -> new ShellHolderBlock(shellProps(), () -> CBCESEntityTypes.SHELL_HOLDER_MK1.get(), 4));
    /**
     * Shell holders are the only family with a third constructor argument. It is an int that rises
     * by 4 per mark, equal to 4 × mark number: MK1 passes 4, this MK2 passes 8, and MK5 passes 20.
     */
    public static final RegistryObject<Block> SHELL_HOLDER_MK2 = BLOCKS.register("shell_holder_mk2",
            () -> new ShellHolderBlock(shellProps(), () -> CBCESEntityTypes.SHELL_HOLDER_MK2.get(), 8));
    public static final RegistryObject<Block> SHELL_HOLDER_MK3 = BLOCKS.register("shell_holder_mk3",
            () -> new ShellHolderBlock(shellProps(), () -> CBCESEntityTypes.SHELL_HOLDER_MK3.get(), 12));
    /**
     * Following the 4 × mark rule, MK4 passes 16. A sixth mark would pass 24 to keep the sequence.
     */
    public static final RegistryObject<Block> SHELL_HOLDER_MK4 = BLOCKS.register("shell_holder_mk4",
            () -> new ShellHolderBlock(shellProps(), () -> CBCESEntityTypes.SHELL_HOLDER_MK4.get(), 16));
    public static final RegistryObject<Block> SHELL_HOLDER_MK5 = BLOCKS.register("shell_holder_mk5",
            () -> new ShellHolderBlock(shellProps(), () -> CBCESEntityTypes.SHELL_HOLDER_MK5.get(), 20));

    // ─── SUPER SHELLS ─────────────────────────────────────────────────────────────

    public static final RegistryObject<Block> NUKE_SHELL = BLOCKS.register("nuke_shell",
            () -> new NukeShellBlock(shellProps().m_284180_(MapColor.f_283927_), () -> CBCESEntityTypes.NUKE_SHELL.get()));
    /**
     * The second nuke reuses NukeShellBlock. The first nuke is registered as nuke_shell with no
     * suffix, so no nuke_shell_mk1 id exists, and code that builds ids from a mark number has to
     * special-case it.
     */
    public static final RegistryObject<Block> NUKE_SHELL_MK2 = BLOCKS.register("nuke_shell_mk2",
            () -> new NukeShellBlock(shellProps().m_284180_(MapColor.f_283927_), () -> CBCESEntityTypes.NUKE_SHELL_MK2.get()));
    /**
     * All four super shells chain the same MapColor.f_283927_ onto a fresh shellProps builder. The
     * H-bomb gets its own block class rather than NukeShellBlock.
     */
    public static final RegistryObject<Block> H_BOMB_SHELL = BLOCKS.register("h_bomb_shell",
            () -> new HBombShellBlock(shellProps().m_284180_(MapColor.f_283927_), () -> CBCESEntityTypes.H_BOMB_SHELL.get()));
    /**
     * The mini variant has a separate class, HBombMiniShellBlock, and its own entity field, even
     * though its properties match the full H-bomb's.
     */
    public static final RegistryObject<Block> H_BOMB_MINI_SHELL = BLOCKS.register("h_bomb_mini_shell",
            () -> new HBombMiniShellBlock(shellProps().m_284180_(MapColor.f_283927_), () -> CBCESEntityTypes.H_BOMB_MINI_SHELL.get()));

    /**
     * The first of 25 prototype entries. All of them construct a PrototypeShellBlock with
     * MapColor.f_283889_, so the five prototype families share one block class. At construction,
     * an entry differs only in its registry name and the entity type its supplier returns.
     */
    public static final RegistryObject<Block> PLASMA_SHELL_MK1 = BLOCKS.register("plasma_shell_mk1",
            () -> new PrototypeShellBlock(shellProps().m_284180_(MapColor.f_283889_), () -> CBCESEntityTypes.PLASMA_SHELL_MK1.get()));
    public static final RegistryObject<Block> PLASMA_SHELL_MK2 = BLOCKS.register("plasma_shell_mk2",
            () -> new PrototypeShellBlock(shellProps().m_284180_(MapColor.f_283889_), () -> CBCESEntityTypes.PLASMA_SHELL_MK2.get()));
    public static final RegistryObject<Block> PLASMA_SHELL_MK3 = BLOCKS.register("plasma_shell_mk3",
            () -> new PrototypeShellBlock(shellProps().m_284180_(MapColor.f_283889_), () -> CBCESEntityTypes.PLASMA_SHELL_MK3.get()));
    public static final RegistryObject<Block> PLASMA_SHELL_MK4 = BLOCKS.register("plasma_shell_mk4",
            () -> new PrototypeShellBlock(shellProps().m_284180_(MapColor.f_283889_), () -> CBCESEntityTypes.PLASMA_SHELL_MK4.get()));
    /**
     * Closes the plasma family. Like every prototype line, only the name and entity field change
     * from one mark to the next.
     */
    public static final RegistryObject<Block> PLASMA_SHELL_MK5 = BLOCKS.register("plasma_shell_mk5",
            () -> new PrototypeShellBlock(shellProps().m_284180_(MapColor.f_283889_), () -> CBCESEntityTypes.PLASMA_SHELL_MK5.get()));

    /**
     * The gravitational family is identical in wiring to plasma. Only the name stem and the
     * GRAVITATIONAL_SHELL entity fields separate it.
     */
    public static final RegistryObject<Block> GRAVITATIONAL_SHELL_MK1 = BLOCKS.register("gravitational_shell_mk1",
            () -> new PrototypeShellBlock(shellProps().m_284180_(MapColor.f_283889_), () -> CBCESEntityTypes.GRAVITATIONAL_SHELL_MK1.get()));
    public static final RegistryObject<Block> GRAVITATIONAL_SHELL_MK2 = BLOCKS.register("gravitational_shell_mk2",
            () -> new PrototypeShellBlock(shellProps().m_284180_(MapColor.f_283889_), () -> CBCESEntityTypes.GRAVITATIONAL_SHELL_MK2.get()));
    public static final RegistryObject<Block> GRAVITATIONAL_SHELL_MK3 = BLOCKS.register("gravitational_shell_mk3",
            () -> new PrototypeShellBlock(shellProps().m_284180_(MapColor.f_283889_), () -> CBCESEntityTypes.GRAVITATIONAL_SHELL_MK3.get()));
    public static final RegistryObject<Block> GRAVITATIONAL_SHELL_MK4 = BLOCKS.register("gravitational_shell_mk4",
            () -> new PrototypeShellBlock(shellProps().m_284180_(MapColor.f_283889_), () -> CBCESEntityTypes.GRAVITATIONAL_SHELL_MK4.get()));
    /**
     * Fifth gravitational mark. It must resolve GRAVITATIONAL_SHELL_MK5 and not a plasma entity,
     * since the block class gives no other distinction.
     */
    public static final RegistryObject<Block> GRAVITATIONAL_SHELL_MK5 = BLOCKS.register("gravitational_shell_mk5",
            () -> new PrototypeShellBlock(shellProps().m_284180_(MapColor.f_283889_), () -> CBCESEntityTypes.GRAVITATIONAL_SHELL_MK5.get()));

    /**
     * The vortex family repeats the prototype pattern with VORTEX_SHELL entity fields.
     */
    public static final RegistryObject<Block> VORTEX_SHELL_MK1 = BLOCKS.register("vortex_shell_mk1",
            () -> new PrototypeShellBlock(shellProps().m_284180_(MapColor.f_283889_), () -> CBCESEntityTypes.VORTEX_SHELL_MK1.get()));
    public static final RegistryObject<Block> VORTEX_SHELL_MK2 = BLOCKS.register("vortex_shell_mk2",
            () -> new PrototypeShellBlock(shellProps().m_284180_(MapColor.f_283889_), () -> CBCESEntityTypes.VORTEX_SHELL_MK2.get()));
    public static final RegistryObject<Block> VORTEX_SHELL_MK3 = BLOCKS.register("vortex_shell_mk3",
            () -> new PrototypeShellBlock(shellProps().m_284180_(MapColor.f_283889_), () -> CBCESEntityTypes.VORTEX_SHELL_MK3.get()));
    public static final RegistryObject<Block> VORTEX_SHELL_MK4 = BLOCKS.register("vortex_shell_mk4",
            () -> new PrototypeShellBlock(shellProps().m_284180_(MapColor.f_283889_), () -> CBCESEntityTypes.VORTEX_SHELL_MK4.get()));
    /**
     * Last vortex mark, built with the same recoloured properties as every other prototype.
     */
    public static final RegistryObject<Block> VORTEX_SHELL_MK5 = BLOCKS.register("vortex_shell_mk5",
            () -> new PrototypeShellBlock(shellProps().m_284180_(MapColor.f_283889_), () -> CBCESEntityTypes.VORTEX_SHELL_MK5.get()));

    /**
     * The disintegration family is the fourth prototype group, again differing only in names and
     * entity fields.
     */
    public static final RegistryObject<Block> DISINTEGRATION_SHELL_MK1 = BLOCKS.register("disintegration_shell_mk1",
            () -> new PrototypeShellBlock(shellProps().m_284180_(MapColor.f_283889_), () -> CBCESEntityTypes.DISINTEGRATION_SHELL_MK1.get()));
    public static final RegistryObject<Block> DISINTEGRATION_SHELL_MK2 = BLOCKS.register("disintegration_shell_mk2",
            () -> new PrototypeShellBlock(shellProps().m_284180_(MapColor.f_283889_), () -> CBCESEntityTypes.DISINTEGRATION_SHELL_MK2.get()));
    public static final RegistryObject<Block> DISINTEGRATION_SHELL_MK3 = BLOCKS.register("disintegration_shell_mk3",
            () -> new PrototypeShellBlock(shellProps().m_284180_(MapColor.f_283889_), () -> CBCESEntityTypes.DISINTEGRATION_SHELL_MK3.get()));
    public static final RegistryObject<Block> DISINTEGRATION_SHELL_MK4 = BLOCKS.register("disintegration_shell_mk4",
            () -> new PrototypeShellBlock(shellProps().m_284180_(MapColor.f_283889_), () -> CBCESEntityTypes.DISINTEGRATION_SHELL_MK4.get()));
    /**
     * Closes the disintegration family with DISINTEGRATION_SHELL_MK5.
     */
    public static final RegistryObject<Block> DISINTEGRATION_SHELL_MK5 = BLOCKS.register("disintegration_shell_mk5",
            () -> new PrototypeShellBlock(shellProps().m_284180_(MapColor.f_283889_), () -> CBCESEntityTypes.DISINTEGRATION_SHELL_MK5.get()));

    /**
     * The singularity family is the fifth and last prototype group, with the same
     * PrototypeShellBlock and colour.
     */
    public static final RegistryObject<Block> SINGULARITY_SHELL_MK1 = BLOCKS.register("singularity_shell_mk1",
            () -> new PrototypeShellBlock(shellProps().m_284180_(MapColor.f_283889_), () -> CBCESEntityTypes.SINGULARITY_SHELL_MK1.get()));
    public static final RegistryObject<Block> SINGULARITY_SHELL_MK2 = BLOCKS.register("singularity_shell_mk2",
            () -> new PrototypeShellBlock(shellProps().m_284180_(MapColor.f_283889_), () -> CBCESEntityTypes.SINGULARITY_SHELL_MK2.get()));
    public static final RegistryObject<Block> SINGULARITY_SHELL_MK3 = BLOCKS.register("singularity_shell_mk3",
            () -> new PrototypeShellBlock(shellProps().m_284180_(MapColor.f_283889_), () -> CBCESEntityTypes.SINGULARITY_SHELL_MK3.get()));
    public static final RegistryObject<Block> SINGULARITY_SHELL_MK4 = BLOCKS.register("singularity_shell_mk4",
            () -> new PrototypeShellBlock(shellProps().m_284180_(MapColor.f_283889_), () -> CBCESEntityTypes.SINGULARITY_SHELL_MK4.get()));
    /**
     * Final prototype entry, which brings the prototype total to 5 families × 5 marks = 25.
     */
    public static final RegistryObject<Block> SINGULARITY_SHELL_MK5 = BLOCKS.register("singularity_shell_mk5",
            () -> new PrototypeShellBlock(shellProps().m_284180_(MapColor.f_283889_), () -> CBCESEntityTypes.SINGULARITY_SHELL_MK5.get()));

    // ─── Enhanced Powder Charge ──────────────────────────────────────────────
    public static final RegistryObject<Block> POWDER_CHARGE_MK1 = BLOCKS.register("powder_charge_mk1",
            () -> new EnhancedPowderChargeBlock(propellantProps()));
    /**
     * Powder charges take no entity supplier, and all five constructor calls are identical. At
     * block level the marks can be told apart only by their registry name.
     */
    public static final RegistryObject<Block> POWDER_CHARGE_MK2 = BLOCKS.register("powder_charge_mk2",
            () -> new EnhancedPowderChargeBlock(propellantProps()));
    public static final RegistryObject<Block> POWDER_CHARGE_MK3 = BLOCKS.register("powder_charge_mk3",
            () -> new EnhancedPowderChargeBlock(propellantProps()));
    public static final RegistryObject<Block> POWDER_CHARGE_MK4 = BLOCKS.register("powder_charge_mk4",
            () -> new EnhancedPowderChargeBlock(propellantProps()));
    /**
     * Last registration. VARIANT_COUNT below is a hand-kept tally, not one derived from BLOCKS,
     * and it must match these calls. Ten standard families × 5 = 50, plus 4 super shells, plus 25
     * prototypes, plus 5 charges gives 84. Any register call added or removed means editing that
     * constant as well.
     */
    public static final RegistryObject<Block> POWDER_CHARGE_MK5 = BLOCKS.register("powder_charge_mk5",
            () -> new EnhancedPowderChargeBlock(propellantProps()));

    /** Total number of blocks registered above. */
    public static final int VARIANT_COUNT = 84;
}
