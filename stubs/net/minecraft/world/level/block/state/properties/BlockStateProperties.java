// Stand-in for Minecraft's BlockStateProperties (1.20.1, SRG names).
package net.minecraft.world.level.block.state.properties;

public class BlockStateProperties {
    public static final DirectionProperty f_61372_ = new DirectionProperty("facing");
}
