// Stand-in for Farmer's Delight's ModTags.
package vectorwing.farmersdelight.common.tag;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;

public class ModTags {
    public static final TagKey<Block> UNAFFECTED_BY_RICH_SOIL = TagKey.m_203882_(Registries.f_256747_, new ResourceLocation("farmersdelight", "unaffected_by_rich_soil"));
}
