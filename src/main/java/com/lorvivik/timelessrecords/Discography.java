/*
 * Builds, when the class loads, one immutable Entry per TrackCatalog track in catalog order, plus
 * an item-id index for lookups by string or by stack. Each Entry turns its track into an icon
 * stack, a translated category and a duration that prefers the song length in the level's
 * registries. time formats seconds as m:ss or h:mm:ss.
 */
package com.lorvivik.timelessrecords;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.JukeboxPlayable;
import net.minecraft.world.level.Level;

public final class Discography {
    /**
     * One row per disc: itemId is the disc item's registry id, while title, composer, category key
     * and seconds are copied from the Track it was built from.
     */
    public record Entry(ResourceLocation itemId, String title, String composer, String categoryKey, double seconds) {
        public ItemStack icon() {
            return new ItemStack(BuiltInRegistries.ITEM.get(itemId));
        }

        public Component category() {
            return Component.translatable("category.timelessrecords." + categoryKey);
        }

        /**
         * Falls back to the static seconds when level is null, when the disc has no jukebox
         * component, or when its song can't be resolved in the level's registries.
         */
        public double duration(Level level) {
            if (level == null) {
                return seconds;
            }
            JukeboxPlayable playable = icon().get(DataComponents.JUKEBOX_PLAYABLE);
            if (playable == null) {
                return seconds;
            }
            return playable.song().unwrap(level.registryAccess())
                    .map(entry -> (double) entry.value().lengthInSeconds()).orElse(seconds);
        }
    }

    public static final List<Entry> ENTRIES;

    private static final Map<ResourceLocation, Entry> BY_ITEM;

    static {
        List<Entry> records = new ArrayList<>();
        for (Track track : TrackCatalog.TRACKS) {
            // A track id such as aquarium becomes the item id built from music_disc_aquarium.
            records.add(new Entry(
                    TimelessRecords.id("music_disc_" + track.id()),
                    track.title(),
                    track.composer(),
                    track.category(),
                    track.durationSeconds()
            ));
        }
        ENTRIES = List.copyOf(records);
        Map<ResourceLocation, Entry> byItem = new LinkedHashMap<>();
        for (Entry entry : records) {
            // A repeated item id would overwrite the earlier index entry, while ENTRIES still
            // keeps both.
            byItem.put(entry.itemId(), entry);
        }
        BY_ITEM = Collections.unmodifiableMap(byItem);
    }

    public static Entry byId(String id) {
        Entry entry = BY_ITEM.get(ResourceLocation.parse(id));
        // Unlike find, an unknown id throws instead of returning null.
        if (entry == null) {
            throw new IllegalArgumentException("Unknown record: " + id);
        }
        return entry;
    }

    public static Entry find(ItemStack stack) {
        return BY_ITEM.get(BuiltInRegistries.ITEM.getKey(stack.getItem()));
    }

    public static String time(double seconds) {
        // Rounds to whole seconds and clamps negatives to 0: 185.6 gives 186, shown as 3:06, and
        // 3725 gives 1:02:05.
        int total = Math.max(0, (int) Math.round(seconds));
        return total >= 3600
                ? "%d:%02d:%02d".formatted(total / 3600, total / 60 % 60, total % 60)
                : "%d:%02d".formatted(total / 60, total % 60);
    }

    private Discography() {
    }
}
