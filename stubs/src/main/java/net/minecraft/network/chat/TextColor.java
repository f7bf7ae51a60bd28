// Stand-in for Minecraft 1.20.1's TextColor: an RGB text colour.
package net.minecraft.network.chat;

import javax.annotation.Nullable;
import net.minecraft.ChatFormatting;

public final class TextColor {
    private final int value;
    private TextColor(int value) { this.value = value & 0xFFFFFF; }
    @Nullable public static TextColor m_131270_(ChatFormatting f) { return f.isColor() ? new TextColor(f.getColor()) : null; }
    @Override public boolean equals(Object o) { return o instanceof TextColor t && t.value == value; }
    @Override public int hashCode() { return value; }
    /**
     * Always hex here; the game writes named colours, such as red, by name.
     */
    @Override public String toString() { return String.format("#%06X", value); }
}
