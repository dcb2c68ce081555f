// Stand-in for Minecraft's BlockBehaviour (1.20.1, SRG names): block properties and the default right-click.
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.phys.BlockHitResult;

public abstract class BlockBehaviour {
    protected final Properties properties;

    protected BlockBehaviour(Properties properties) {
        this.properties = properties;
    }

    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player,
                                     InteractionHand hand, BlockHitResult hit) {
        return InteractionResult.PASS;
    }

    public static class Properties {
        float destroyTime;
        boolean hasCollision = true, isAir, liquid;

        public static Properties m_284310_() {
            return new Properties();
        }

        /**
         * The map colour is ignored here; Minecraft's Properties stores it for the block.
         */
        public Properties m_284180_(MapColor color) { return this; }

        /**
         * Only the destroy time is kept; Minecraft also stores the explosion resistance.
         */
        public Properties m_60913_(float destroyTime, float explosionResistance) {
            this.destroyTime = destroyTime;
            return this;
        }

        public Properties m_60978_(float strength) { return m_60913_(strength, strength); }

        public Properties m_60966_() { return m_60978_(0); }

        /**
         * The sound type is ignored here, where Minecraft stores it for the block's sounds.
         */
        public Properties m_60918_(SoundType sound) { return this; }

        public Properties m_60999_() { return this; }

        public Properties m_278183_() { return this; }

        public Properties noCollission() {
            hasCollision = false;
            return this;
        }

        public Properties air() {
            isAir = true;
            return noCollission();
        }

        public Properties liquid() {
            liquid = true;
            return noCollission();
        }
    }
}
