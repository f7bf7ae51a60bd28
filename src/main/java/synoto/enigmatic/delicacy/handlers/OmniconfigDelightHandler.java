/*
 * Builds the enigmaticdelicacy-common config in one pass. It loads the file, then under the
 * EnabledItems prefix adds a boolean option, default true, for each field of the two registry
 * classes that carries both @ConfigurableItem and @ObjectHolder. Next, eight item classes add
 * their own options to the same builder, and only then is it built. The option objects are stored
 * in OmniconfigAddonHandler.ITEMS_OPTIONS, a static map keyed by registry id that other code
 * reads.
 */
package synoto.enigmatic.delicacy.handlers;

import synoto.enigmatic.addon.handlers.OmniconfigAddonHandler;
import synoto.enigmatic.delicacy.contents.items.AbyssalStew;
import synoto.enigmatic.delicacy.contents.items.AstralCruet;
import synoto.enigmatic.delicacy.contents.items.CurseBlade;
import synoto.enigmatic.delicacy.contents.items.CurseCrystalPendant;
import synoto.enigmatic.delicacy.contents.items.FadingScroll;
import synoto.enigmatic.delicacy.contents.items.GlisteningHeart;
import synoto.enigmatic.delicacy.contents.items.GluttonyCharm;
import synoto.enigmatic.delicacy.contents.items.WeaponCharm;
import synoto.enigmatic.delicacy.registries.EnigmaticDelightBlocks;
import synoto.enigmatic.delicacy.registries.EnigmaticDelightItems;

import com.aizistral.enigmaticlegacy.api.generic.ConfigurableItem;
import com.aizistral.omniconfig.wrappers.OmniconfigWrapper;

import java.lang.reflect.Field;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ObjectHolder;

/**
 * Builds this mod's config file: every item and block labelled with @ConfigurableItem gets an
 * option that can disable it, and each @SubscribeConfig method reads its own values.
 */
public class OmniconfigDelightHandler {
    public static void initialize() {
        OmniconfigWrapper builder = OmniconfigWrapper.setupBuilder("enigmaticdelicacy-common");
        builder.loadConfigFile();

        builder.pushPrefix("EnabledItems");
        for (Class<?> registry : new Class<?>[]{EnigmaticDelightItems.class, EnigmaticDelightBlocks.class}) {
            for (Field field : registry.getDeclaredFields()) {
                ConfigurableItem label = field.getAnnotation(ConfigurableItem.class);
                ObjectHolder holder = field.getAnnotation(ObjectHolder.class);
                // A field missing either annotation gets no option.
                if (label == null || holder == null) continue;
                ResourceLocation id = new ResourceLocation(holder.value());
                // The option key is only the id's path, so two ids that differ just in namespace
                // would share one key; putting the same id again replaces the earlier map entry.
                OmniconfigAddonHandler.ITEMS_OPTIONS.put(id, builder.comment("Whether " + label.value() + " is enabled.")
                        .getBoolean(id.m_135815_(), true));
            }
        }
        // Popped here so the options added by the onConfig calls below are not nested under
        // EnabledItems.
        builder.popPrefix();

        CurseBlade.onConfig(builder);
        CurseCrystalPendant.onConfig(builder);
        FadingScroll.onConfig(builder);
        GlisteningHeart.onConfig(builder);
        GluttonyCharm.onConfig(builder);
        AbyssalStew.onConfig(builder);
        AstralCruet.onConfig(builder);
        WeaponCharm.onConfig(builder);

        // Comes last because every option above is declared on this builder.
        builder.build();
    }
}
