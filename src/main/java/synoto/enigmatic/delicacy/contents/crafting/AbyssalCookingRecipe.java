/*
 * Defines a one-ingredient recipe that gives its result stack when the supplied fuel is at least
 * the recipe's fuel cost. Callers wrap a stack and the fuel they have in an Input record and pass
 * it to matches. The Serializer reads recipes from JSON with a map codec and sends them over the
 * network with a stream codec. The Builder makes the recipe and its unlock advancement for data
 * generation and hands both to a RecipeOutput. A recipe never changes after it is built, and
 * assemble hands out copies of its stored result.
 */
package synoto.enigmatic.delicacy.contents.crafting;

import synoto.enigmatic.delicacy.registries.DelicacyItems;
import synoto.enigmatic.delicacy.registries.DelicacyRecipes;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementRequirements;
import net.minecraft.advancements.AdvancementRewards;
import net.minecraft.advancements.Criterion;
import net.minecraft.advancements.critereon.RecipeUnlockedTrigger;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.data.recipes.RecipeBuilder;
import net.minecraft.data.recipes.RecipeOutput;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeInput;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Contract;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class AbyssalCookingRecipe implements Recipe<AbyssalCookingRecipe.Input> {
    final Ingredient input;
    final int fuel;
    final ItemStack result;

    public AbyssalCookingRecipe(Ingredient input, int fuel, ItemStack result) {
        this.input = input;
        this.fuel = fuel;
        this.result = result;
    }

    @Override
    public boolean matches(@NotNull Input input, Level level) {
        // The fuel is checked before the ingredient, so a shortfall fails straight away. For
        // example, a cost of 3 with 2 available returns false, while 3 available passes to the
        // ingredient test.
        if (this.fuel > input.fuel) {
            return false;
        }
        // Only the single input stack is tested, and whether it matches is up to the Ingredient.
        return this.input.test(input.input);
    }

    @Override
    public ItemStack assemble(Input input, HolderLookup.Provider holderGetter) {
        // Returns a copy so that a caller who edits or consumes the crafted stack cannot change
        // the result this recipe hands out later.
        return this.result.copy();
    }

    @Override
    public boolean canCraftInDimensions(int width, int height) {
        // There is no crafting grid, so any size is accepted.
        return true;
    }

    public int getFuel() {
        return this.fuel;
    }

    public Ingredient getInput() {
        return this.input;
    }

    @Override
    public ItemStack getResultItem(HolderLookup.Provider holderGetter) {
        // Unlike assemble, this returns the stored stack itself, so callers must not modify it.
        return this.result;
    }

    @Override
    public RecipeSerializer<?> getSerializer() {
        return DelicacyRecipes.ABYSSAL_COOKING.get();
    }

    @Override
    public RecipeType<?> getType() {
        return DelicacyRecipes.ABYSSAL_COOKING_TYPE.get();
    }

    @Override
    public ItemStack getToastSymbol() {
        // The voracious pan stack is the icon shown with this recipe type's unlock toast.
        return DelicacyItems.VORACIOUS_PAN.toStack();
    }

    /**
     * Holds one stack together with the fuel amount the caller has available; matches compares
     * that amount against the recipe's fuel cost.
     */
    public record Input(ItemStack input, int fuel) implements RecipeInput {
        @Override
        public ItemStack getItem(int id) {
            // Only the upper bound is checked: any id of 1 or more throws, and any lower id
            // returns the single input stack.
            if (id >= this.size()) {
                throw new IllegalArgumentException("Recipe does not contain slot " + id);
            }
            return this.input;
        }

        @Override
        public int size() {
            return 1;
        }
    }

    public static class Serializer implements RecipeSerializer<AbyssalCookingRecipe> {
        /**
         * toNetwork and fromNetwork must write and read the fields in the same order, or clients
         * will decode the wrong values.
         */
        public static final StreamCodec<RegistryFriendlyByteBuf, AbyssalCookingRecipe> STREAM_CODEC = StreamCodec.of(Serializer::toNetwork, Serializer::fromNetwork);
        /**
         * In JSON, "input" must be a non-empty ingredient, "fuel" may be left out and then
         * defaults to 0, and "result" is a strict item stack. The field order matches the
         * constructor's parameters, which apply relies on.
         */
        private static final MapCodec<AbyssalCookingRecipe> CODEC = RecordCodecBuilder.mapCodec(instance ->
                instance.group(
                        Ingredient.CODEC_NONEMPTY.fieldOf("input").forGetter(recipe -> recipe.input),
                        Codec.INT.optionalFieldOf("fuel", 0).forGetter(recipe -> recipe.fuel),
                        ItemStack.STRICT_CODEC.fieldOf("result").forGetter(recipe -> recipe.result)
                ).apply(instance, AbyssalCookingRecipe::new));

        private static AbyssalCookingRecipe fromNetwork(RegistryFriendlyByteBuf buf) {
            // The read order is ingredient, then fuel as a VarInt, then result, mirroring
            // toNetwork.
            Ingredient input = Ingredient.CONTENTS_STREAM_CODEC.decode(buf);
            int fuel = buf.readVarInt();
            ItemStack result = ItemStack.STREAM_CODEC.decode(buf);
            return new AbyssalCookingRecipe(input, fuel, result);
        }

        private static void toNetwork(RegistryFriendlyByteBuf buf, AbyssalCookingRecipe recipe) {
            Ingredient.CONTENTS_STREAM_CODEC.encode(buf, recipe.input);
            buf.writeVarInt(recipe.fuel);
            ItemStack.STREAM_CODEC.encode(buf, recipe.result);
        }

        @Override
        public MapCodec<AbyssalCookingRecipe> codec() {
            return CODEC;
        }

        @Override
        public StreamCodec<RegistryFriendlyByteBuf, AbyssalCookingRecipe> streamCodec() {
            return STREAM_CODEC;
        }
    }

    public static class Builder implements RecipeBuilder {
        /**
         * A LinkedHashMap keeps the criteria in the order they were added when save copies them
         * into the advancement.
         */
        private final Map<String, Criterion<?>> criteria;
        private final Ingredient input;
        private final int fuel;
        private final ItemStack result;
        /**
         * When left null, save(RecipeOutput) uses the namespace of the result item's registry key.
         */
        @Nullable
        private String namespace;

        private Builder(Ingredient input, int fuel, ItemStack result) {
            this.input = input;
            this.fuel = fuel;
            this.result = result;
            this.criteria = new LinkedHashMap<>();
        }

        @Contract(value = "_, _, _ -> new", pure = true)
        public static @NotNull Builder abyss(Ingredient input, int fuel, ItemStack result) {
            return new Builder(input, fuel, result);
        }

        public static @NotNull Builder abyss(TagKey<Item> input, int fuel, ItemStack result) {
            return abyss(Ingredient.of(input), fuel, result);
        }

        public static @NotNull Builder abyss(ItemStack input, int fuel, ItemStack result) {
            return abyss(Ingredient.of(input), fuel, result);
        }

        public static @NotNull Builder abyss(ItemLike input, int fuel, ItemStack result) {
            return abyss(Ingredient.of(input), fuel, result);
        }

        @Override
        public @NotNull Builder unlockedBy(String name, Criterion<?> criterion) {
            this.criteria.put(name, criterion);
            return this;
        }

        public Builder setNamespace(String namespace) {
            this.namespace = namespace;
            return this;
        }

        @Override
        public @NotNull Builder group(@Nullable String group) {
            return this;
        }

        @Override
        public Item getResult() {
            return this.result.getItem();
        }

        @Override
        public void save(RecipeOutput recipeOutput) {
            // The recipe id comes from the result item's key. For example, a result of
            // minecraft:bread gives minecraft:abyssal_cooking/bread, or foo:abyssal_cooking/bread
            // after setNamespace("foo"). Two builders with the same result item and namespace
            // therefore get the same id, and the explicit-id overload lets them differ.
            ResourceLocation resourceLocation = BuiltInRegistries.ITEM.getKey(this.getResult());
            this.save(recipeOutput, ResourceLocation.fromNamespaceAndPath(namespace == null ? resourceLocation.getNamespace() : this.namespace, resourceLocation.getPath()).withPrefix("abyssal_cooking/"));
        }

        @Override
        public void save(@NotNull RecipeOutput recipeOutput, ResourceLocation id) {
            // The advancement has a built-in criterion that fires once the recipe is unlocked, and
            // its reward grants the recipe. The OR strategy means any one criterion, built-in or
            // added through unlockedBy, completes it.
            Advancement.Builder builder = recipeOutput.advancement()
                    .addCriterion("has_the_recipe", RecipeUnlockedTrigger.unlocked(id))
                    .rewards(AdvancementRewards.Builder.recipe(id))
                    .requirements(AdvancementRequirements.Strategy.OR);
            Objects.requireNonNull(builder);
            // Criteria added through unlockedBy are appended after the built-in one, in the order
            // they were added.
            this.criteria.forEach(builder::addCriterion);
            AbyssalCookingRecipe abyssalCookingRecipe = new AbyssalCookingRecipe(this.input, this.fuel, this.result);
            // The advancement id gets a "recipes/abyssal_cooking/" prefix on the recipe id path.
            recipeOutput.accept(id, abyssalCookingRecipe, builder.build(id.withPrefix("recipes/abyssal_cooking/")));
        }
    }
}
