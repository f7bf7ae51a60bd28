// Stand-in for Minecraft 1.20.1's Foods: the vanilla food constant the program reuses.
package net.minecraft.world.food;

public class Foods {
    public static final FoodProperties f_38831_ = new FoodProperties.Builder().m_38760_(2).m_38758_(0.1F).m_38767_();
}
