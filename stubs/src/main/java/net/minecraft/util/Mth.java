// Stand-in for Minecraft 1.20.1's Mth: the math helpers the program uses, in plain java.lang.Math.
package net.minecraft.util;

public class Mth {
    /**
     * Exact here; the game reads a sine lookup table.
     */
    public static float m_14031_(float v) { return (float) Math.sin(v); }
    public static float m_14116_(float v) { return (float) Math.sqrt(v); }
    public static int m_14143_(float v) { return (int) Math.floor(v); }
    public static int m_14107_(double v) { return (int) Math.floor(v); }
    public static int m_14045_(int v, int min, int max) { return Math.min(Math.max(v, min), max); }
    public static float m_14036_(float v, float min, float max) { return v < min ? min : Math.min(v, max); }
    public static double m_14008_(double v, double min, double max) { return v < min ? min : Math.min(v, max); }
    public static double m_14136_(double y, double x) { return Math.atan2(y, x); }
    public static float m_14179_(float delta, float start, float end) { return start + delta * (end - start); }
    public static int m_216271_(RandomSource r, int min, int max) { return r.m_188503_(max - min + 1) + min; }
    public static int m_14169_(float hue, float sat, float val) {
        // Hue wraps into [0,1) here; the game does not wrap, and a negative hue makes it throw.
        float h = (hue - (float) Math.floor(hue)) * 6f; int sector = (int) h % 6; float f = h - (int) h;
        float p = val * (1 - sat), q = val * (1 - f * sat), t = val * (1 - (1 - f) * sat);
        float[] rgb = switch (sector) {
            case 0 -> new float[]{val, t, p}; case 1 -> new float[]{q, val, p}; case 2 -> new float[]{p, val, t};
            case 3 -> new float[]{p, q, val}; case 4 -> new float[]{t, p, val}; default -> new float[]{val, p, q};
        };
        return m_14045_((int) (rgb[0] * 255), 0, 255) << 16 | m_14045_((int) (rgb[1] * 255), 0, 255) << 8 | m_14045_((int) (rgb[2] * 255), 0, 255);
    }
}
