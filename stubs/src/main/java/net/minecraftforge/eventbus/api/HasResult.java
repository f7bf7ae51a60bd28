// Stand-in for Forge's @HasResult: marks an event type whose Result is read by its poster.
package net.minecraftforge.eventbus.api;

import java.lang.annotation.*;

@Retention(RetentionPolicy.RUNTIME) @Target(ElementType.TYPE)
public @interface HasResult {}
