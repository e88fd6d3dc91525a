package com.lorvivik.timelessrecords.client;

import com.lorvivik.timelessrecords.TimelessRecords;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;

@Mod(value = TimelessRecords.MOD_ID, dist = Dist.CLIENT)
public final class TimelessRecordsClient {
    public TimelessRecordsClient(IEventBus modBus) {
        modBus.addListener(TimelessRecordsClient::registerScreens);
    }

    private static void registerScreens(RegisterMenuScreensEvent event) {
        event.register(TimelessRecords.ALBUM_MENU.get(), AlbumScreen::new);
    }
}
