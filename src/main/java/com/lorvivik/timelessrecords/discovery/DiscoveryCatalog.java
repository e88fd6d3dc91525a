/*
 * Holds a fixed lookup from record id to an Entry that names a rarity tier and a loot pool. Entry
 * turns those two strings into a game Rarity and into translatable labels for tooltips or
 * discovery text. The catalog is read-only: Map.ofEntries builds an immutable map and throws at
 * class load if any id is repeated, and the private constructor prevents instances. Lookups by an
 * id that is not listed return null from get.
 */
package com.lorvivik.timelessrecords.discovery;

import java.util.Locale;
import java.util.Map;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Rarity;

/**
 * Mapping of each record id -> rarity tier and chest-loot pool.
 */
public final class DiscoveryCatalog {
    /**
     * Both fields are lowercase keys. The tier must match a Rarity constant once upper-cased, and
     * the pool becomes part of a translation key.
     */
    public record Entry(String tier, String pool) {
        public Rarity rarity() {
            // Upper-casing with Locale.ROOT keeps the conversion locale-independent, so "rare"
            // becomes RARE everywhere. A tier with no matching constant makes valueOf throw
            // IllegalArgumentException.
            return Rarity.valueOf(tier.toUpperCase(Locale.ROOT));
        }

        public Component label() {
            // This builds a key such as rarity.timelessrecords.uncommon. The text is resolved from
            // the language files when rendered, so a missing key shows as the raw key.
            return Component.translatable("rarity.timelessrecords." + tier);
        }

        public Component location() {
            // The pool string is appended the same way, for example
            // discovery.timelessrecords.nether.
            return Component.translatable("discovery.timelessrecords." + pool);
        }
    }

    /**
     * Ids use only lowercase letters, digits and underscores, matching the record ids they key.
     * The overworld group appears twice, and both halves land in the same immutable map with no
     * ordering kept. Each id pairs a tier of common, uncommon or rare with one of the pools
     * overworld, ocean, end or nether.
     */
    public static final Map<String, Entry> ENTRIES = Map.ofEntries(
        // overworld
        Map.entry("fig_leaf_rag",                        new Entry("common", "overworld")),
        Map.entry("hyperfun",                            new Entry("common", "overworld")),
        Map.entry("mister_exposition",                   new Entry("uncommon", "overworld")),
        Map.entry("george_street_shuffle",               new Entry("uncommon", "overworld")),
        Map.entry("jazz_brunch",                         new Entry("rare", "overworld")),
        Map.entry("night_in_venice",                     new Entry("rare", "overworld")),
        Map.entry("gymnopedie_no_1",                     new Entry("common", "overworld")),
        Map.entry("gymnopedie_no_3",                     new Entry("common", "overworld")),
        Map.entry("prelude_in_c_bwv_846",                new Entry("uncommon", "overworld")),
        Map.entry("canon_in_d_major",                    new Entry("uncommon", "overworld")),
        Map.entry("aquarium",                            new Entry("rare", "overworld")),
        Map.entry("hall_of_the_mountain_king",           new Entry("rare", "overworld")),
        Map.entry("achaidh_cheide",                      new Entry("common", "overworld")),
        Map.entry("celtic_impulse",                      new Entry("common", "overworld")),
        Map.entry("folk_round",                          new Entry("uncommon", "overworld")),
        Map.entry("hidden_past",                         new Entry("uncommon", "overworld")),
        Map.entry("errigal",                             new Entry("rare", "overworld")),
        Map.entry("teller_of_the_tales",                 new Entry("rare", "overworld")),
        // ocean
        Map.entry("salty_ditty",                         new Entry("common", "ocean")),
        Map.entry("netherworld_shanty",                  new Entry("common", "ocean")),
        Map.entry("living_voyage",                       new Entry("uncommon", "ocean")),
        Map.entry("with_the_sea",                        new Entry("uncommon", "ocean")),
        Map.entry("moonlight_beach",                     new Entry("rare", "ocean")),
        Map.entry("song_of_the_volga_boatmen",           new Entry("rare", "ocean")),
        // overworld
        Map.entry("the_britons",                         new Entry("common", "overworld")),
        Map.entry("village_consort",                     new Entry("common", "overworld")),
        Map.entry("lord_of_the_land",                    new Entry("uncommon", "overworld")),
        Map.entry("pippin_the_hunchback",                new Entry("uncommon", "overworld")),
        Map.entry("minstrel_guild",                      new Entry("rare", "overworld")),
        Map.entry("canon_in_d_for_two_renaissance_harps", new Entry("rare", "overworld")),
        // end
        Map.entry("dream_culture",                       new Entry("common", "end")),
        Map.entry("dreamer",                             new Entry("common", "end")),
        Map.entry("floating_cities",                     new Entry("uncommon", "end")),
        Map.entry("water_prelude",                       new Entry("uncommon", "end")),
        Map.entry("infinite_perspective",                new Entry("rare", "end")),
        Map.entry("deliberate_thought",                  new Entry("rare", "end")),
        Map.entry("stage_1",                             new Entry("common", "end")),
        Map.entry("stage_2",                             new Entry("common", "end")),
        Map.entry("boss_fight",                          new Entry("uncommon", "end")),
        Map.entry("stage_select",                        new Entry("uncommon", "end")),
        Map.entry("8bit_dungeon_boss",                   new Entry("rare", "end")),
        Map.entry("8bit_dungeon_level",                  new Entry("rare", "end")),
        // nether
        Map.entry("danse_macabre",                       new Entry("common", "nether")),
        Map.entry("toccata_and_fugue_in_d_minor",        new Entry("common", "nether")),
        Map.entry("ghost_processional",                  new Entry("uncommon", "nether")),
        Map.entry("the_house_of_leaves",                 new Entry("uncommon", "nether")),
        Map.entry("shadowlands_3_machine",               new Entry("rare", "nether")),
        Map.entry("darkest_child",                       new Entry("rare", "nether")));

    private DiscoveryCatalog() {}
}
