/*
 * Contract for the per-player abyss counter: count it down by tick, get, set or reset it, and
 * convert it to and from a CompoundTag.
 */
package synoto.enigmatic.delicacy.contents.objects.abyss;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.player.Player;

public interface IAbyssData {
    void tick(Player player, int count);
    void tick(Player player);

    int getTick();

    void setTick(int tick);

    void reset();

    CompoundTag writeTag();

    void readTag(CompoundTag nbt);
}
