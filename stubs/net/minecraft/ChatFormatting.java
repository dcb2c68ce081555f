// Stand-in for Minecraft's ChatFormatting (1.20.1): the text styles the mod uses.
package net.minecraft;

public enum ChatFormatting {
    DARK_GRAY, GRAY, GOLD, WHITE, ITALIC
}
