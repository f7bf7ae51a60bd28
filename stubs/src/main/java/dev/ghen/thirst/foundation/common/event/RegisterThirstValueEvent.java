// Stand-in for Thirst's RegisterThirstValueEvent: stores drink/food values (thirst, quenched); post() fires it.
package dev.ghen.thirst.foundation.common.event;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.world.item.Item;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.Event;

public class RegisterThirstValueEvent extends Event {
    public final Map<Item, int[]> drinks = new LinkedHashMap<>();
    public final Map<Item, int[]> foods = new LinkedHashMap<>();

    public void addDrink(Item item, int thirst, int quenched) { drinks.put(item, new int[]{thirst, quenched}); }
    public void addFood(Item item, int thirst, int quenched) { foods.put(item, new int[]{thirst, quenched}); }

    public static RegisterThirstValueEvent post() {
        RegisterThirstValueEvent e = new RegisterThirstValueEvent();
        MinecraftForge.EVENT_BUS.post(e);
        return e;
    }
}
