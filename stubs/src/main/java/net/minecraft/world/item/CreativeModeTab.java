// Stand-in for Minecraft 1.20.1's CreativeModeTab: title and icon; contents come from BuildCreativeModeTabContentsEvent.
package net.minecraft.world.item;

import java.util.function.Supplier;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.ItemLike;

public class CreativeModeTab {
    private final Component title; private final Supplier<ItemStack> icon;
    CreativeModeTab(Component title, Supplier<ItemStack> icon) { this.title = title; this.icon = icon; }
    public static Builder builder() { return new Builder(); }

    public static class Builder {
        private Component title; private Supplier<ItemStack> icon = () -> ItemStack.f_41583_;
        public Builder m_257941_(Component c) { title = c; return this; }
        public Builder m_257737_(Supplier<ItemStack> s) { icon = s; return this; }
        public CreativeModeTab m_257652_() { return new CreativeModeTab(title, icon); }
    }

    public interface Output {
        /**
         * Stacks passed here are discarded in this stub; Minecraft's Output forwards them with a
         * tab visibility.
         */
        default void accept(ItemStack stack) {}
        default void m_246326_(ItemLike item) { accept(new ItemStack(item)); }
    }
}
