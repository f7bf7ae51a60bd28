// Stand-in for DataFixerUpper's Type: an empty marker (no data fixing here).
package com.mojang.datafixers.types;

public abstract class Type<A> {
}
