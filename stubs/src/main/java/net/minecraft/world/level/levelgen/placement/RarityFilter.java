// Stand-in for Minecraft 1.20.1's RarityFilter: keeps one chunk in `chance`.
package net.minecraft.world.level.levelgen.placement;

public class RarityFilter extends PlacementModifier {
    public final int chance;

    private RarityFilter(int chance) { this.chance = chance; }

    public static RarityFilter m_191900_(int chance) { return new RarityFilter(chance); }
}
