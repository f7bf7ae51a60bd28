// Stand-in for Enigmatic Legacy's @ConfigurableItem: runtime label of a configurable item/block holder field.
package com.aizistral.enigmaticlegacy.api.generic;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface ConfigurableItem {
    String value();
}
