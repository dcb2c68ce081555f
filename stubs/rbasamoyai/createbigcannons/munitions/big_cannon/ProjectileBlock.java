// Stand-in for CBC's ProjectileBlock (5.x): a block a cannon fires as its associated entity type.
package rbasamoyai.createbigcannons.munitions.big_cannon;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;

public abstract class ProjectileBlock<E extends AbstractBigCannonProjectile> extends Block {
    protected ProjectileBlock(Properties properties) {
        super(properties);
    }

    /** CBC's own blocks fire CBC's own shells, which the stand-in does not carry; the mod's blocks name theirs. */
    public EntityType<? extends E> getAssociatedEntityType() {
        throw new IllegalStateException("createbigcannons' own projectiles are not part of the stand-in");
    }

    /** As a cannon fires the assembled projectile blocks. */
    public AbstractBigCannonProjectile getProjectile(Level level, List<StructureTemplate.StructureBlockInfo> projectileBlocks) {
        return getAssociatedEntityType().create(level);
    }

    public AbstractBigCannonProjectile getProjectile(Level level, ItemStack stack) {
        return getAssociatedEntityType().create(level);
    }

    public AbstractBigCannonProjectile getProjectile(Level level, BlockPos pos, BlockState state) {
        return getAssociatedEntityType().create(level);
    }
}
