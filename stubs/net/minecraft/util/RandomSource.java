// Stand-in for Minecraft's RandomSource (1.20.1, SRG names): a seeded random source.
package net.minecraft.util;

import java.util.Random;

public interface RandomSource {
    double m_188500_();

    static RandomSource create(long seed) {
        return new Random(seed)::nextDouble;
    }
}
