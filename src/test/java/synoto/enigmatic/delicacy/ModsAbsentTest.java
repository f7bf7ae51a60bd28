/*
 * Checks that when the host starts without AppleSkin and Thirst, the mod posts no Thirst values
 * and the cruet does not change the food values AppleSkin reports.
 */
package synoto.enigmatic.delicacy;

import static org.junit.jupiter.api.Assertions.*;

import synoto.enigmatic.delicacy.registries.EnigmaticDelightBlocks;
import synoto.enigmatic.delicacy.registries.EnigmaticDelightItems;

import dev.ghen.thirst.foundation.common.event.RegisterThirstValueEvent;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fml.standin.StandInHost;

import org.junit.jupiter.api.Test;
import squeek.appleskin.api.event.FoodValuesEvent;

/**
 * Job F4 with AppleSkin and Thirst absent: run by its own surefire execution
 * (mod/pom.xml), whose host starts without those mods.
 */
class ModsAbsentTest {
    @Test
    void appleSkinAndThirstHandlersAreLeftOut() {
        // Guards against running under the wrong execution. If the property is unset, getProperty
        // returns null and the contains call throws instead.
        assertFalse(System.getProperty("standin.mods").contains("thirst"));
        StandInHost.start();
        RegisterThirstValueEvent thirst = RegisterThirstValueEvent.post();
        assertTrue(thirst.drinks.isEmpty() && thirst.foods.isEmpty());

        ServerPlayer player = new ServerPlayer(new ServerLevel());
        player.m_150109_().m_36054_(new ItemStack(EnigmaticDelightBlocks.ASTRAL_CRUET.m_5456_()));
        // With the cruet in the inventory hunger stays at 10, whereas RecipesTest expects 15 when
        // the handlers are active.
        assertEquals(10, FoodValuesEvent.query(player, new ItemStack(EnigmaticDelightItems.PASSION_FRIED_RICE)).modifiedFoodValues.hunger);
    }
}
