/*
 * Registers the slicing enchantment in the enchantment registry under enigmaticdelicacy. The
 * static INSTANCE runs the constructor when the class loads, and SLICING stays null until the
 * registry holds that name.
 */
package synoto.enigmatic.delicacy.registries;

import synoto.enigmatic.addon.registries.AbstractRegistry;
import synoto.enigmatic.delicacy.contents.enchantments.SlicingEnchantment;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ObjectHolder;

public class EnigmaticDelightEnchantments extends AbstractRegistry<Enchantment> {
    @ObjectHolder(value = "enigmaticdelicacy:slicing", registryName = "enchantment") public static final Enchantment SLICING = null;

    private static final EnigmaticDelightEnchantments INSTANCE = new EnigmaticDelightEnchantments();

    protected EnigmaticDelightEnchantments() {
        super(ForgeRegistries.ENCHANTMENTS, "enigmaticdelicacy");
        // The supplier defers construction until registration time; the enchantment is rare and is
        // tied only to the main-hand slot.
        this.register("slicing", () -> new SlicingEnchantment(Enchantment.Rarity.RARE, new EquipmentSlot[]{EquipmentSlot.MAINHAND}));
    }
}
