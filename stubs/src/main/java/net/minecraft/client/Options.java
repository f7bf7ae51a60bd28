// Stand-in for Minecraft 1.20.1's Options: hideGui flag and the screen-effect scale option (default 1).
package net.minecraft.client;

public class Options {
    public boolean f_92062_;
    private final OptionInstance<Double> screenEffectScale = new OptionInstance<>(1.0D);

    public OptionInstance<Double> m_231924_() { return screenEffectScale; }
}
