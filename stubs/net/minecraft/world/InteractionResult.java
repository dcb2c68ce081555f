// Stand-in for Minecraft's InteractionResult (1.20.1, SRG names).
package net.minecraft.world;

public enum InteractionResult {
    /**
     * No CONSUME_PARTIAL, which Minecraft has.
     */
    SUCCESS, CONSUME, PASS, FAIL;

    public boolean m_19077_() {
        return this == SUCCESS || this == CONSUME;
    }

    public static InteractionResult m_19078_(boolean clientSide) {
        return clientSide ? SUCCESS : CONSUME;
    }
}
