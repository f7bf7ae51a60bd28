// Stand-in for the Enigmatic Addons' EtheriumShieldCapability: attached to every player, ticks down each player tick.
package synoto.enigmatic.addon.contents.objects.etheriumSheild;

import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class EtheriumShieldCapability {
    public static final Capability<IEtheriumShieldData> ETHERIUM_SHIELD_DATA = CapabilityManager.get(new CapabilityToken<>() {});
    public static final ResourceLocation ID = new ResourceLocation("enigmaticaddons", "etherium_shield");

    public static class Data implements IEtheriumShieldData, ICapabilityProvider {
        private int tick;
        private final LazyOptional<IEtheriumShieldData> self = LazyOptional.of(() -> this);

        @Override public int getTick() { return tick; }
        @Override public void setTick(int tick) { this.tick = Math.max(0, tick); }

        @Override
        public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
            return ETHERIUM_SHIELD_DATA.orEmpty(cap, self);
        }
    }

    @SubscribeEvent
    public static void attach(AttachCapabilitiesEvent<Entity> event) {
        if (event.getObject() instanceof Player) event.addCapability(ID, new Data());
    }

    @SubscribeEvent
    public static void tick(TickEvent.PlayerTickEvent event) {
        if (event.phase == TickEvent.Phase.END)
            event.player.getCapability(ETHERIUM_SHIELD_DATA, null).ifPresent(d -> d.setTick(d.getTick() - 1));
    }
}
