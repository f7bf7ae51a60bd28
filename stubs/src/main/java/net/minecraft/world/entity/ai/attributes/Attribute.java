// Stand-in for Minecraft 1.20.1's Attribute: a named, ranged numeric attribute with a default.
package net.minecraft.world.entity.ai.attributes;

public class Attribute {
    private final String descriptionId;
    private final double def, min, max;

    public Attribute(String descriptionId, double def, double min, double max) { this.descriptionId = descriptionId; this.def = def; this.min = min; this.max = max; }

    public double m_22082_() { return def; }
    public double m_6740_(double v) { return Double.isNaN(v) ? min : Math.max(min, Math.min(max, v)); }
    @Override public String toString() { return descriptionId; }
}
