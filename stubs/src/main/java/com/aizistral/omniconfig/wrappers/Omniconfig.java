// Stand-in for OmniConfig's Omniconfig: typed config parameters holding their values in memory.
package com.aizistral.omniconfig.wrappers;

public class Omniconfig {
    public abstract static class Parameter<T> {
        protected final String id;
        protected final String comment;
        protected T value;

        protected Parameter(String id, String comment, T value) {
            this.id = id;
            this.comment = comment;
            this.value = value;
        }

        public String getId() { return id; }
        public void setValue(T value) { this.value = value; }
        @Override public String toString() { return String.valueOf(value); }
    }

    public static class IntParameter extends Parameter<Integer> {
        public IntParameter(String id, String comment, int value) { super(id, comment, value); }
        public int getValue() { return value; }
    }

    public static class DoubleParameter extends Parameter<Double> {
        public DoubleParameter(String id, String comment, double value) { super(id, comment, value); }
        public double getValue() { return value; }
    }

    public static class BooleanParameter extends Parameter<Boolean> {
        public BooleanParameter(String id, String comment, boolean value) { super(id, comment, value); }
        public boolean getValue() { return value; }
    }

    public static class PerhapsParameter extends Parameter<Perhaps> {
        public PerhapsParameter(String id, String comment, int percent) { super(id, comment, new Perhaps(percent)); }
        public Perhaps getValue() { return value; }
    }

    public static class Perhaps {
        private final int percent;

        public Perhaps(int percent) { this.percent = percent; }
        public float asModifier() { return percent / 100F; }
        public float asModifier(boolean positive) { return positive ? 1F + asModifier() : 1F - asModifier(); }
        public double asMultiplier(boolean addOne) { return addOne ? 1D + percent / 100D : percent / 100D; }
        @Override public String toString() { return String.valueOf(percent); }
    }
}
