// Stand-in for Forge's WandererTradesEvent: the wandering trader's mutable generic and rare trade lists.
package net.minecraftforge.event.village;

import java.util.List;
import net.minecraft.world.entity.npc.VillagerTrades;
import net.minecraftforge.eventbus.api.Event;

public class WandererTradesEvent extends Event {
    protected final List<VillagerTrades.ItemListing> generic, rare;
    public WandererTradesEvent(List<VillagerTrades.ItemListing> generic, List<VillagerTrades.ItemListing> rare) { this.generic = generic; this.rare = rare; }
    public List<VillagerTrades.ItemListing> getRareTrades() { return rare; }
}
