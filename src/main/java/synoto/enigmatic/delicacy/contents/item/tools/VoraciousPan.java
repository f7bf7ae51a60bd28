/*
 * Makes a placeable item that also works as a heavy two-handed weapon and a shield. Its damage
 * grows with the number of distinct mob types it has killed, which are kept in the stack's
 * KILL_LIST component. Kills also add to a KILL_COUNT component, and that value becomes the block
 * entity's fuel when the pan is placed while crouching. The nested Events handlers record kills,
 * feed or heal the wielder on hits and blocked projectiles, and smelt mob drops. They also grant
 * armor while the pan is in the offhand. Forbidden-cursed players get health where others get
 * food, and they take periodic damage while holding it.
 */
package synoto.enigmatic.delicacy.contents.item.tools;

import synoto.enigmatic.delicacy.EnigmaticDelicacy;
import synoto.enigmatic.delicacy.contents.block.entity.VoraciousPanEntity;
import synoto.enigmatic.delicacy.registries.DelicacyComponents;
import synoto.enigmatic.delicacy.registries.DelicacyItems;
import synoto.enigmatic.delicacy.registries.DelicacySounds;
import synoto.enigmatic.legacy.api.item.IItemHelper;
import synoto.enigmatic.legacy.contents.item.food.ForbiddenFruit;
import synoto.enigmatic.legacy.handlers.EnigmaticHandler;
import synoto.enigmatic.legacy.handlers.TooltipHandler;
import synoto.enigmatic.legacy.registries.EnigmaticAttributes;
import synoto.enigmatic.legacy.registries.EnigmaticComponents;
import synoto.enigmatic.legacy.registries.EnigmaticDamageTypes;
import synoto.enigmatic.legacy.registries.EnigmaticItems;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.network.chat.CommonComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.EquipmentSlotGroup;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.item.crafting.SingleRecipeInput;
import net.minecraft.world.item.crafting.SmeltingRecipe;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;
import net.neoforged.bus.api.EventPriority;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.client.event.AddAttributeTooltipsEvent;
import net.neoforged.neoforge.common.ItemAbilities;
import net.neoforged.neoforge.common.ItemAbility;
import net.neoforged.neoforge.event.entity.living.LivingDamageEvent;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;
import net.neoforged.neoforge.event.entity.living.LivingDropsEvent;
import net.neoforged.neoforge.event.entity.living.LivingShieldBlockEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

import org.jetbrains.annotations.NotNull;

public class VoraciousPan extends BlockItem {
    /**
     * Flat attack damage added before the kill-based bonus from getAttackDamageBonus.
     */
    private static final float BASE_DAMAGE = 26.0F;

    public VoraciousPan(Block block) {
        // New stacks start with KILL_COUNT 0 and an empty KILL_LIST, so the bonus begins at zero.
        super(block, IItemHelper.singleProperties().fireResistant().durability(2734).rarity(Rarity.EPIC)
                .component(EnigmaticComponents.ELDRITCH, true).component(DelicacyComponents.KILL_COUNT, 0)
                .component(DelicacyComponents.KILL_LIST, List.of()));
    }

    /**
     * Only the number of distinct entries in KILL_LIST counts, not total kills, and growth is
     * sublinear through floor((size * 1.25)^0.85). For example, 1 type gives floor(1.21) = 1, 4
     * types give floor(3.93) = 3, and 8 types give floor(7.08) = 7.
     */
    static int getAttackDamageBonus(ItemStack stack) {
        int size = stack.getOrDefault(DelicacyComponents.KILL_LIST, List.of()).size();
        return Mth.floor(Math.pow(size * 1.25, 0.85));
    }

