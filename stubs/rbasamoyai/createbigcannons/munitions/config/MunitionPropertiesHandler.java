// Stand-in for CBC's MunitionPropertiesHandler (5.x): the handler registered for each projectile type and propellant
// block, which loads its properties on registration.
package rbasamoyai.createbigcannons.munitions.config;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.block.Block;

public class MunitionPropertiesHandler {
    private static final Map<EntityType<?>, PropertiesTypeHandler<EntityType<?>, ?>> PROJECTILES = new HashMap<>();
    private static final Map<Block, PropertiesTypeHandler<Block, ?>> PROPELLANTS = new HashMap<>();

    public static void registerProjectileHandler(EntityType<?> type, PropertiesTypeHandler<EntityType<?>, ?> handler) {
        handler.load(type);
        PROJECTILES.put(type, handler);
    }

    public static void registerBlockPropellantHandler(Block block, PropertiesTypeHandler<Block, ?> handler) {
        handler.load(block);
        PROPELLANTS.put(block, handler);
    }

    public static PropertiesTypeHandler<EntityType<?>, ?> getProjectileHandler(EntityType<?> type) {
        return PROJECTILES.get(type);
    }

    public static PropertiesTypeHandler<Block, ?> getPropellantHandler(Block block) {
        return PROPELLANTS.get(block);
    }

    /** The properties of an entity, read through the handler registered for its type. */
    public static Object getPropertiesOf(Entity entity) {
        PropertiesTypeHandler<EntityType<?>, ?> handler = PROJECTILES.get(entity.m_6095_());
        if (handler == null) throw new IllegalStateException("No munition properties handler for " + entity.m_6095_());
        return handler.getPropertiesOf(entity.m_6095_());
    }
}
