// Stands in for the game's Font, for running the mod here: a plain 6 px a character.
package net.minecraft.client.gui;

public class Font {
    public int m_92895_(String text) {
        return 6 * text.length();
    }
}
