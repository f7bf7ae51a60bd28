// Stand-in for Minecraft 1.20.1's SimpleWeightedRandomList: weighted values with a weighted random pick.
package net.minecraft.util.random;

import java.util.*;
import net.minecraft.util.RandomSource;

public class SimpleWeightedRandomList<E> {
    private final List<Map.Entry<E, Integer>> entries; private final int total;
    private SimpleWeightedRandomList(List<Map.Entry<E, Integer>> entries) {
        this.entries = List.copyOf(entries); this.total = entries.stream().mapToInt(Map.Entry::getValue).sum();
    }
    public Optional<E> m_216820_(RandomSource random) {
        if (total <= 0) return Optional.empty();
        int n = random.m_188503_(total);
        for (Map.Entry<E, Integer> e : entries) if ((n -= e.getValue()) < 0) return Optional.of(e.getKey());
        return Optional.empty();
    }

    public static class Builder<E> {
        private final List<Map.Entry<E, Integer>> entries = new ArrayList<>();
        public Builder() { }
        /**
         * Negative weights are accepted here; the game's Weight rejects them with an exception.
         */
        public Builder<E> m_146271_(E data, int weight) { entries.add(new AbstractMap.SimpleImmutableEntry<>(data, weight)); return this; }
        public SimpleWeightedRandomList<E> m_146270_() { return new SimpleWeightedRandomList<>(entries); }
    }
}
