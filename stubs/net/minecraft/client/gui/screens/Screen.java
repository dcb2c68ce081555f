// Stand-in for Minecraft's Screen (1.20.1, SRG names): whether shift is held, which the host sets.
package net.minecraft.client.gui.screens;

public class Screen {
    public static boolean shiftDown;

    /**
     * This returns the field, where Minecraft reads the keyboard.
     */
    public static boolean m_96638_() {
        return shiftDown;
    }
}
