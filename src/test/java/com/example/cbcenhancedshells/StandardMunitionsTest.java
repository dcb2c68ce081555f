/*
 * Fires the mod's tiered cannon munitions in an ExampleWorld and checks three things. Each block
 * makes the entity type registered under its own id. That entity's properties match the tier's
 * JSON file on the test classpath. A higher HE tier clears more blocks. The crater check counts
 * air blocks in the fixed FROM–TO box before and after a shot, and the difference is the number of
 * blocks destroyed.
 */
package com.example.cbcenhancedshells;

import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import example.ExampleWorld;
import java.io.InputStreamReader;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;
import rbasamoyai.createbigcannons.munitions.big_cannon.AbstractBigCannonProjectile;
import rbasamoyai.createbigcannons.munitions.big_cannon.config.BigCannonCommonShellProperties;
import rbasamoyai.createbigcannons.munitions.big_cannon.config.InertBigCannonProjectileProperties;
import rbasamoyai.createbigcannons.munitions.big_cannon.drop_mortar_shell.DropMortarShellProperties;
import rbasamoyai.createbigcannons.munitions.big_cannon.grapeshot.GrapeshotBagProperties;
import rbasamoyai.createbigcannons.munitions.big_cannon.mortar_stone.MortarStoneProperties;
import rbasamoyai.createbigcannons.munitions.big_cannon.shrapnel.ShrapnelShellProperties;
import rbasamoyai.createbigcannons.munitions.big_cannon.smoke_shell.SmokeShellProperties;
import rbasamoyai.createbigcannons.munitions.config.MunitionPropertiesHandler;

class StandardMunitionsTest {
    /**
     * Opposite corners of the box whose air blocks are counted; both the crater test and the
     * solid-shot check use it.
     */
    static final BlockPos FROM = new BlockPos(50, 0, -20), TO = new BlockPos(90, 20, 20);

    /** Fires the block and checks that it made the entity type of the same id, its own tier's. */
    static AbstractBigCannonProjectile shoot(ExampleWorld world, String id) {
        // The returned projectile is used both for the type check below and by callers reading its
        // properties.
        AbstractBigCannonProjectile projectile = world.fire(id);
        // assertSame compares identity with the registry entry for "<mod id>:<id>", so a tier that
        // made another tier's entity type fails here; the id is the failure message.
        assertSame(ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation(ExampleWorld.MOD_ID, id)), projectile.m_6095_(), id);
        return projectile;
    }

    /**
     * The cast is unchecked, so P is whatever the caller assigns to. A wrong properties class
     * fails with ClassCastException at that assignment, not inside this method.
     */
    static <P> P props(AbstractBigCannonProjectile projectile) {
        return (P) MunitionPropertiesHandler.getProjectileHandler(projectile.m_6095_()).getPropertiesOf(projectile);
    }

    static void fromFile(String id, String key, double actual) throws Exception {
        // A missing JSON file makes getResourceAsStream return null, and InputStreamReader then
        // throws NullPointerException instead of failing an assertion.
        try (var in = new InputStreamReader(StandardMunitionsTest.class.getResourceAsStream(
                "/data/cbc_enhanced_shells/munition_properties/projectiles/" + id + ".json"))) {
            JsonObject data = JsonParser.parseReader(in).getAsJsonObject();
            // Expected and actual are both compared as doubles with 1e-6 tolerance, so integer
            // counts such as shrapnel_count also work. A key absent from the file makes data.get
            // return null and throws.
            assertEquals(data.get(key).getAsDouble(), actual, 1e-6, id + " " + key);
        }
    }

    static int crater(String id) {
        // Each call builds and closes its own world, so the Mk1 crater cannot add to the Mk5
        // count.
        try (ExampleWorld world = new ExampleWorld()) {
            int air = world.count(Blocks.f_50016_, FROM, TO);
            shoot(world, id);
            world.run(10);
            // Blocks destroyed equals the air after minus the air before; for example, 300 before
            // and 340 after gives 40.
            return world.count(Blocks.f_50016_, FROM, TO) - air;
        }
    }

    @Test
    void heMk5BlowsALargerCraterThanMk1() {
        int mk1 = crater("he_shell_mk1"), mk5 = crater("he_shell_mk5");
        // The mk1 > 0 check stops two empty craters (0 and 0) from passing only on the comparison;
        // the message reports both counts.
        assertTrue(mk1 > 0 && mk5 > mk1, "Mk1 " + mk1 + ", Mk5 " + mk5);
    }

    @Test
    void eachFamilyFiresItsTiersEntityWithItsTiersProperties() throws Exception {
        try (ExampleWorld world = new ExampleWorld()) {
            AbstractBigCannonProjectile solid = shoot(world, "solid_shot_mk3");
            InertBigCannonProjectileProperties inert = props(solid);
            fromFile("solid_shot_mk3", "toughness", inert.ballistics().toughness());
            fromFile("solid_shot_mk3", "entity_damage", inert.damage().entityDamage());
            // The baseline is taken after firing but before running, so only blocks lost during
            // the 10 steps count.
            int air = world.count(Blocks.f_50016_, FROM, TO);
            world.run(10);
            assertTrue(solid.m_213877_());
            // An inert shot must record no explosions and leave the air count unchanged.
            assertEquals(List.of(), world.level.explosions);
            assertEquals(air, world.count(Blocks.f_50016_, FROM, TO));

            // The remaining shots share this world but are never run; only their entity type and
            // properties are checked.
            BigCannonCommonShellProperties ap = props(shoot(world, "ap_shell_mk2"));
            fromFile("ap_shell_mk2", "penetration", ap.ballistics().penetration());
            fromFile("ap_shell_mk2", "explosive_power", ap.explosion().explosivePower());
            InertBigCannonProjectileProperties apShot = props(shoot(world, "ap_shot_mk4"));
            fromFile("ap_shot_mk4", "penetration", apShot.ballistics().penetration());
            fromFile("ap_shot_mk4", "toughness", apShot.ballistics().toughness());
            ShrapnelShellProperties shrapnel = props(shoot(world, "shrapnel_shell_mk5"));
            fromFile("shrapnel_shell_mk5", "shrapnel_count", shrapnel.shrapnelBurst().burstProjectileCount());
            fromFile("shrapnel_shell_mk5", "explosive_power", shrapnel.explosion().explosivePower());
            SmokeShellProperties smoke = props(shoot(world, "smoke_shell_mk2"));
            fromFile("smoke_shell_mk2", "smoke_scale", smoke.smokeScale());
            fromFile("smoke_shell_mk2", "smoke_duration", smoke.smokeDuration());
            DropMortarShellProperties mortar = props(shoot(world, "drop_mortar_shell_mk3"));
            fromFile("drop_mortar_shell_mk3", "mortar_power", mortar.dropMortarProperties().mortarPower());
            fromFile("drop_mortar_shell_mk3", "block_damaging_explosive_power", mortar.blockDamagingExplosivePower());
            GrapeshotBagProperties grapeshot = props(shoot(world, "bag_of_grapeshot_mk4"));
            fromFile("bag_of_grapeshot_mk4", "grapeshot_count", grapeshot.grapeshotBurst().burstProjectileCount());
            fromFile("bag_of_grapeshot_mk4", "entity_damage", grapeshot.damage().entityDamage());
            MortarStoneProperties stone = props(shoot(world, "mortar_stone_mk5"));
            fromFile("mortar_stone_mk5", "max_charges", stone.maxCharges());
            fromFile("mortar_stone_mk5", "explosive_power", stone.explosion().explosivePower());
        }
    }
}
