// Stand-in for Minecraft 1.20.1's Rarity (extensible as with Forge's Rarity.create).
package net.minecraft.world.item;

import net.minecraft.ChatFormatting;

public final class Rarity {
    public static final Rarity COMMON = new Rarity("COMMON", ChatFormatting.WHITE), UNCOMMON = new Rarity("UNCOMMON", ChatFormatting.YELLOW),
            RARE = new Rarity("RARE", ChatFormatting.AQUA), EPIC = new Rarity("EPIC", ChatFormatting.LIGHT_PURPLE);
    private final String name;
    /**
     * Drops the color, which Minecraft's Rarity keeps for styling names.
     */
    private Rarity(String name, ChatFormatting color) { this.name = name; }
    public static Rarity create(String name, ChatFormatting color) { return new Rarity(name, color); }
    public String name() { return name; }
    @Override public String toString() { return name; }
}
