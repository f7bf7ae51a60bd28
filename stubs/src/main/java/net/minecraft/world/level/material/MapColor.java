// Stand-in for Minecraft 1.20.1's MapColor: the map colours the program names.
package net.minecraft.world.level.material;

public class MapColor {
    public static final MapColor f_283808_ = new MapColor(0, 0);
    public static final MapColor f_283915_ = new MapColor(7, 0x007C00);
    public static final MapColor f_283762_ = new MapColor(10, 0x976D4D);
    public static final MapColor f_283825_ = new MapColor(13, 0x8F7748);
    public static final MapColor f_283750_ = new MapColor(24, 0xB24CD8);
    public static final MapColor f_283765_ = new MapColor(25, 0x6699D8);
    public static final MapColor f_283791_ = new MapColor(29, 0x191919);
    public static final MapColor f_283869_ = new MapColor(31, 0xB2A8A8);
    public static final MapColor f_283889_ = new MapColor(32, 0x7F3FB2);

    /**
     * Both arguments are dropped, unlike the game, which keeps the id and the colour.
     */
    public MapColor(int id, int col) { }
}