    @Override
    public ItemAttributeModifiers getDefaultAttributeModifiers(ItemStack stack) {
        // Rebuilt per stack on each query, so damage follows the current KILL_LIST. At 8 recorded
        // types the main-hand bonus is 26 + 7 = 33.
        int bonus = getAttackDamageBonus(stack);
        return ItemAttributeModifiers.builder()
                .add(Attributes.ATTACK_DAMAGE, new AttributeModifier(BASE_ATTACK_DAMAGE_ID, BASE_DAMAGE + bonus, AttributeModifier.Operation.ADD_VALUE), EquipmentSlotGroup.MAINHAND)
                .add(Attributes.ATTACK_SPEED, new AttributeModifier(BASE_ATTACK_SPEED_ID, -3.200000047683716, AttributeModifier.Operation.ADD_VALUE), EquipmentSlotGroup.MAINHAND)
                .add(EnigmaticAttributes.LIFESTEAL, new AttributeModifier(EnigmaticDelicacy.location("voracious_pan/base"), 0.15000000596046448, AttributeModifier.Operation.ADD_VALUE), EquipmentSlotGroup.MAINHAND)
                .build();
    }

    /**
     * Offhand armor is 4 plus a tenth of the damage bonus, so a bonus of 7 gives 4.7. The modifier
     * id is the pan's registry location, which makes every stack produce the same id; onTick
     * relies on that to remove it again.
     */
    static Multimap<Holder<Attribute>, AttributeModifier> getModifier(ItemStack stack) {
        ImmutableMultimap.Builder<Holder<Attribute>, AttributeModifier> builder = new ImmutableMultimap.Builder<>();
        ResourceLocation location = IItemHelper.getLocation(DelicacyItems.VORACIOUS_PAN);
        builder.put(Attributes.ARMOR, new AttributeModifier(location, 4.0 + getAttackDamageBonus(stack) * 0.1, AttributeModifier.Operation.ADD_VALUE));
        return builder.build();
    }

