/*
 * Declares the mod's block items under the `cbc_enhanced_shells` namespace, pairing each with a
 * block from `CBCESBlocks`. Each static field queues an entry on the shared `ITEMS` register,
 * which creates the item later. Most entries go through `blockItem`, which wraps the block in a
 * plain `BlockItem`. The five powder charges instead construct `EnhancedPowderChargeItem`
 * directly. Items are created only when Forge fires the item registry event for `ITEMS`, and each
 * one reads its block at that moment.
 */
package com.example.cbcenhancedshells;

import com.example.cbcenhancedshells.shells.EnhancedPowderChargeItem;

import java.util.function.Supplier;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * All members are static; the class is a holder for registry handles and is never meant to be
 * instantiated for state.
 */
public class CBCESItems {
    /**
     * Every field below registers on this one register, so it must stay declared first: static
     * initializers run in textual order, and a later declaration would be null when the entries
     * use it. Until the register is attached to a mod event bus and the registry event fires, none
     * of the handles below can be resolved with `get()`.
     */
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "cbc_enhanced_shells");

    /**
     * The `Supplier` parameter lets a `CBCESBlocks` handle be passed unresolved. `block.get()`
     * runs only inside the registration lambda, after blocks exist, because Forge registers blocks
     * before items.
     */
    private static RegistryObject<BlockItem> blockItem(String name, Supplier<? extends Block> block) {
        // Default `Item.Properties`, so every item from this helper uses the library defaults for
        // stack size and other properties. A different setting would need its own `register` call,
        // like the powder charges below.
        return ITEMS.register(name, () -> new BlockItem(block.get(), new Item.Properties()));
    }

    /**
     * The string is the registry path; the full id becomes `cbc_enhanced_shells:he_shell_mk1`.
     * Renaming a path changes the id stored in worlds and recipes. `DeferredRegister` rejects a
     * path that is already registered.
     */
    public static final RegistryObject<BlockItem> HE_SHELL_MK1 = blockItem("he_shell_mk1", CBCESBlocks.HE_SHELL_MK1);
    public static final RegistryObject<BlockItem> HE_SHELL_MK2 = blockItem("he_shell_mk2", CBCESBlocks.HE_SHELL_MK2);
    public static final RegistryObject<BlockItem> HE_SHELL_MK3 = blockItem("he_shell_mk3", CBCESBlocks.HE_SHELL_MK3);
    public static final RegistryObject<BlockItem> HE_SHELL_MK4 = blockItem("he_shell_mk4", CBCESBlocks.HE_SHELL_MK4);
    public static final RegistryObject<BlockItem> HE_SHELL_MK5 = blockItem("he_shell_mk5", CBCESBlocks.HE_SHELL_MK5);

    /**
     * Each group repeats the same pattern for tiers 1 to 5. The field name, registry path and
     * `CBCESBlocks` field share one suffix per tier.
     */
    public static final RegistryObject<BlockItem> AP_SHELL_MK1 = blockItem("ap_shell_mk1", CBCESBlocks.AP_SHELL_MK1);
    public static final RegistryObject<BlockItem> AP_SHELL_MK2 = blockItem("ap_shell_mk2", CBCESBlocks.AP_SHELL_MK2);
    public static final RegistryObject<BlockItem> AP_SHELL_MK3 = blockItem("ap_shell_mk3", CBCESBlocks.AP_SHELL_MK3);
    public static final RegistryObject<BlockItem> AP_SHELL_MK4 = blockItem("ap_shell_mk4", CBCESBlocks.AP_SHELL_MK4);
    public static final RegistryObject<BlockItem> AP_SHELL_MK5 = blockItem("ap_shell_mk5", CBCESBlocks.AP_SHELL_MK5);

    /**
     * Each field reuses the same-named field from `CBCESBlocks`. A mismatch there would attach
     * this item to the wrong block, and the compiler would not notice.
     */
    public static final RegistryObject<BlockItem> SOLID_SHOT_MK1 = blockItem("solid_shot_mk1", CBCESBlocks.SOLID_SHOT_MK1);
    public static final RegistryObject<BlockItem> SOLID_SHOT_MK2 = blockItem("solid_shot_mk2", CBCESBlocks.SOLID_SHOT_MK2);
    public static final RegistryObject<BlockItem> SOLID_SHOT_MK3 = blockItem("solid_shot_mk3", CBCESBlocks.SOLID_SHOT_MK3);
    public static final RegistryObject<BlockItem> SOLID_SHOT_MK4 = blockItem("solid_shot_mk4", CBCESBlocks.SOLID_SHOT_MK4);
    public static final RegistryObject<BlockItem> SOLID_SHOT_MK5 = blockItem("solid_shot_mk5", CBCESBlocks.SOLID_SHOT_MK5);

    /**
     * These paths start with `ap_shot`, distinct from the `ap_shell` group above, so the two sets
     * do not collide.
     */
    public static final RegistryObject<BlockItem> AP_SHOT_MK1 = blockItem("ap_shot_mk1", CBCESBlocks.AP_SHOT_MK1);
    public static final RegistryObject<BlockItem> AP_SHOT_MK2 = blockItem("ap_shot_mk2", CBCESBlocks.AP_SHOT_MK2);
    public static final RegistryObject<BlockItem> AP_SHOT_MK3 = blockItem("ap_shot_mk3", CBCESBlocks.AP_SHOT_MK3);
    public static final RegistryObject<BlockItem> AP_SHOT_MK4 = blockItem("ap_shot_mk4", CBCESBlocks.AP_SHOT_MK4);
    public static final RegistryObject<BlockItem> AP_SHOT_MK5 = blockItem("ap_shot_mk5", CBCESBlocks.AP_SHOT_MK5);

    /**
     * No shared tier logic exists: changing a group means editing all five lines, and adding a
     * tier means adding a field here as well as the matching block.
     */
    public static final RegistryObject<BlockItem> SHRAPNEL_SHELL_MK1 = blockItem("shrapnel_shell_mk1", CBCESBlocks.SHRAPNEL_SHELL_MK1);
    public static final RegistryObject<BlockItem> SHRAPNEL_SHELL_MK2 = blockItem("shrapnel_shell_mk2", CBCESBlocks.SHRAPNEL_SHELL_MK2);
    public static final RegistryObject<BlockItem> SHRAPNEL_SHELL_MK3 = blockItem("shrapnel_shell_mk3", CBCESBlocks.SHRAPNEL_SHELL_MK3);
    public static final RegistryObject<BlockItem> SHRAPNEL_SHELL_MK4 = blockItem("shrapnel_shell_mk4", CBCESBlocks.SHRAPNEL_SHELL_MK4);
    public static final RegistryObject<BlockItem> SHRAPNEL_SHELL_MK5 = blockItem("shrapnel_shell_mk5", CBCESBlocks.SHRAPNEL_SHELL_MK5);

    /**
     * Registered exactly like the other groups; nothing on the item side sets this group apart.
     */
    public static final RegistryObject<BlockItem> SMOKE_SHELL_MK1 = blockItem("smoke_shell_mk1", CBCESBlocks.SMOKE_SHELL_MK1);
    public static final RegistryObject<BlockItem> SMOKE_SHELL_MK2 = blockItem("smoke_shell_mk2", CBCESBlocks.SMOKE_SHELL_MK2);
    public static final RegistryObject<BlockItem> SMOKE_SHELL_MK3 = blockItem("smoke_shell_mk3", CBCESBlocks.SMOKE_SHELL_MK3);
    public static final RegistryObject<BlockItem> SMOKE_SHELL_MK4 = blockItem("smoke_shell_mk4", CBCESBlocks.SMOKE_SHELL_MK4);
    public static final RegistryObject<BlockItem> SMOKE_SHELL_MK5 = blockItem("smoke_shell_mk5", CBCESBlocks.SMOKE_SHELL_MK5);

    /**
     * The path prefix `drop_mortar_shell` is written in full; shortening it would change the
     * stored ids.
     */
    public static final RegistryObject<BlockItem> DROP_MORTAR_SHELL_MK1 = blockItem("drop_mortar_shell_mk1", CBCESBlocks.DROP_MORTAR_SHELL_MK1);
    public static final RegistryObject<BlockItem> DROP_MORTAR_SHELL_MK2 = blockItem("drop_mortar_shell_mk2", CBCESBlocks.DROP_MORTAR_SHELL_MK2);
    public static final RegistryObject<BlockItem> DROP_MORTAR_SHELL_MK3 = blockItem("drop_mortar_shell_mk3", CBCESBlocks.DROP_MORTAR_SHELL_MK3);
    public static final RegistryObject<BlockItem> DROP_MORTAR_SHELL_MK4 = blockItem("drop_mortar_shell_mk4", CBCESBlocks.DROP_MORTAR_SHELL_MK4);
    public static final RegistryObject<BlockItem> DROP_MORTAR_SHELL_MK5 = blockItem("drop_mortar_shell_mk5", CBCESBlocks.DROP_MORTAR_SHELL_MK5);

    /**
     * Unlike the field names, these registry paths carry a `bag_of_` prefix. Code refers to
     * `GRAPESHOT_MKn`, while data files and commands use `bag_of_grapeshot_mkn`.
     */
    public static final RegistryObject<BlockItem> GRAPESHOT_MK1 = blockItem("bag_of_grapeshot_mk1", CBCESBlocks.GRAPESHOT_MK1);
    public static final RegistryObject<BlockItem> GRAPESHOT_MK2 = blockItem("bag_of_grapeshot_mk2", CBCESBlocks.GRAPESHOT_MK2);
    public static final RegistryObject<BlockItem> GRAPESHOT_MK3 = blockItem("bag_of_grapeshot_mk3", CBCESBlocks.GRAPESHOT_MK3);
    public static final RegistryObject<BlockItem> GRAPESHOT_MK4 = blockItem("bag_of_grapeshot_mk4", CBCESBlocks.GRAPESHOT_MK4);
    public static final RegistryObject<BlockItem> GRAPESHOT_MK5 = blockItem("bag_of_grapeshot_mk5", CBCESBlocks.GRAPESHOT_MK5);

    // --- MORTAR ---
    public static final RegistryObject<BlockItem> MORTAR_STONE_MK1 = blockItem("mortar_stone_mk1", CBCESBlocks.MORTAR_STONE_MK1);
    /**
     * The `MORTAR_STONE` tiers follow the same pattern; tier 1 sits directly under the section
     * marker above.
     */
    public static final RegistryObject<BlockItem> MORTAR_STONE_MK2 = blockItem("mortar_stone_mk2", CBCESBlocks.MORTAR_STONE_MK2);
    public static final RegistryObject<BlockItem> MORTAR_STONE_MK3 = blockItem("mortar_stone_mk3", CBCESBlocks.MORTAR_STONE_MK3);
    public static final RegistryObject<BlockItem> MORTAR_STONE_MK4 = blockItem("mortar_stone_mk4", CBCESBlocks.MORTAR_STONE_MK4);
    public static final RegistryObject<BlockItem> MORTAR_STONE_MK5 = blockItem("mortar_stone_mk5", CBCESBlocks.MORTAR_STONE_MK5);

    // --- SHELL HOLDERS ---
    public static final RegistryObject<BlockItem> SHELL_HOLDER_MK1 = blockItem("shell_holder_mk1", CBCESBlocks.SHELL_HOLDER_MK1);
    /**
     * Shell holders are also plain block items; no behaviour specific to holding is added here.
     */
    public static final RegistryObject<BlockItem> SHELL_HOLDER_MK2 = blockItem("shell_holder_mk2", CBCESBlocks.SHELL_HOLDER_MK2);
    public static final RegistryObject<BlockItem> SHELL_HOLDER_MK3 = blockItem("shell_holder_mk3", CBCESBlocks.SHELL_HOLDER_MK3);
    public static final RegistryObject<BlockItem> SHELL_HOLDER_MK4 = blockItem("shell_holder_mk4", CBCESBlocks.SHELL_HOLDER_MK4);
    public static final RegistryObject<BlockItem> SHELL_HOLDER_MK5 = blockItem("shell_holder_mk5", CBCESBlocks.SHELL_HOLDER_MK5);

    // --- NUCLEAR ---
    public static final RegistryObject<BlockItem> NUKE_SHELL = blockItem("nuke_shell", CBCESBlocks.NUKE_SHELL);
    /**
     * The first nuclear entry above has no `_mk1` suffix; only the second carries a tier number.
     * The paths therefore do not follow the five-tier scheme used elsewhere.
     */
    public static final RegistryObject<BlockItem> NUKE_SHELL_MK2 = blockItem("nuke_shell_mk2", CBCESBlocks.NUKE_SHELL_MK2);
    public static final RegistryObject<BlockItem> H_BOMB_SHELL = blockItem("h_bomb_shell", CBCESBlocks.H_BOMB_SHELL);
    /**
     * The last nuclear entry also stands alone, with no tier series, and relies on its matching
     * `CBCESBlocks` field.
     */
    public static final RegistryObject<BlockItem> H_BOMB_MINI_SHELL = blockItem("h_bomb_mini_shell", CBCESBlocks.H_BOMB_MINI_SHELL);

    // --- SCI-FI ---
    public static final RegistryObject<BlockItem> PLASMA_SHELL_MK1 = blockItem("plasma_shell_mk1", CBCESBlocks.PLASMA_SHELL_MK1);
    /**
     * These tiers each hold their own handle; nothing links one tier to the next.
     */
    public static final RegistryObject<BlockItem> PLASMA_SHELL_MK2 = blockItem("plasma_shell_mk2", CBCESBlocks.PLASMA_SHELL_MK2);
    public static final RegistryObject<BlockItem> PLASMA_SHELL_MK3 = blockItem("plasma_shell_mk3", CBCESBlocks.PLASMA_SHELL_MK3);
    public static final RegistryObject<BlockItem> PLASMA_SHELL_MK4 = blockItem("plasma_shell_mk4", CBCESBlocks.PLASMA_SHELL_MK4);
    public static final RegistryObject<BlockItem> PLASMA_SHELL_MK5 = blockItem("plasma_shell_mk5", CBCESBlocks.PLASMA_SHELL_MK5);

    /**
     * This group and the following groups use the `blockItem` helper, so they share its default
     * properties.
     */
    public static final RegistryObject<BlockItem> GRAVITATIONAL_SHELL_MK1 = blockItem("gravitational_shell_mk1", CBCESBlocks.GRAVITATIONAL_SHELL_MK1);
    public static final RegistryObject<BlockItem> GRAVITATIONAL_SHELL_MK2 = blockItem("gravitational_shell_mk2", CBCESBlocks.GRAVITATIONAL_SHELL_MK2);
    public static final RegistryObject<BlockItem> GRAVITATIONAL_SHELL_MK3 = blockItem("gravitational_shell_mk3", CBCESBlocks.GRAVITATIONAL_SHELL_MK3);
    public static final RegistryObject<BlockItem> GRAVITATIONAL_SHELL_MK4 = blockItem("gravitational_shell_mk4", CBCESBlocks.GRAVITATIONAL_SHELL_MK4);
    public static final RegistryObject<BlockItem> GRAVITATIONAL_SHELL_MK5 = blockItem("gravitational_shell_mk5", CBCESBlocks.GRAVITATIONAL_SHELL_MK5);

    /**
     * Tiers 1 to 5 follow the same id pattern, with a `vortex_shell` prefix and `_mkN` suffix.
     */
    public static final RegistryObject<BlockItem> VORTEX_SHELL_MK1 = blockItem("vortex_shell_mk1", CBCESBlocks.VORTEX_SHELL_MK1);
    public static final RegistryObject<BlockItem> VORTEX_SHELL_MK2 = blockItem("vortex_shell_mk2", CBCESBlocks.VORTEX_SHELL_MK2);
    public static final RegistryObject<BlockItem> VORTEX_SHELL_MK3 = blockItem("vortex_shell_mk3", CBCESBlocks.VORTEX_SHELL_MK3);
    public static final RegistryObject<BlockItem> VORTEX_SHELL_MK4 = blockItem("vortex_shell_mk4", CBCESBlocks.VORTEX_SHELL_MK4);
    public static final RegistryObject<BlockItem> VORTEX_SHELL_MK5 = blockItem("vortex_shell_mk5", CBCESBlocks.VORTEX_SHELL_MK5);

    /**
     * The paths are lowercase with underscores, as Minecraft resource locations require.
     */
    public static final RegistryObject<BlockItem> DISINTEGRATION_SHELL_MK1 = blockItem("disintegration_shell_mk1", CBCESBlocks.DISINTEGRATION_SHELL_MK1);
    public static final RegistryObject<BlockItem> DISINTEGRATION_SHELL_MK2 = blockItem("disintegration_shell_mk2", CBCESBlocks.DISINTEGRATION_SHELL_MK2);
    public static final RegistryObject<BlockItem> DISINTEGRATION_SHELL_MK3 = blockItem("disintegration_shell_mk3", CBCESBlocks.DISINTEGRATION_SHELL_MK3);
    public static final RegistryObject<BlockItem> DISINTEGRATION_SHELL_MK4 = blockItem("disintegration_shell_mk4", CBCESBlocks.DISINTEGRATION_SHELL_MK4);
    public static final RegistryObject<BlockItem> DISINTEGRATION_SHELL_MK5 = blockItem("disintegration_shell_mk5", CBCESBlocks.DISINTEGRATION_SHELL_MK5);

    /**
     * These are the last entries that use `blockItem`; the remaining five fields call
     * `ITEMS.register` directly.
     */
    public static final RegistryObject<BlockItem> SINGULARITY_SHELL_MK1 = blockItem("singularity_shell_mk1", CBCESBlocks.SINGULARITY_SHELL_MK1);
    public static final RegistryObject<BlockItem> SINGULARITY_SHELL_MK2 = blockItem("singularity_shell_mk2", CBCESBlocks.SINGULARITY_SHELL_MK2);
    public static final RegistryObject<BlockItem> SINGULARITY_SHELL_MK3 = blockItem("singularity_shell_mk3", CBCESBlocks.SINGULARITY_SHELL_MK3);
    public static final RegistryObject<BlockItem> SINGULARITY_SHELL_MK4 = blockItem("singularity_shell_mk4", CBCESBlocks.SINGULARITY_SHELL_MK4);
    public static final RegistryObject<BlockItem> SINGULARITY_SHELL_MK5 = blockItem("singularity_shell_mk5", CBCESBlocks.SINGULARITY_SHELL_MK5);

    /**
     * Declared as `RegistryObject<BlockItem>` but built as `EnhancedPowderChargeItem`, which
     * compiles only because that class is a `BlockItem`. The block is fetched with `.get()` inside
     * the lambda for the same deferred-timing reason as in `blockItem`.
     */
    public static final RegistryObject<BlockItem> POWDER_CHARGE_MK1 = ITEMS.register("powder_charge_mk1", () -> new EnhancedPowderChargeItem(CBCESBlocks.POWDER_CHARGE_MK1.get(), new Item.Properties()));
    public static final RegistryObject<BlockItem> POWDER_CHARGE_MK2 = ITEMS.register("powder_charge_mk2", () -> new EnhancedPowderChargeItem(CBCESBlocks.POWDER_CHARGE_MK2.get(), new Item.Properties()));
    public static final RegistryObject<BlockItem> POWDER_CHARGE_MK3 = ITEMS.register("powder_charge_mk3", () -> new EnhancedPowderChargeItem(CBCESBlocks.POWDER_CHARGE_MK3.get(), new Item.Properties()));
    public static final RegistryObject<BlockItem> POWDER_CHARGE_MK4 = ITEMS.register("powder_charge_mk4", () -> new EnhancedPowderChargeItem(CBCESBlocks.POWDER_CHARGE_MK4.get(), new Item.Properties()));
    /**
     * The last field; it uses the same direct construction as tiers 1 to 4, with its own tier-5
     * block.
     */
    public static final RegistryObject<BlockItem> POWDER_CHARGE_MK5 = ITEMS.register("powder_charge_mk5", () -> new EnhancedPowderChargeItem(CBCESBlocks.POWDER_CHARGE_MK5.get(), new Item.Properties()));
}
