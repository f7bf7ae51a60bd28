// Stand-in for Minecraft 1.20.1's EntitySelector: resolves a selector word against the source's level.
package net.minecraft.commands.arguments.selector;

import java.util.*;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class EntitySelector {
    private final String text;
    public EntitySelector(String text) { this.text = text; }

    public List<? extends Entity> m_121160_(CommandSourceStack source) {
        Entity self = source.m_81373_();
        if (text.equals("@s")) return self == null ? List.of() : List.of(self);
        Level level = source.level();
        List<Player> players = level == null ? List.of() : new ArrayList<Player>(level.m_6907_());
        switch (text) {
            // @a covers only players in the source's level in this stub, whereas Minecraft's @a
            // reaches players in every dimension.
            case "@a": return players;
            case "@p":
                Player best = self == null && !players.isEmpty() ? players.get(0) : null; double bd = Double.MAX_VALUE;
                if (self != null) for (Player p : players) {
                    double d = sq(p.m_20185_() - self.m_20185_()) + sq(p.m_20186_() - self.m_20186_()) + sq(p.m_20189_() - self.m_20189_());
                    if (d < bd) { bd = d; best = p; }
                }
                return best == null ? List.of() : List.of(best);
            default: return players.stream().filter(p -> p.m_5446_().getString().equals(text)).limit(1).toList();
        }
    }
    private static double sq(double d) { return d * d; }
    @Override public String toString() { return text; }
}