    /**
     * Holding Alt lists each killed type by its translated name. Holding Shift shows the effect
     * lines, and the default view shows lore with hints. All three views end with a blank line and
     * the worthyOnly notice.
     */
    @OnlyIn(Dist.CLIENT)
    public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltip, TooltipFlag tooltipFlag) {
        if (Screen.hasAltDown()) {
            TooltipHandler.line(tooltip, "tooltip.enigmaticdelicacy.voraciousPanList");
            List<String> killList = stack.getOrDefault(DelicacyComponents.KILL_LIST, List.of());
            for (String id: killList) {
                MutableComponent component = Component.translatable(id);
                tooltip.add(CommonComponents.space().append(component).withStyle(ChatFormatting.RED));
            }
        } else if (Screen.hasShiftDown()) {
            TooltipHandler.line(tooltip, "tooltip.enigmaticlegacy.curseAlteration", ChatFormatting.GOLD, Component.translatable("tooltip.enigmaticlegacy.fourthCurse"));
            TooltipHandler.line(tooltip, "tooltip.enigmaticlegacy.fourthCurseAlteration");
            TooltipHandler.line(tooltip);
            TooltipHandler.line(tooltip, "tooltip.enigmaticdelicacy.voraciousPan1");
            TooltipHandler.line(tooltip, "tooltip.enigmaticdelicacy.voraciousPan2");
            TooltipHandler.line(tooltip);
            TooltipHandler.line(tooltip, "tooltip.enigmaticdelicacy.voraciousPan3");
            TooltipHandler.line(tooltip, "tooltip.enigmaticdelicacy.voraciousPan4");
            TooltipHandler.line(tooltip);
            TooltipHandler.line(tooltip, "tooltip.enigmaticdelicacy.voraciousPan5");
            TooltipHandler.line(tooltip, "tooltip.enigmaticdelicacy.voraciousPan6");
        } else {
            TooltipHandler.line(tooltip, "tooltip.enigmaticdelicacy.voraciousPanLore");
            TooltipHandler.line(tooltip);
            TooltipHandler.line(tooltip, "tooltip.enigmaticdelicacy.voraciousPanAlt");
            TooltipHandler.holdShift(tooltip);
        }
        TooltipHandler.line(tooltip);
        TooltipHandler.worthyOnly(tooltip, stack);
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        // Starting use here lets right-click enter the blocking pose. This works together with the
        // BLOCK animation, the long use duration and the shield abilities below.
        player.startUsingItem(hand);
        return super.use(level, player, hand);
    }

    @Override
    public void inventoryTick(ItemStack stack, Level level, Entity entity, int slotId, boolean isSelected) {
        // Runs only for the selected slot or when any pan is in the offhand. Cursed players take 2
        // damage every 20 ticks. Everyone else gains 0.1 exhaustion every 4 ticks, which is 0.5
        // per 20 ticks.
        if (entity instanceof Player player && (isSelected || player.getOffhandItem().is(this))) {
            if (ForbiddenFruit.isForbiddenCursed(player)) {
                if (player.tickCount % 20 == 0) {
                    player.hurt(EnigmaticDamageTypes.source(level, EnigmaticDamageTypes.EVIL_CURSE), 2);
                }
            } else {
                if (player.tickCount % 4 == 0) {
                    player.getFoodData().addExhaustion(0.1F);
                }
            }
        }
    }

    @Override
    public boolean canAttackBlock(BlockState state, Level level, BlockPos pos, Player player) {
        // Creative players cannot break blocks by left-clicking with the pan.
        return !player.isCreative();
    }

    @Override
    public boolean hurtEnemy(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        // Returning true makes the game call postHurtEnemy, which charges one point of durability
        // per hit.
        return true;
    }

    @Override
    public void postHurtEnemy(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        stack.hurtAndBreak(1, attacker, EquipmentSlot.MAINHAND);
    }

    @Override
    public boolean mineBlock(ItemStack stack, Level level, BlockState state, BlockPos pos, LivingEntity entity) {
        // Blocks with zero destroy speed break for free; any other block costs 2 durability.
        if (state.getDestroySpeed(level, pos) != 0.0F) {
            stack.hurtAndBreak(2, entity, EquipmentSlot.MAINHAND);
        }
        return true;
    }

    @Override
    public UseAnim getUseAnimation(ItemStack stack) {
        return UseAnim.BLOCK;
    }

    @Override
    public int getUseDuration(ItemStack stack, LivingEntity entity) {
        // The use never ends on its own, so blocking lasts as long as the button is held.
        return 72000;
    }

    @Override
    public boolean canPerformAction(ItemStack stack, ItemAbility itemAbility) {
        // The pan answers only to the default shield abilities, which is what lets
        // LivingShieldBlockEvent fire while it is in use.
        return ItemAbilities.DEFAULT_SHIELD_ACTIONS.contains(itemAbility);
    }

    @Override
    public int getEnchantmentValue(ItemStack stack) {
        return 32;
    }

    @Override
    public boolean isValidRepairItem(ItemStack stack, ItemStack repairCandidate) {
        // Only the evil ingot repairs the pan, whether in an anvil or by other repair paths that
        // ask this method.
        return repairCandidate.is(EnigmaticItems.EVIL_INGOT);
    }

    @Override
    public InteractionResult place(BlockPlaceContext context) {
        Player player = context.getPlayer();
        // A plain right-click passes through to use() for blocking. Placement needs a crouching
        // player, so a null player, as with non-player placement, never places.
        return player != null && player.isCrouching() ? super.place(context) : InteractionResult.PASS;
    }

    @Override
    protected boolean updateCustomBlockEntityTag(BlockPos pos, @NotNull Level level, @Nullable Player player, ItemStack stack, BlockState state) {
        // Runs after placement. It hands the stack to the block entity and seeds its fuel from
        // KILL_COUNT, defaulting to 0. The return value reports whether a pan entity was found at
        // the position.
        BlockEntity entity = level.getBlockEntity(pos);
        if (entity instanceof VoraciousPanEntity pan) {
            pan.setPanItem(stack);
            pan.setFuel(stack.getOrDefault(DelicacyComponents.KILL_COUNT, 0));
            return true;
        }
        return false;
    }

    @Mod("enigmaticdelicacy")
    @EventBusSubscriber(modid = "enigmaticdelicacy")
    public static class Events {
        @SubscribeEvent
        private static void getAttributeTooltips(@NotNull AddAttributeTooltipsEvent event) {
            ItemStack stack = event.getStack();
            if (!stack.is(DelicacyItems.VORACIOUS_PAN)) return;
            Player player = event.getContext().player();
            if (ForbiddenFruit.isForbiddenCursed(player)) {
                event.addTooltipLines(Component.translatable("attribute.modifier.plus.0", 2,
                        Component.translatable("attribute.name.lifesteal")).withStyle(ChatFormatting.BLUE));
            } else {
                event.addTooltipLines(Component.translatable("attribute.modifier.plus.0", 2,
                        Component.translatable("tooltip.enigmaticdelicacy.voraciousPanAttribute")).withStyle(ChatFormatting.BLUE));
            }
            if (player != null && player.getOffhandItem() == stack) {
                // Uses the same formula as getModifier, so the tooltip matches the applied armor.
                float amount = 4.0f + 0.1f * VoraciousPan.getAttackDamageBonus(stack);
                event.addTooltipLines(Component.translatable("attribute.modifier.plus.0", amount,
                        Component.translatable("attribute.name.generic.armor")).withStyle(ChatFormatting.BLUE));
            }
        }

        @SubscribeEvent
        private static void onTick(PlayerTickEvent.@NotNull Pre event) {
            Player entity = event.getEntity();
            if (EnigmaticHandler.isTheWorthyOne(entity) && !entity.level().isClientSide()) {
                ItemStack stack = entity.getOffhandItem();
                if (stack.is(DelicacyItems.VORACIOUS_PAN)) {
                    entity.getAttributes().addTransientAttributeModifiers(VoraciousPan.getModifier(stack));
                } else {
                    entity.getAttributes().removeAttributeModifiers(VoraciousPan.getModifier(stack));
                }
            }
        }

        @SubscribeEvent
        private static void onShieldBlock(@NotNull LivingShieldBlockEvent event) {
            LivingEntity entity = event.getEntity();
            DamageSource damageSource = event.getDamageSource();
            if (entity.getUseItem().is(DelicacyItems.VORACIOUS_PAN) && damageSource.getDirectEntity() instanceof Projectile projectile) {
                projectile.discard();
                if (entity instanceof Player player) {
                    float pitch = 0.5f + player.getRandom().nextFloat() * 0.2f;
                    player.getCommandSenderWorld().playSound(null, player.getX(), player.getY(), player.getZ(), SoundEvents.GENERIC_EAT, SoundSource.PLAYERS, 1.0F, pitch);
                    if (player.getRandom().nextBoolean()) {
                        if (ForbiddenFruit.isForbiddenCursed(player)) {
                            player.heal(1.0f);
                        } else {
                            player.getFoodData().eat(1, 0.0f);
                        }
                    }
                }
            }
        }

        @SubscribeEvent(priority = EventPriority.LOWEST)
        private static void onLivingDropsLowest(@NotNull LivingDropsEvent event) {
            Level level = event.getEntity().level();
            if (event.getSource().getDirectEntity() instanceof ServerPlayer player
                    && EnigmaticHandler.isTheWorthyOne(player) && (player.getMainHandItem().is(DelicacyItems.VORACIOUS_PAN) || player.getOffhandItem().is(DelicacyItems.VORACIOUS_PAN))) {
                for (ItemEntity drop : new ArrayList<>(event.getDrops())) {
                    ItemStack stack = drop.getItem();
                    Optional<RecipeHolder<SmeltingRecipe>> optional = level.getRecipeManager().getRecipeFor(RecipeType.SMELTING, new SingleRecipeInput(stack), level);
                    optional.ifPresent(recipe -> {
                        ItemStack result = recipe.value().getResultItem(level.registryAccess());
                        if (!result.isEmpty()) {
                            // The output is scaled by the input count. For example, a drop of 3
                            // items whose recipe yields 1 becomes 3 of the result. Drops with no
                            // recipe or an empty result stay unchanged.
                            ItemStack cooked = result.copyWithCount(stack.getCount() * result.getCount());
                            ItemEntity entity = new ItemEntity(event.getEntity().level(), event.getEntity().getX(), event.getEntity().getY(), event.getEntity().getZ(), cooked);
                            // A short 10-tick delay before the replacement entity can be picked
                            // up.
                            entity.setPickUpDelay(10);
                            event.getDrops().remove(drop);
                            event.getDrops().add(entity);
                        }
                    });
                }
            }
        }

        @SubscribeEvent(priority = EventPriority.LOW)
        public static void onDeath(@NotNull LivingDeathEvent event) {
            DamageSource source = event.getSource();
            if (source.getDirectEntity() instanceof Player player && event.getEntity() instanceof Mob mob && player.getWeaponItem().is(DelicacyItems.VORACIOUS_PAN)) {
                ItemStack item = player.getWeaponItem();
                // The fuel gain is a tenth of max health, floored. A 20-health mob adds 2, while
                // anything under 10 health adds 0.
                int add = Mth.floor(mob.getMaxHealth() / 10.0F);
                item.set(DelicacyComponents.KILL_COUNT, item.getOrDefault(DelicacyComponents.KILL_COUNT, 0) + add);
                String descriptionId = mob.getType().getDescriptionId();
                // The default List.of() cannot be modified, so the list is copied first. Each type
                // is stored once, which means repeat kills of the same type never raise the damage
                // bonus.
                List<String> list = new ArrayList<>(item.getOrDefault(DelicacyComponents.KILL_LIST, List.of()));
                if (!list.contains(descriptionId)) list.add(descriptionId);
                item.set(DelicacyComponents.KILL_LIST, list);
            }
        }

        @SubscribeEvent
        public static void onDamaged(LivingDamageEvent.@NotNull Post event) {
            if (event.getSource().getDirectEntity() instanceof LivingEntity attacker && attacker.getWeaponItem().is(DelicacyItems.VORACIOUS_PAN)) {
                float pitch = 0.9f + attacker.getRandom().nextFloat() * 0.2f;
                if (attacker instanceof Player player) {
                    // Attack strength runs from 0 to 1. A full swing gives the cursed player 2
                    // health. Other players get floor(1.2) = 1 nutrition and 0.5 saturation, while
                    // a 0.8 swing gives floor(0.96) = 0 nutrition.
                    float attackPower = player.getAttackStrengthScale(0.0F);
                    if (ForbiddenFruit.isForbiddenCursed(player)) {
                        player.heal(2.0f * attackPower);
                    } else {
                        player.getFoodData().eat(Mth.floor(attackPower * 1.2), attackPower / 2.0f);
                    }
                    // Strong swings clang at full volume with a random pitch between 0.9 and 1.1.
                    // Weaker ones use a quieter, fixed-pitch clang.
                    if (attackPower > 0.8f) {
                        player.getCommandSenderWorld().playSound(null, player.getX(), player.getY(), player.getZ(),
                                DelicacySounds.PAN_CLANG.get(), SoundSource.PLAYERS, 1.0F, pitch);
                    } else {
                        player.getCommandSenderWorld().playSound(null, player.getX(), player.getY(), player.getZ(),
                                DelicacySounds.PAN_CLANG.get(), SoundSource.PLAYERS, 0.8F, 0.9f);
                    }
                } else {
                    // Attackers that are not players get only the clang, with no food or healing.
                    attacker.getCommandSenderWorld().playSound(null, attacker.getX(), attacker.getY(), attacker.getZ(),
                            DelicacySounds.PAN_CLANG.get(), SoundSource.PLAYERS, 1.0F, pitch);
                }
            }
        }
    }
}
