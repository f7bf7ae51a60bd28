// Stand-in for Forge's @ObjectHolder: the stand-in host fills such static fields after each registry's RegisterEvent.
package net.minecraftforge.registries;

import java.lang.annotation.*;

@Retention(RetentionPolicy.RUNTIME) @Target({ElementType.TYPE, ElementType.FIELD})
public @interface ObjectHolder {
    String registryName();
    String value();
}
