// Stand-in for Minecraft's GuiGraphics: records the text and textures drawn instead of rendering them.
package net.minecraft.client.gui;

import java.util.*;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public class GuiGraphics {
    public final List<String> strings = new ArrayList<>();
    public final List<ResourceLocation> textures = new ArrayList<>();

    public void fill(int minX, int minY, int maxX, int maxY, int color) {
    }

    public void drawString(Font font, String text, int x, int y, int color, boolean dropShadow) { strings.add(text); }

    public void drawWordWrap(Font font, Component text, int x, int y, int lineWidth, int color) { strings.add(text.getString()); }

    public void blit(ResourceLocation texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
        textures.add(texture);
    }
}
