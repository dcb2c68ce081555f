// Stand-in for CBC's FuzedBlockEntity (5.x): the block entity of a fuzed shell (no fuzes in the stand-in world).
package rbasamoyai.createbigcannons.munitions.big_cannon;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public class FuzedBlockEntity extends BlockEntity {
    public FuzedBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
    }

    /** Marks the block entity changed; the stand-in has no clients to sync block entities to. */
    public void notifyUpdate() {
        m_6596_();
    }
}
