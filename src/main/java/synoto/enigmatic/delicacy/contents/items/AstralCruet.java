package synoto.enigmatic.delicacy.contents.items;

import synoto.enigmatic.delicacy.contents.blocks.DefaultBlockItem;

import com.aizistral.enigmaticlegacy.api.generic.SubscribeConfig;
import com.aizistral.omniconfig.wrappers.Omniconfig;
import com.aizistral.omniconfig.wrappers.OmniconfigWrapper;

import net.minecraft.world.item.Rarity;
import net.minecraft.world.level.block.Block;

/**
 * Item of the astral cruet block. Carried in the inventory, it makes eating 5 ticks longer and
 * adds the extra nutrition set here to every food eaten.
 */
public class AstralCruet extends DefaultBlockItem {
    public static Omniconfig.PerhapsParameter extraNutritionModifier;

    public AstralCruet(Block block) {
        super(block, Rarity.EPIC, 1);
    }

    @SubscribeConfig
    public static void onConfig(OmniconfigWrapper builder) {
        builder.pushPrefix("AstralCruet");
        extraNutritionModifier = builder.comment("The extra nutrition of each food eaten while carrying Astral Cruet. Measured as percentage.")
                .getPerhaps("ExtraNutritionModifier", 50);
        builder.popPrefix();
    }
}
