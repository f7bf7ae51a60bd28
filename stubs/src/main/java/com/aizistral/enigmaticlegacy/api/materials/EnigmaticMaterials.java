// Stand-in for Enigmatic Legacy's EnigmaticMaterials: tool tiers of the forbidden axe and etherium tools, with their durability.
package com.aizistral.enigmaticlegacy.api.materials;

import net.minecraft.world.item.Tier;

public enum EnigmaticMaterials implements Tier {
    FORBIDDEN_AXE(2000), ETHERIUM(3000);

    private final int uses;

    EnigmaticMaterials(int uses) { this.uses = uses; }

    @Override
    public int m_6609_() { return uses; }
}
