/*
 * Defines a fixed catalog of albums, each an ordered list of disc entries resolved through
 * Discography.byId when the class loads, and answers lookups by album id. An album derives its
 * title and notes translation keys and its cover texture path from its id. indexOf maps an item
 * stack to its position in the album, and that position is the slot index AlbumMenu and AlbumItem
 * rely on. byId is the lookup the client menu uses to turn the album id sent over the network back
 * into an album.
 */
package com.lorvivik.timelessrecords.album;

import com.lorvivik.timelessrecords.Discography;

import java.util.Arrays;
import java.util.List;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public final class AlbumCatalog {

    /**
     * The entries list order defines slot order; the legacy flag is stored but collection always
     * passes false for it.
     */
    public record Album(String id, String composer, String section, List<Discography.Entry> entries, boolean legacy) {
        /**
         * For id "midnight_keys" the key becomes "item.timelessrecords.album_midnight_keys"; the
         * notes key follows the same pattern with ".notes" appended.
         */
        public Component title() { return Component.translatable("item.timelessrecords.album_" + id); }
        public Component notes() { return Component.translatable("album.timelessrecords." + id + ".notes"); }
        /**
         * Resolves to timelessrecords:textures/gui/album/<id>.png, so each album id needs a
         * matching texture file.
         */
        public ResourceLocation cover() { return ResourceLocation.fromNamespaceAndPath("timelessrecords", "textures/gui/album/" + id + ".png"); }
        /**
         * Looks up the stack's item registry key and returns the first entry whose itemId equals
         * it, or -1 when the item is not part of this album; the scan is linear over the entries.
         */
        public int indexOf(ItemStack stack) {
            ResourceLocation key = BuiltInRegistries.ITEM.getKey(stack.getItem());
            for (int i = 0; i < entries.size(); i++) {
                if (entries.get(i).itemId().equals(key)) return i;
            }
            return -1;
        }
    }

    /**
     * Eight albums of six entries each, built eagerly at class initialization, so every id string
     * here is resolved through Discography.byId as soon as this class is first used.
     */
    public static final List<Album> ACTIVE = List.of(
            collection("brass_and_steam", "Kevin MacLeod", "ragtime_jazz",
                    "timelessrecords:music_disc_fig_leaf_rag",
                    "timelessrecords:music_disc_hyperfun",
                    "timelessrecords:music_disc_mister_exposition",
                    "timelessrecords:music_disc_george_street_shuffle",
                    "timelessrecords:music_disc_jazz_brunch",
                    "timelessrecords:music_disc_night_in_venice"),
            collection("midnight_keys", "Kevin MacLeod", "classical_piano",
                    "timelessrecords:music_disc_gymnopedie_no_1",
                    "timelessrecords:music_disc_gymnopedie_no_3",
                    "timelessrecords:music_disc_prelude_in_c_bwv_846",
                    "timelessrecords:music_disc_canon_in_d_major",
                    "timelessrecords:music_disc_aquarium",
                    "timelessrecords:music_disc_hall_of_the_mountain_king"),
            collection("hearthside_tunes", "Kevin MacLeod", "folk_tavern",
                    "timelessrecords:music_disc_achaidh_cheide",
                    "timelessrecords:music_disc_celtic_impulse",
                    "timelessrecords:music_disc_folk_round",
                    "timelessrecords:music_disc_hidden_past",
                    "timelessrecords:music_disc_errigal",
                    "timelessrecords:music_disc_teller_of_the_tales"),
            collection("harbor_lights", "Kevin MacLeod", "harbor_voyages",
                    "timelessrecords:music_disc_salty_ditty",
                    "timelessrecords:music_disc_netherworld_shanty",
                    "timelessrecords:music_disc_living_voyage",
                    "timelessrecords:music_disc_with_the_sea",
                    "timelessrecords:music_disc_moonlight_beach",
                    "timelessrecords:music_disc_song_of_the_volga_boatmen"),
            collection("old_kingdom", "Kevin MacLeod", "medieval",
                    "timelessrecords:music_disc_the_britons",
                    "timelessrecords:music_disc_village_consort",
                    "timelessrecords:music_disc_lord_of_the_land",
                    "timelessrecords:music_disc_pippin_the_hunchback",
                    "timelessrecords:music_disc_minstrel_guild",
                    "timelessrecords:music_disc_canon_in_d_for_two_renaissance_harps"),
            collection("quiet_horizons", "Kevin MacLeod", "ambient",
                    "timelessrecords:music_disc_dream_culture",
                    "timelessrecords:music_disc_dreamer",
                    "timelessrecords:music_disc_floating_cities",
                    "timelessrecords:music_disc_water_prelude",
                    "timelessrecords:music_disc_infinite_perspective",
                    "timelessrecords:music_disc_deliberate_thought"),
            collection("redstone_radio", "Juhani Junkala / Kevin MacLeod", "chiptune",
                    "timelessrecords:music_disc_stage_1",
                    "timelessrecords:music_disc_stage_2",
                    "timelessrecords:music_disc_boss_fight",
                    "timelessrecords:music_disc_stage_select",
                    "timelessrecords:music_disc_8bit_dungeon_boss",
                    "timelessrecords:music_disc_8bit_dungeon_level"),
            collection("forgotten_halls", "Kevin MacLeod", "haunted",
                    "timelessrecords:music_disc_danse_macabre",
                    "timelessrecords:music_disc_toccata_and_fugue_in_d_minor",
                    "timelessrecords:music_disc_ghost_processional",
                    "timelessrecords:music_disc_the_house_of_leaves",
                    "timelessrecords:music_disc_shadowlands_3_machine",
                    "timelessrecords:music_disc_darkest_child")
    );

    /**
     * Same list instance as ACTIVE; byId searches this alias.
     */
    public static final List<Album> ALBUMS = ACTIVE;

    /**
     * Maps each id through Discography.byId in the order given, producing an unmodifiable list,
     * and marks the album as not legacy.
     */
    private static Album collection(String id, String composer, String section, String... ids) {
        return new Album(id, composer, section, Arrays.stream(ids).map(Discography::byId).toList(), false);
    }

    /**
     * Linear search returning the first album with an equal id; an unknown id throws
     * IllegalArgumentException, which the client-side AlbumMenu constructor will surface if the id
     * it reads does not match a catalog entry.
     */
    public static Album byId(String id) {
        return ALBUMS.stream().filter(album -> album.id().equals(id)).findFirst()
                .orElseThrow(() -> new IllegalArgumentException("Unknown album: " + id));
    }

    /**
     * Private constructor so the class is only a static holder.
     */
    private AlbumCatalog() {
    }
}
