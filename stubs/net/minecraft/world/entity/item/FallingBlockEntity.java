// Stand-in for Minecraft's FallingBlockEntity (1.20.1, SRG names): a block in flight. It falls unless it has no
// gravity, lands as its block on the ground, and drops away after 600 ticks of flight.
package net.minecraft.world.entity.item;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class FallingBlockEntity extends Entity {
    private BlockState blockState = Blocks.SAND.m_49966_();
    public int f_31942_;

    public FallingBlockEntity(EntityType<? extends FallingBlockEntity> type, Level level) {
        super(type, level);
    }

    /** Lifts the block at the position out of the world into a new falling block. */
    public static FallingBlockEntity m_201971_(Level level, BlockPos pos, BlockState state) {
        FallingBlockEntity entity = new FallingBlockEntity(EntityType.FALLING_BLOCK, level);
        entity.blockState = state;
        entity.m_6034_(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5);
        level.m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
        level.m_7967_(entity);
        return entity;
    }

    public BlockState getBlockState() { return blockState; }

    @Override
    public void tick() {
        super.tick();
        f_31942_++;
        if (!isNoGravity()) m_20256_(m_20184_().m_82520_(0, -0.04, 0));
        move();
        m_20256_(m_20184_().m_82490_(0.98));
        if (onGround) {
            BlockPos pos = BlockPos.m_274561_(m_20185_(), m_20186_(), m_20189_());
            if (m_9236_().m_8055_(pos).m_60795_()) m_9236_().m_7731_(pos, blockState, 3);
            discard();
        } else if (f_31942_ > 600) {
            discard();
        }
    }

    @Override
    protected void m_7378_(CompoundTag tag) { f_31942_ = tag.getInt("Time"); }

    @Override
    protected void m_7380_(CompoundTag tag) { tag.putInt("Time", f_31942_); }
}
