// Stand-in for Minecraft 1.20.1's DataGenerator with Forge's additions: the providers a data run runs.
package net.minecraft.data;

import java.util.ArrayList;
import java.util.List;

public class DataGenerator {
    private final PackOutput output = new PackOutput();
    private final List<DataProvider> providersToRun = new ArrayList<>();

    public PackOutput getPackOutput() { return output; }

    public <T extends DataProvider> T addProvider(boolean run, T provider) {
        if (run) providersToRun.add(provider);
        return provider;
    }

    public void m_123917_() { for (DataProvider provider : providersToRun) provider.m_213708_(null).join(); }
}
