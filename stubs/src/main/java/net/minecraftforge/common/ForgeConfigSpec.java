// Stand-in for Forge's ForgeConfigSpec: in-memory config values (other stand-ins create them with a default).
package net.minecraftforge.common;

import java.util.function.Supplier;

public class ForgeConfigSpec {
    public static class ConfigValue<T> implements Supplier<T> {
        private T value;
        public ConfigValue(T defaultValue) { value = defaultValue; }
        @Override public T get() { return value; }
        public void set(T value) { this.value = value; }
    }
    public static class DoubleValue extends ConfigValue<Double> {
        public DoubleValue(double defaultValue) { super(defaultValue); }
    }
}
