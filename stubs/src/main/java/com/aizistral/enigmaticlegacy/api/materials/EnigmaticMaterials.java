// Stand-in for Enigmatic Legacy's EnigmaticMaterials: tool tiers of the forbidden axe and etherium tools.
package com.aizistral.enigmaticlegacy.api.materials;

import net.minecraft.world.item.Tier;

public enum EnigmaticMaterials implements Tier {
    FORBIDDEN_AXE, ETHERIUM;
}
