// Stand-in for Farmer's Delight's BiomeTagFilter: a placement step keeping a biome tag (placement is not run).
package vectorwing.farmersdelight.common.world.filter;

import net.minecraft.tags.TagKey;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.levelgen.placement.PlacementModifier;

public class BiomeTagFilter extends PlacementModifier {
    public final TagKey<Biome> biomeTag;

    private BiomeTagFilter(TagKey<Biome> biomeTag) { this.biomeTag = biomeTag; }

    public static BiomeTagFilter biomeIsInTag(TagKey<Biome> biomeTag) { return new BiomeTagFilter(biomeTag); }
}
