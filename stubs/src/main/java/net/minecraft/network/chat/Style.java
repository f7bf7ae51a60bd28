// Stand-in for Minecraft 1.20.1's Style: an immutable colour plus formatting flags.
package net.minecraft.network.chat;

import java.util.EnumSet;
import java.util.Objects;
import java.util.Set;
import javax.annotation.Nullable;
import net.minecraft.ChatFormatting;

/**
 * Keeps only colour and formatting flags; the game's Style also holds click, hover, insertion and
 * font, which its equals compares.
 */
public final class Style {
    public static final Style f_131099_ = new Style(null, EnumSet.noneOf(ChatFormatting.class));
    @Nullable private final TextColor color; private final Set<ChatFormatting> formats;
    private Style(@Nullable TextColor color, Set<ChatFormatting> formats) { this.color = color; this.formats = formats; }
    public Style m_131140_(ChatFormatting f) {
        if (f == ChatFormatting.RESET) return f_131099_;
        if (f.isColor()) return new Style(TextColor.m_131270_(f), formats);
        EnumSet<ChatFormatting> s = formats.isEmpty() ? EnumSet.noneOf(ChatFormatting.class) : EnumSet.copyOf(formats); s.add(f);
        return new Style(color, s);
    }
    @Override public boolean equals(Object o) { return o instanceof Style s && Objects.equals(s.color, color) && s.formats.equals(formats); }
    @Override public int hashCode() { return Objects.hash(color, formats); }
    @Override public String toString() { return "Style{color=" + color + ", formats=" + formats + "}"; }
}
