// Stand-in for CBC's CBCMunitionPropertiesHandlers (5.x): one handler per munition family, each parsing CBC's flat
// snake_case keys.
package rbasamoyai.createbigcannons.index;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.util.function.Function;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.ForgeRegistries;

import rbasamoyai.createbigcannons.munitions.big_cannon.config.BigCannonCommonShellProperties;
import rbasamoyai.createbigcannons.munitions.big_cannon.config.BigCannonFuzePropertiesComponent;
import rbasamoyai.createbigcannons.munitions.big_cannon.config.BigCannonProjectilePropertiesComponent;
import rbasamoyai.createbigcannons.munitions.big_cannon.config.InertBigCannonProjectileProperties;
import rbasamoyai.createbigcannons.munitions.big_cannon.drop_mortar_shell.DropMortarShellProperties;
import rbasamoyai.createbigcannons.munitions.big_cannon.grapeshot.GrapeshotBagProperties;
import rbasamoyai.createbigcannons.munitions.big_cannon.mortar_stone.MortarStoneProperties;
import rbasamoyai.createbigcannons.munitions.big_cannon.propellant.BigCannonPropellantProperties;
import rbasamoyai.createbigcannons.munitions.big_cannon.shrapnel.ShrapnelShellProperties;
import rbasamoyai.createbigcannons.munitions.big_cannon.smoke_shell.SmokeShellProperties;
import rbasamoyai.createbigcannons.munitions.config.PropertiesTypeHandler;
import rbasamoyai.createbigcannons.munitions.config.components.BallisticPropertiesComponent;
import rbasamoyai.createbigcannons.munitions.config.components.EntityDamagePropertiesComponent;
import rbasamoyai.createbigcannons.munitions.config.components.ExplosionPropertiesComponent;
import rbasamoyai.createbigcannons.munitions.config.components.ProjectileBurstPropertiesComponent;

public class CBCMunitionPropertiesHandlers {
    public static final PropertiesTypeHandler<EntityType<?>, BigCannonCommonShellProperties> COMMON_SHELL_BIG_CANNON_PROJECTILE =
            projectile(j -> new BigCannonCommonShellProperties(ballistics(j), damage(j), new BigCannonProjectilePropertiesComponent(),
                    explosion(j), fuze(j)));
    public static final PropertiesTypeHandler<EntityType<?>, InertBigCannonProjectileProperties> INERT_BIG_CANNON_PROJECTILE =
            projectile(j -> new InertBigCannonProjectileProperties(ballistics(j), damage(j), new BigCannonProjectilePropertiesComponent()));
    public static final PropertiesTypeHandler<EntityType<?>, ShrapnelShellProperties> SHRAPNEL_SHELL =
            projectile(j -> new ShrapnelShellProperties(ballistics(j), damage(j), new BigCannonProjectilePropertiesComponent(),
                    explosion(j), fuze(j), new ProjectileBurstPropertiesComponent(num(j, "shrapnel_spread"), (int) num(j, "shrapnel_count"))));
    public static final PropertiesTypeHandler<EntityType<?>, SmokeShellProperties> SMOKE_SHELL =
            projectile(j -> new SmokeShellProperties(ballistics(j), damage(j), new BigCannonProjectilePropertiesComponent(), fuze(j),
                    (float) num(j, "smoke_scale"), (int) num(j, "smoke_duration")));
    public static final PropertiesTypeHandler<EntityType<?>, DropMortarShellProperties> DROP_MORTAR_SHELL =
            projectile(j -> new DropMortarShellProperties(ballistics(j), damage(j), new BigCannonProjectilePropertiesComponent(), fuze(j),
                    new DropMortarShellProperties.DropMortarProperties((float) num(j, "mortar_power")),
                    (float) num(j, "entity_damaging_explosive_power"), (float) num(j, "block_damaging_explosive_power")));
    public static final PropertiesTypeHandler<EntityType<?>, GrapeshotBagProperties> BAG_OF_GRAPESHOT =
            projectile(j -> new GrapeshotBagProperties(ballistics(j), damage(j), new BigCannonProjectilePropertiesComponent(),
                    new ProjectileBurstPropertiesComponent(num(j, "grapeshot_spread"), (int) num(j, "grapeshot_count"))));
    public static final PropertiesTypeHandler<EntityType<?>, MortarStoneProperties> MORTAR_STONE =
            projectile(j -> new MortarStoneProperties(ballistics(j), damage(j), new BigCannonProjectilePropertiesComponent(),
                    explosion(j), (float) num(j, "max_charges")));
    public static final PropertiesTypeHandler<Block, BigCannonPropellantProperties> POWDER_CHARGE =
            new PropertiesTypeHandler<>("block_propellant", ForgeRegistries.BLOCKS::getKey,
                    j -> new BigCannonPropellantProperties((float) num(j, "strength"), (float) num(j, "added_stress")));

    private static <P> PropertiesTypeHandler<EntityType<?>, P> projectile(Function<JsonObject, P> parser) {
        return new PropertiesTypeHandler<>("projectiles", ForgeRegistries.ENTITY_TYPES::getKey, parser);
    }

    private static double num(JsonObject json, String key) {
        JsonElement value = json.get(key);
        if (value == null) throw new JsonParseException("Missing munition property '" + key + "'");
        return value.getAsDouble();
    }

    private static BallisticPropertiesComponent ballistics(JsonObject j) {
        return new BallisticPropertiesComponent(num(j, "gravity"), num(j, "drag"), num(j, "penetration"), num(j, "toughness"));
    }

    private static EntityDamagePropertiesComponent damage(JsonObject j) {
        return new EntityDamagePropertiesComponent((float) num(j, "entity_damage"), (float) num(j, "knockback"));
    }

    private static ExplosionPropertiesComponent explosion(JsonObject j) {
        return new ExplosionPropertiesComponent((float) num(j, "explosive_power"));
    }

    private static BigCannonFuzePropertiesComponent fuze(JsonObject j) {
        JsonElement value = j.get("base_fuze");
        if (value == null) throw new JsonParseException("Missing munition property 'base_fuze'");
        return new BigCannonFuzePropertiesComponent(value.getAsBoolean());
    }
}
