package synoto.enigmatic.delicacy.contents.enchantments;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;

import java.util.UUID;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;

/**
 * When its holder is hurt, the enchantment stores its level as the holder's "Slicing" value; while
 * that value lasts the holder's attack damage is raised (EnigmaticDelightEventHandler.onTick), and
 * the holder's next hit with the enchanted weapon uses it up.
 */
public class SlicingEnchantment extends Enchantment {
    private static final UUID SLICING_UUID = UUID.fromString("0b7d3e58-6f21-4c9a-8e3b-91a4c2d5f760");

    public SlicingEnchantment(Enchantment.Rarity rarity, EquipmentSlot[] slots) {
        super(rarity, EnchantmentCategory.WEAPON, slots);
    }

    @Override
    public int m_6586_() {
        return 3;
    }

    @Override
    public void m_7675_(LivingEntity user, Entity attacker, int level) {
        user.getPersistentData().m_128405_("Slicing", level);
    }

    public static Multimap<Attribute, AttributeModifier> getModifier(int slicing) {
        Multimap<Attribute, AttributeModifier> modifiers = HashMultimap.create();
        modifiers.put(Attributes.f_22281_, new AttributeModifier(SLICING_UUID, "Slicing Modifier", slicing * 1.5D, AttributeModifier.Operation.ADDITION));
        return modifiers;
    }
}
