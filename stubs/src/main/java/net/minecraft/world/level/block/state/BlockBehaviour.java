// Stand-in for Minecraft 1.20.1's BlockBehaviour: holds the block's Properties (plain settings).
package net.minecraft.world.level.block.state;

import java.util.function.ToIntFunction;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.level.material.PushReaction;

public abstract class BlockBehaviour {
    public final Properties f_60439_;

    protected BlockBehaviour(Properties properties) { this.f_60439_ = properties; }

    public static class Properties {
        public MapColor mapColor = MapColor.f_283808_;
        public boolean hasCollision = true;
        public boolean canOcclude = true;
        public boolean isRandomlyTicking;
        public SoundType soundType = SoundType.f_56742_;
        public ToIntFunction<BlockState> lightEmission = s -> 0;
        public float destroyTime;
        public float explosionResistance;
        public PushReaction pushReaction = PushReaction.NORMAL;
        public boolean requiresCorrectToolForDrops;

        public static Properties m_284310_() { return new Properties(); }

        public static Properties m_60926_(BlockBehaviour block) {
            Properties o = block.f_60439_, p = new Properties();
            p.mapColor = o.mapColor; p.hasCollision = o.hasCollision; p.canOcclude = o.canOcclude;
            p.isRandomlyTicking = o.isRandomlyTicking; p.soundType = o.soundType; p.lightEmission = o.lightEmission;
            p.destroyTime = o.destroyTime; p.explosionResistance = o.explosionResistance; p.pushReaction = o.pushReaction;
            p.requiresCorrectToolForDrops = o.requiresCorrectToolForDrops;
            return p;
        }

        public Properties m_284180_(MapColor color) { mapColor = color; return this; }

        public Properties m_60910_() { hasCollision = false; canOcclude = false; return this; }

        public Properties m_60955_() { canOcclude = false; return this; }

        public Properties m_60977_() { isRandomlyTicking = true; return this; }

        public Properties m_60918_(SoundType sound) { soundType = sound; return this; }

        public Properties m_60953_(ToIntFunction<BlockState> light) { lightEmission = light; return this; }

        public Properties m_60913_(float destroy, float explosion) { destroyTime = destroy; explosionResistance = Math.max(0, explosion); return this; }

        public Properties m_60978_(float strength) { return m_60913_(strength, strength); }

        public Properties m_60966_() { return m_60978_(0); }

        public Properties m_60999_() { requiresCorrectToolForDrops = true; return this; }

        public Properties m_278166_(PushReaction reaction) { pushReaction = reaction; return this; }
    }
}
