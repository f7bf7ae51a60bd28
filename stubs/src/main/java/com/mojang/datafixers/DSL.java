// Stand-in for DataFixerUpper's DSL: only the TypeReference name holder.
package com.mojang.datafixers;

public interface DSL {
    interface TypeReference { String typeName(); }
}
