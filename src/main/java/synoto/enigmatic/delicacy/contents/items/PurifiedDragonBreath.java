/*
 * Defines a rare drink that, after the parent's handling, copies the drinker's active effects onto
 * every living entity in a box grown by 5 around it. It then replaces the drinker's own effects
 * with the same copies. Effects for which m_267577_() is true pass along unchanged. The rest are
 * rebuilt at 80 percent of their m_19557_() value, floored.
 */
package synoto.enigmatic.delicacy.contents.items;

import synoto.enigmatic.delicacy.contents.EnigmaticFoods;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import org.jetbrains.annotations.NotNull;

import vectorwing.farmersdelight.common.item.DrinkableItem;
import vectorwing.farmersdelight.common.registry.ModItems;

public class PurifiedDragonBreath extends DrinkableItem {
    public PurifiedDragonBreath() {
        super(ModItems.drinkItem().m_41489_(EnigmaticFoods.PURIFIED_DRAGON_BREATH.m_38767_()).m_41497_(Rarity.RARE));
    }

    @OnlyIn(Dist.CLIENT)
    @Override
    public void m_7373_(ItemStack stack, @Nullable Level world, @NotNull List<Component> list, TooltipFlag flag) {
        list.add(Component.m_237115_("tooltip.enigmaticdelicacy.purifiedDragonBreath").m_130940_(ChatFormatting.BLUE));
    }

    @Override
    public void affectConsumer(ItemStack item, Level world, LivingEntity consumer) {
        super.affectConsumer(item, world, consumer);
        // Spawns a burst of 24 particles with spread 0.2, 0.5, 0.2. It is guarded by
        // !world.f_46443_, which is the only case in which the ServerLevel cast is made.
        if (!world.f_46443_)
            ((ServerLevel) world).m_8767_(ParticleTypes.f_123799_, consumer.m_20185_(), consumer.m_20227_(0.5D), consumer.m_20189_(), 24, 0.2D, 0.5D, 0.2D, 0.05D);
        Collection<MobEffectInstance> activeEffects = consumer.m_21220_();
        // The box is the consumer's bounds grown by 5 on every side. The list is fetched even when
        // there are no effects to share.
        List<Entity> entities = world.m_45933_(consumer, consumer.m_20191_().m_82400_(5.0D));
        List<MobEffectInstance> instances = new ArrayList<>();

        if (!activeEffects.isEmpty()) {
            // Example: 300 becomes 240, and 7 becomes 5 (5.6 floored). m_19564_ is carried over as
            // it is.
            for (MobEffectInstance activeEffect : activeEffects) {
                if (activeEffect.m_267577_())
                    instances.add(activeEffect);
                else {
                    instances.add(new MobEffectInstance(
                            activeEffect.m_19544_(),
                            Mth.m_14107_(activeEffect.m_19557_() * 0.8D),
                            activeEffect.m_19564_()
                    ));
                }
            }

            // Each living entity in the box receives its own copy of each instance from the list,
            // with consumer passed as the second argument.
            for (Entity entity : entities) {
                if (entity instanceof LivingEntity living)
                    for (MobEffectInstance newInstance : instances)
                        living.m_147207_(new MobEffectInstance(newInstance), consumer);
            }

            // instances was filled before this point, so clearing consumer's effects does not lose
            // them. Reapplying them is what shortens the consumer's own effects, other than those
            // with m_267577_() true, to 80 percent.
            consumer.m_21219_();
            for (MobEffectInstance newInstance : instances)
                consumer.m_7292_(newInstance);
        }
    }
}
