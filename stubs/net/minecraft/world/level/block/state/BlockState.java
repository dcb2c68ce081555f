// Stand-in for Minecraft's BlockState (1.20.1, SRG names; BlockStateBase and StateHolder folded in):
// a block with property values, its destroy speed, fluid and tags.
package net.minecraft.world.level.block.state;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.FluidState;

public class BlockState {
    private final Block block;
    private final Map<Property<?>, Comparable<?>> values;

    public BlockState(Block block, Map<Property<?>, Comparable<?>> values) {
        this.block = block;
        this.values = values;
    }

    public Block m_60734_() { return block; }

    public boolean m_60713_(Block other) { return block == other; }

    public boolean m_204336_(TagKey<Block> tag) { return block.tags().contains(tag); }

    public boolean m_60795_() { return block.properties.isAir; }

    public float m_60800_(BlockGetter level, BlockPos pos) { return block.properties.destroyTime; }

    public FluidState m_60819_() { return block.properties.liquid ? FluidState.WATER : FluidState.EMPTY; }

    /** Whether entities and projectiles collide with it (not air, fire or water). */
    public boolean blocksMotion() { return block.properties.hasCollision; }

    /**
     * Any property is accepted here; Minecraft throws when the state lacks it.
     */
    public <T extends Comparable<T>, V extends T> BlockState m_61124_(Property<T> property, V value) {
        Map<Property<?>, Comparable<?>> changed = new HashMap<>(values);
        changed.put(property, value);
        return block.stateWith(changed);
    }

    @Override
    public String toString() {
        return block + (values.isEmpty() ? "" : values.toString());
    }
}
