// Stand-in for Minecraft's BlockPos (1.20.1, SRG names): a block position, and the mutable one that a sweep reuses.
package net.minecraft.core;

import java.util.Iterator;
import java.util.NoSuchElementException;

public class BlockPos extends Vec3i {
    public BlockPos(int x, int y, int z) {
        super(x, y, z);
    }

    public static BlockPos m_274561_(double x, double y, double z) {
        return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    /**
     * A new position is built even for a zero offset, where Minecraft returns the same instance.
     */
    public BlockPos offset(int dx, int dy, int dz) {
        return new BlockPos(m_123341_() + dx, m_123342_() + dy, m_123343_() + dz);
    }

    public BlockPos immutable() {
        return this;
    }

    /** Every position in the box between the two corners, x fastest, then y, then z, as one position reused each step. */
    public static Iterable<BlockPos> m_121940_(BlockPos from, BlockPos to) {
        int minX = Math.min(from.m_123341_(), to.m_123341_()), maxX = Math.max(from.m_123341_(), to.m_123341_());
        int minY = Math.min(from.m_123342_(), to.m_123342_()), maxY = Math.max(from.m_123342_(), to.m_123342_());
        int minZ = Math.min(from.m_123343_(), to.m_123343_()), maxZ = Math.max(from.m_123343_(), to.m_123343_());
        return () -> new Iterator<>() {
            int x = minX, y = minY, z = minZ;
            final MutableBlockPos pos = new MutableBlockPos();

            public boolean hasNext() {
                return z <= maxZ;
            }

            public BlockPos next() {
                if (!hasNext()) throw new NoSuchElementException();
                pos.set(x, y, z);
                if (++x > maxX) {
                    x = minX;
                    if (++y > maxY) {
                        y = minY;
                        z++;
                    }
                }
                return pos;
            }
        };
    }

    public static class MutableBlockPos extends BlockPos {
        public MutableBlockPos() {
            super(0, 0, 0);
        }

        @Override
        public BlockPos immutable() {
            return new BlockPos(m_123341_(), m_123342_(), m_123343_());
        }
    }
}
