/*
 * Adds a server data pack stored inside the mod's own file at packs/short_intros to the pack
 * repository, either because the event is trusted or because the shortenQuietIntros setting is on.
 * The pack is created by the repository source each time the repository scans, and it is placed on
 * top in a fixed position.
 */
package com.lorvivik.timelessrecords;

import java.nio.file.Path;
import java.util.Optional;

import net.minecraft.network.chat.Component;
import net.minecraft.server.packs.PackLocationInfo;
import net.minecraft.server.packs.PackSelectionConfig;
import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.PathPackResources;
import net.minecraft.server.packs.repository.KnownPack;
import net.minecraft.server.packs.repository.Pack;
import net.minecraft.server.packs.repository.PackSource;
import net.neoforged.fml.ModList;
import net.neoforged.neoforge.event.AddPackFindersEvent;
import net.neoforged.neoforgespi.language.IModInfo;

public final class ShortIntroPack {
    public static void register(AddPackFindersEvent event) {
        if (event.getPackType() != PackType.SERVER_DATA) {
            return;
        }
        // When forced, the pack is added even with the setting off and is tagged as a feature pack
        // that is not required; otherwise it is built-in and required.
        boolean forced = event.isTrusted();
        if (!forced && !RecordConfig.SHORT_INTROS.get()) {
            return;
        }
        IModInfo mod = ModList.get().getModContainerById("timelessrecords").orElseThrow().getModInfo();
        Path root = mod.getOwningFile().getFile().findResource("packs/short_intros");
        String id = "mod/" + TimelessRecords.id("packs/short_intros");
        event.addRepositorySource(output -> {
            Pack pack = Pack.readMetaAndCreate(
                    new PackLocationInfo(
                            id,
                            Component.translatable("pack.timelessrecords.short_intros"),
                            forced ? PackSource.FEATURE : PackSource.BUILT_IN,
                            Optional.of(new KnownPack("neoforge", id, mod.getVersion().toString()))
                    ),
                    new PathPackResources.PathResourcesSupplier(root),
                    PackType.SERVER_DATA,
                    new PackSelectionConfig(!forced, Pack.Position.TOP, true)
            );
            // readMetaAndCreate yields null when the pack's metadata can't be read, so this fails
            // during the repository scan rather than at registration.
            if (pack == null) {
                throw new IllegalStateException("Missing shorter-intro pack metadata");
            }
            output.accept(pack);
        });
    }

    private ShortIntroPack() {
    }
}
