// Stand-in for Minecraft 1.20.1's NonNullList: a list refusing nulls, optionally fixed-size with a default.
package net.minecraft.core;

import java.util.*;

public class NonNullList<E> extends AbstractList<E> {
    private final List<E> list; private final E def;
    protected NonNullList(List<E> list, E def) { this.list = list; this.def = def; }
    public static <E> NonNullList<E> m_122779_() { return new NonNullList<>(new ArrayList<>(), null); }
    @SuppressWarnings("unchecked")
    public static <E> NonNullList<E> m_122780_(int size, E def) {
        Object[] a = new Object[size]; Arrays.fill(a, Objects.requireNonNull(def));
        return new NonNullList<>((List<E>) Arrays.asList(a), def);
    }
    @SafeVarargs public static <E> NonNullList<E> m_122783_(E def, E... values) { return new NonNullList<>(Arrays.asList(values), def); }
    @Override public E get(int i) { return list.get(i); }
    @Override public E set(int i, E e) { return list.set(i, Objects.requireNonNull(e)); }
    @Override public void add(int i, E e) { list.add(i, Objects.requireNonNull(e)); }
    @Override public E remove(int i) { return list.remove(i); }
    @Override public int size() { return list.size(); }
    @Override public void clear() { if (def == null) list.clear(); else Collections.fill(list, def); }
}
