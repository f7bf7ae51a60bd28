// Stand-in for Minecraft 1.20.1's Holder: a (possibly late-bound) reference to a registry value.
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;

public interface Holder<T> {
    T m_203334_();

    class Reference<T> implements Holder<T> {
        private final ResourceKey<T> key; private T value;
        public Reference(ResourceKey<T> key, T value) { this.key = key; this.value = value; }
        @Override public T m_203334_() { if (value == null) throw new IllegalStateException("Unbound holder " + key); return value; }
        @Override public String toString() { return "Reference{" + key + "=" + value + "}"; }
    }
}
