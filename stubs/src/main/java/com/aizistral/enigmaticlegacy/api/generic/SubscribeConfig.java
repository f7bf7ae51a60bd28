// Stand-in for Enigmatic Legacy's @SubscribeConfig: runtime marker of static onConfig(OmniconfigWrapper) methods.
package com.aizistral.enigmaticlegacy.api.generic;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface SubscribeConfig {
}
