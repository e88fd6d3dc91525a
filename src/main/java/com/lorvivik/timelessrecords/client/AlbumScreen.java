package com.lorvivik.timelessrecords.client;

import com.lorvivik.timelessrecords.Discography;
import com.lorvivik.timelessrecords.album.AlbumMenu;

import java.util.List;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.level.Level;

/**
 * Page 0 is the album's cover and notes; page n lists the records of slots 4(n-1) to 4n-1 beside
 * their slots. Drawn with fills; the cover is the only texture.
 */
public final class AlbumScreen extends AbstractContainerScreen<AlbumMenu> {
    private final Level level;

    public AlbumScreen(AlbumMenu menu, Inventory inventory, Component title) {
        super(menu, inventory, title);
        level = inventory.player.level();
        imageWidth = 208;
        imageHeight = 212;
    }

    @Override
    protected void init() {
        super.init();
        addRenderableWidget(Button.builder(Component.literal("<"), button -> menu.page = Math.max(0, menu.page - 1))
                .bounds(leftPos + 152, topPos + 108, 20, 18).build());
        addRenderableWidget(Button.builder(Component.literal(">"), button -> menu.page = Math.min(menu.recordPageCount(), menu.page + 1))
                .bounds(leftPos + 178, topPos + 108, 20, 18).build());
    }

    @Override
    protected void renderBg(GuiGraphics graphics, float partialTick, int mouseX, int mouseY) {
        graphics.fill(leftPos, topPos, leftPos + imageWidth, topPos + imageHeight, 0xFF4A3526);
        graphics.fill(leftPos + 8, topPos + 20, leftPos + imageWidth - 8, topPos + 106, 0xFFEFE4CC);
        if (menu.page == 0) {
            graphics.blit(menu.album.cover(), leftPos + 12, topPos + 24, 0, 0, 64, 64, 64, 64);
            graphics.drawString(font, menu.album.composer(), leftPos + 82, topPos + 26, 0x4A3526, false);
            graphics.drawWordWrap(font, menu.album.notes(), leftPos + 82, topPos + 40, 110, 0x4A3526);
            return;
        }
        List<Discography.Entry> entries = menu.album.entries();
        int last = Math.min(entries.size(), menu.page * AlbumMenu.RECORDS_PER_PAGE);
        for (int index = (menu.page - 1) * AlbumMenu.RECORDS_PER_PAGE; index < last; index++) {
            Slot slot = menu.slots.get(index);
            Discography.Entry entry = entries.get(index);
            graphics.fill(leftPos + slot.x - 1, topPos + slot.y - 1, leftPos + slot.x + 17, topPos + slot.y + 17, 0xFF8B7355);
            graphics.drawString(font, entry.title(), leftPos + 38, topPos + slot.y, 0x4A3526, false);
            graphics.drawString(font, entry.category().getString() + " - " + Discography.time(entry.duration(level)),
                    leftPos + 38, topPos + slot.y + 9, 0x7A6A5A, false);
        }
    }
}
