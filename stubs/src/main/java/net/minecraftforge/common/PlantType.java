// Stand-in for Forge's PlantType: named plant kinds a soil may sustain.
package net.minecraftforge.common;

import java.util.*;

public final class PlantType {
    private static final Map<String, PlantType> VALUES = new HashMap<>();
    public static final PlantType PLAINS = get("plains"), WATER = get("water"), CROP = get("crop");
    private final String name;
    private PlantType(String name) { this.name = name; }
    public static synchronized PlantType get(String name) { return VALUES.computeIfAbsent(name, PlantType::new); }
    @Override public String toString() { return name; }
}
