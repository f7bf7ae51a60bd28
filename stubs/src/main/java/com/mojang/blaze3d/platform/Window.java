// Stand-in for Minecraft 1.20.1's Window: gui-scaled size held in settable fields; no real window.
package com.mojang.blaze3d.platform;

public class Window {
    public int guiScaledWidth = 320, guiScaledHeight = 240;

    public int m_85445_() { return guiScaledWidth; }

    public int m_85446_() { return guiScaledHeight; }
}
