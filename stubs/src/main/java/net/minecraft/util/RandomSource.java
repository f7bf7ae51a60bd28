// Stand-in for Minecraft 1.20.1's RandomSource, backed by java.util.Random.
package net.minecraft.util;

import java.util.Random;

public interface RandomSource {
    static RandomSource m_216327_() { return new Jdk(new Random()); }
    static RandomSource m_216335_(long seed) { return new Jdk(new Random(seed)); }
    static RandomSource create() { return m_216327_(); }
    static RandomSource create(long seed) { return m_216335_(seed); }
    void m_188584_(long seed);
    int m_188502_();
    int m_188503_(int bound);
    long m_188505_();
    boolean m_188499_();
    float m_188501_();
    double m_188500_();
    double m_188583_();
    default int m_216332_(int min, int max) { return m_188503_(max - min + 1) + min; }

    final class Jdk implements RandomSource {
        private final Random r;
        public Jdk(Random r) { this.r = r; }
        @Override public void m_188584_(long seed) { r.setSeed(seed); }
        @Override public int m_188502_() { return r.nextInt(); }
        @Override public int m_188503_(int bound) { return r.nextInt(bound); }
        @Override public long m_188505_() { return r.nextLong(); }
        @Override public boolean m_188499_() { return r.nextBoolean(); }
        @Override public float m_188501_() { return r.nextFloat(); }
        @Override public double m_188500_() { return r.nextDouble(); }
        @Override public double m_188583_() { return r.nextGaussian(); }
    }
}
