// Stand-in for Minecraft 1.20.1's EnumProperty: a chosen list of enum constants.
package net.minecraft.world.level.block.state.properties;

import java.util.Arrays;
import java.util.List;

public class EnumProperty<T extends Enum<T>> extends Property<T> {
    private final List<T> values;

    protected EnumProperty(String name, Class<T> clazz, List<T> values) {
        super(name, clazz);
        // Duplicate value names are not checked in this stub, unlike Minecraft, which throws
        // IllegalArgumentException for them.
        this.values = List.copyOf(values);
    }

    public static <T extends Enum<T>> EnumProperty<T> m_61587_(String name, Class<T> clazz) {
        return new EnumProperty<>(name, clazz, Arrays.asList(clazz.getEnumConstants()));
    }

    @Override
    public List<T> m_6908_() { return values; }
}
