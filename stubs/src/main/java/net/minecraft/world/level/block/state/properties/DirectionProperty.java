// Stand-in for Minecraft 1.20.1's DirectionProperty: an EnumProperty over chosen directions.
package net.minecraft.world.level.block.state.properties;

import java.util.Arrays;
import java.util.List;
import net.minecraft.core.Direction;

public class DirectionProperty extends EnumProperty<Direction> {
    protected DirectionProperty(String name, List<Direction> values) { super(name, Direction.class, values); }

    public static DirectionProperty m_61549_(String name, Direction... values) { return new DirectionProperty(name, Arrays.asList(values)); }
}
