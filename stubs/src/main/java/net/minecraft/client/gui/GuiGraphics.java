// Stands in for the game's GuiGraphics, for running the mod here: it keeps each text drawn and where.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

public class GuiGraphics {
    public final List<String> drawn = new ArrayList<>();

    public int m_280056_(Font font, String text, int x, int y, int color, boolean dropShadow) {
        drawn.add(text + " at " + x + "," + y);
        return x + font.m_92895_(text);
    }
}
