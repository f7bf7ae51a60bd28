// Stand-in for Forge's LazyOptional: a lazily resolved optional value.
package net.minecraftforge.common.util;

import java.util.*;

public class LazyOptional<T> {
    private static final LazyOptional<Void> EMPTY = new LazyOptional<>(null);
    private final NonNullSupplier<T> supplier;
    private T resolved;
    private boolean valid = true;

    private LazyOptional(NonNullSupplier<T> supplier) { this.supplier = supplier; }

    public static <T> LazyOptional<T> of(NonNullSupplier<T> supplier) { return supplier == null ? empty() : new LazyOptional<>(supplier); }
    @SuppressWarnings("unchecked") public static <T> LazyOptional<T> empty() { return (LazyOptional<T>) EMPTY; }
    @SuppressWarnings("unchecked") public <X> LazyOptional<X> cast() { return (LazyOptional<X>) this; }

    private T value() {
        if (!valid || supplier == null) return null;
        if (resolved == null) resolved = Objects.requireNonNull(supplier.get(), "Supplier should not return null value");
        return resolved;
    }
    /**
     * Resolves the supplier to answer, whereas Forge's isPresent only checks for a valid supplier.
     */
    public boolean isPresent() { return value() != null; }
    public void ifPresent(NonNullConsumer<? super T> consumer) { T v = value(); if (v != null) consumer.accept(v); }
    public <U> LazyOptional<U> map(NonNullFunction<? super T, ? extends U> f) { T v = value(); return v == null ? empty() : LazyOptional.of(() -> f.apply(v)); }
    public T orElse(T other) { T v = value(); return v != null ? v : other; }
    public T orElseThrow() { T v = value(); if (v == null) throw new NoSuchElementException("No value present"); return v; }
}
