// Stand-in for Minecraft's Component (1.20.1, SRG names): chat text, literal or translated through Language.
package net.minecraft.network.chat;

public interface Component {
    static MutableComponent m_237113_(String text) {
        return new MutableComponent(text, false);
    }

    static MutableComponent m_237115_(String key) {
        return new MutableComponent(key, true);
    }

    MutableComponent m_6881_();

    /** The text as a player reads it. */
    String getString();
}
