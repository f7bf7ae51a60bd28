// Stand-in for Patchouli's IVariable: wraps a value; asString gives Patchouli's string form (item ids, comma lists).
package vazkii.patchouli.api;

import java.util.Arrays;
import java.util.stream.Collectors;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public interface IVariable {
    /**
     * Patchouli's IVariable unwraps to a JSON element, while this stub keeps the raw wrapped
     * object and builds the asString form itself.
     */
    Object unwrap();

    default String asString() { return str(unwrap()); }

    static <T> IVariable from(T object) { return new Value(object); }

    static IVariable wrap(String s) { return new Value(s); }

    private static String str(Object o) {
        if (o == null) return "";
        if (o instanceof ItemStack s) {
            if (s.m_41619_()) return "minecraft:air";
            String r = String.valueOf(Items.idOf(s.m_41720_()));
            if (s.m_41613_() != 1) r += "#" + s.m_41613_();
            return s.m_41782_() ? r + s.m_41783_() : r;
        }
        if (o instanceof Object[] a) return Arrays.stream(a).map(IVariable::str).collect(Collectors.joining(","));
        return o.toString();
    }

    record Value(Object unwrap) implements IVariable {}
}
