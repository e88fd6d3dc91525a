/*
 * Defines the disc item used for each Track. The constructor sets stack size 1, takes rarity from
 * the track's DiscoveryCatalog entry and attaches a jukebox component that points at the song
 * registered under the track id. The tooltip lists composer, an extra composition line when the
 * credited composer differs from the artist, duration, rarity and license. It reads MusicCredits
 * and DiscoveryCatalog by the same track id, so both must hold an entry for every track.
 */
package com.lorvivik.timelessrecords;

import com.lorvivik.timelessrecords.discovery.DiscoveryCatalog;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.EitherHolder;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.JukeboxPlayable;
import net.minecraft.world.item.JukeboxSong;
import net.minecraft.world.item.TooltipFlag;

public final class SoundtrackDiscItem extends Item {
    private final Track track;

    public SoundtrackDiscItem(Properties properties, Track track) {
        super(properties
                .stacksTo(1)
                .rarity(DiscoveryCatalog.ENTRIES.get(track.id()).rarity())
                .component(
                        DataComponents.JUKEBOX_PLAYABLE,
                        new JukeboxPlayable(
                                new EitherHolder<>(ResourceKey.create(Registries.JUKEBOX_SONG, TimelessRecords.id(track.id()))),
                                false
                        )
                ));
        this.track = track;
    }

    @Override
    public void appendHoverText(
            ItemStack stack,
            TooltipContext context,
            List<Component> tooltip,
            TooltipFlag flag
    ) {
        tooltip.add(Component.literal(track.composer()).withStyle(ChatFormatting.GRAY));
        var credit = MusicCredits.BY_TRACK.get(track.id());
        if (!credit.composer().equals(credit.artist())) {
            tooltip.add(Component.translatable("tooltip.timelessrecords.composition", credit.composer())
                    .withStyle(ChatFormatting.GRAY));
        }
        double length = track.durationSeconds();
        // Without registries, or when the song can't be resolved, the static track length is
        // shown.
        if (context.registries() != null) {
            length = JukeboxSong.fromStack(context.registries(), stack)
                    .map(song -> (double) song.value().lengthInSeconds())
                    .orElse(length);
        }
        tooltip.add(Component.translatable("tooltip.timelessrecords.duration", Discography.time(length))
                .withStyle(ChatFormatting.GRAY));
        var discovery = DiscoveryCatalog.ENTRIES.get(track.id());
        tooltip.add(Component.translatable("tooltip.timelessrecords.rarity", discovery.label())
                .withStyle(discovery.rarity().color()));
        tooltip.add(Component.translatable("tooltip.timelessrecords.license", credit.license())
                .withStyle(ChatFormatting.DARK_GRAY));
    }
}
