package synoto.enigmatic.delicacy;

import synoto.enigmatic.delicacy.registries.*;
import net.minecraft.server.level.*;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.*;
import net.minecraft.world.effect.*;
import net.minecraftforge.fml.standin.StandInHost;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.*;

class FoodTest {
    @BeforeAll static void start() { StandInHost.start(); }

    @Test void dump() {
        for (String id : new String[]{"enigmatic_fruit","enigmatic_cream","bloody_custard","sticky_pie_slice","passion_fried_rice","etherium_steak","stuffed_astral_potato","purified_dragon_breath","ichoroot_soup","cosmic_cake_slice","astral_popsicle","astral_tea","astral_fruit_slice","balanced_stewed_soup","harmonious_grail","divine_fruit_pie","curse_potion","abyssal_stew","enchanted_berries","enchanted_berry_pie_slice","magic_salad"}) {
            try {
                Item item = ForgeRegistries.ITEMS.getValue(EnigmaticDelicacy.location(id));
                ServerLevel level = new ServerLevel();
                ServerPlayer p = new ServerPlayer(level);
                p.m_36324_().m_38705_(2); p.m_36324_().m_38717_(0);
                ItemStack s = new ItemStack(item, 2);
                p.m_21008_(InteractionHand.MAIN_HAND, s);
                var r = s.m_41682_(level, p, InteractionHand.MAIN_HAND);
                int dur = p.m_21212_();
                p.m_8095_();
                System.out.println(id + " use=" + r.m_19089_() + " dur=" + dur + " food=" + p.m_36324_().m_38702_() + "/" + p.m_36324_().m_38722_() + " hand=" + p.m_21205_() + " inv=" + p.m_150109_().f_35974_.subList(0,3) + " eff=" + p.m_21220_() + " pd=" + p.getPersistentData());
            } catch (Throwable t) { System.out.println(id + " FAIL " + t); t.printStackTrace(System.out); }
        }
    }
}
