/*
 * Keeps a per-player abyss tick counter through a Forge capability. Provider owns one Wrapper,
 * exposes it only for ABYSS_DATA, and saves or loads it as an "AbyssTick" entry in a CompoundTag.
 * Each tick call counts the value down toward zero and then sends it to the owning player with
 * PacketAbyssSync, so the client copy catches up with the server after every tick.
 */
package synoto.enigmatic.delicacy.contents.objects.abyss;

import synoto.enigmatic.delicacy.EnigmaticDelicacy;
import synoto.enigmatic.delicacy.packets.server.PacketAbyssSync;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.network.PacketDistributor;

public class AbyssDataCapability {

    /**
     * The empty anonymous CapabilityToken subclass carries the IAbyssData type so that
     * CapabilityManager can resolve the capability.
     */
    public static final Capability<IAbyssData> ABYSS_DATA = CapabilityManager.get(new CapabilityToken<>() {
    });
    public static final ResourceLocation ID_ABYSS_DATA = new ResourceLocation("enigmaticdelicacy", "abyss_data");

    public static ICapabilityProvider createProvider() {
        return new Provider();
    }

    public static class Wrapper implements IAbyssData {
        int abyssTick = 0;
        /**
         * Not saved, so every new Wrapper skips the countdown on its first tick.
         */
        boolean init = true;

        public Wrapper() {
        }

        public int getTick() {
            return this.abyssTick;
        }

        /**
         * setTick and reset change only the server-side value; the client sees the change on the
         * next tick, which always sends a packet.
         */
        public void setTick(final int tick) {
            this.abyssTick = tick;
        }

        public void reset() {
            this.abyssTick = 0;
        }

        @Override
        public void tick(final Player player) {
            tick(player, 1);
        }

        /**
         * The first call only clears init; later calls subtract count while the player check
         * passes, never going below zero, so 5 with count 3 gives 2 and then 0. The cast to
         * ServerPlayer requires a server-side player, otherwise a ClassCastException is thrown.
         */
        @Override
        public void tick(Player player, int count) {
            if (this.init) {
                this.init = false;
            } else if (player.m_6084_()) {
                this.abyssTick = Math.max(0, abyssTick - count);
            }
            update((ServerPlayer) player);
        }

        private void update(final ServerPlayer player) {
            EnigmaticDelicacy.packetInstance.send(PacketDistributor.PLAYER.with(() -> player), new PacketAbyssSync(abyssTick));
        }

        public CompoundTag writeTag() {
            CompoundTag compound = new CompoundTag();
            compound.m_128405_("AbyssTick", this.abyssTick);
            return compound;
        }

        public void readTag(final CompoundTag nbt) {
            this.abyssTick = nbt.m_128451_("AbyssTick");
        }
    }


    public static class Provider implements ICapabilitySerializable<CompoundTag> {
        final LazyOptional<IAbyssData> optional;
        final IAbyssData handler;

        Provider() {
            this.handler = new Wrapper();
            // The LazyOptional always hands out this one handler, so every caller shares the same
            // counter as the saved data.
            this.optional = LazyOptional.of(() -> handler);
        }

        @Nonnull
        public <T> LazyOptional<T> getCapability(@Nullable Capability<T> capability, Direction facing) {
            // orEmpty returns the optional only when the requested capability is ABYSS_DATA; any
            // other capability gets an empty result.
            return ABYSS_DATA.orEmpty(capability, this.optional);
        }

        public CompoundTag serializeNBT() {
            return this.handler.writeTag();
        }

        public void deserializeNBT(final CompoundTag nbt) {
            this.handler.readTag(nbt);
        }
    }
}
