/*
 * Holds a fixed credit table keyed by the same track id strings that Track.id() returns, and
 * SoundtrackDiscItem looks up its track here to build the tooltip. Each Credit pairs a performing
 * artist with a composer and names a license plus two URL strings. The tooltip shows the license
 * name and adds a composition line only when composer and artist differ, so entries where they
 * match produce one line fewer. A lookup with an id missing from the table returns null, so every
 * disc track needs an entry.
 */
package com.lorvivik.timelessrecords;

import java.util.Map;

public final class MusicCredits {
    /**
     * Plain value holder whose equality and hashing come from all five components. The tooltip
     * compares composer and artist with String.equals, so they must match exactly, case included,
     * to suppress the composition line.
     */
    public record Credit(String artist, String composer, String license, String licenseUrl, String sourceUrl) {
    }

    /**
     * Map.ofEntries builds an immutable map and throws during class initialization on a duplicate
     * key or on a null key or value, so adding a track under an existing id fails when the class
     * first loads. Its iteration order is unspecified, so anything listing credits in a stable
     * order has to sort them or follow another catalog rather than iterate this map.
     */
    public static final Map<String, Credit> BY_TRACK = Map.ofEntries(
            Map.entry("fig_leaf_rag", new Credit("Kevin MacLeod", "Scott Joplin", "CC BY 4.0", "https://creativecommons.org/licenses/by/4.0/", "https://incompetech.com/music/royalty-free/index.html?isrc=USUAN1100701")),
            Map.entry("hyperfun", new Credit("Kevin MacLeod", "Kevin MacLeod", "CC BY 4.0", "https://creativecommons.org/licenses/by/4.0/", "https://incompetech.com/music/royalty-free/index.html?isrc=USUAN1400038")),
            Map.entry("mister_exposition", new Credit("Kevin MacLeod", "Kevin MacLeod", "CC BY 4.0", "https://creativecommons.org/licenses/by/4.0/", "https://incompetech.com/music/royalty-free/index.html?isrc=USUAN1100156")),
            Map.entry("george_street_shuffle", new Credit("Kevin MacLeod", "Kevin MacLeod", "CC BY 4.0", "https://creativecommons.org/licenses/by/4.0/", "https://incompetech.com/music/royalty-free/index.html?isrc=USUAN1300035")),
            Map.entry("jazz_brunch", new Credit("Kevin MacLeod", "Kevin MacLeod", "CC BY 4.0", "https://creativecommons.org/licenses/by/4.0/", "https://incompetech.com/music/royalty-free/index.html?isrc=USUAN1700074")),
            Map.entry("night_in_venice", new Credit("Kevin MacLeod", "Kevin MacLeod", "CC BY 4.0", "https://creativecommons.org/licenses/by/4.0/", "https://incompetech.com/music/royalty-free/index.html?isrc=USUAN1900056")),
            Map.entry("gymnopedie_no_1", new Credit("Kevin MacLeod", "Erik Satie", "CC BY 4.0", "https://creativecommons.org/licenses/by/4.0/", "https://incompetech.com/music/royalty-free/index.html?isrc=USUAN1100787")),
            Map.entry("gymnopedie_no_3", new Credit("Kevin MacLeod", "Erik Satie", "CC BY 4.0", "https://creativecommons.org/licenses/by/4.0/", "https://incompetech.com/music/royalty-free/index.html?isrc=USUAN1100785")),
            Map.entry("prelude_in_c_bwv_846", new Credit("Kevin MacLeod", "Johann Sebastian Bach", "CC BY 4.0", "https://creativecommons.org/licenses/by/4.0/", "https://incompetech.com/music/royalty-free/index.html?isrc=USUAN1100689")),
            Map.entry("canon_in_d_major", new Credit("Kevin MacLeod", "Johann Pachelbel", "CC BY 4.0", "https://creativecommons.org/licenses/by/4.0/", "https://incompetech.com/music/royalty-free/index.html?isrc=USUAN1100301")),
            Map.entry("aquarium", new Credit("Kevin MacLeod", "Camille Saint-Saens", "CC BY 4.0", "https://creativecommons.org/licenses/by/4.0/", "https://incompetech.com/music/royalty-free/index.html?isrc=USUAN1900026")),
            Map.entry("hall_of_the_mountain_king", new Credit("Kevin MacLeod", "Edvard Grieg", "CC BY 4.0", "https://creativecommons.org/licenses/by/4.0/", "https://incompetech.com/music/royalty-free/index.html?isrc=USUAN1200072")),
            Map.entry("achaidh_cheide", new Credit("Kevin MacLeod", "Kevin MacLeod", "CC BY 4.0", "https://creativecommons.org/licenses/by/4.0/", "https://incompetech.com/music/royalty-free/index.html?isrc=USUAN1100340")),
            Map.entry("celtic_impulse", new Credit("Kevin MacLeod", "Kevin MacLeod", "CC BY 4.0", "https://creativecommons.org/licenses/by/4.0/", "https://incompetech.com/music/royalty-free/index.html?isrc=USUAN1100297")),
            Map.entry("folk_round", new Credit("Kevin MacLeod", "Kevin MacLeod", "CC BY 4.0", "https://creativecommons.org/licenses/by/4.0/", "https://incompetech.com/music/royalty-free/index.html?isrc=USUAN1100357")),
            Map.entry("hidden_past", new Credit("Kevin MacLeod", "Kevin MacLeod", "CC BY 4.0", "https://creativecommons.org/licenses/by/4.0/", "https://incompetech.com/music/royalty-free/index.html?isrc=USUAN1600030")),
            Map.entry("errigal", new Credit("Kevin MacLeod", "Kevin MacLeod", "CC BY 4.0", "https://creativecommons.org/licenses/by/4.0/", "https://incompetech.com/music/royalty-free/index.html?isrc=USUAN1100239")),
            Map.entry("teller_of_the_tales", new Credit("Kevin MacLeod", "Kevin MacLeod", "CC BY 4.0", "https://creativecommons.org/licenses/by/4.0/", "https://incompetech.com/music/royalty-free/index.html?isrc=USUAN1400020")),
            Map.entry("salty_ditty", new Credit("Kevin MacLeod", "Kevin MacLeod", "CC BY 4.0", "https://creativecommons.org/licenses/by/4.0/", "https://incompetech.com/music/royalty-free/index.html?isrc=USUAN1600053")),
            Map.entry("netherworld_shanty", new Credit("Kevin MacLeod", "Kevin MacLeod", "CC BY 4.0", "https://creativecommons.org/licenses/by/4.0/", "https://incompetech.com/music/royalty-free/index.html?isrc=USUAN1100138")),
            Map.entry("living_voyage", new Credit("Kevin MacLeod", "Kevin MacLeod", "CC BY 4.0", "https://creativecommons.org/licenses/by/4.0/", "https://incompetech.com/music/royalty-free/index.html?isrc=USUAN1100594")),
            Map.entry("with_the_sea", new Credit("Kevin MacLeod", "Kevin MacLeod", "CC BY 4.0", "https://creativecommons.org/licenses/by/4.0/", "https://incompetech.com/music/royalty-free/index.html?isrc=USUAN1100008")),
            Map.entry("moonlight_beach", new Credit("Kevin MacLeod", "Kevin MacLeod", "CC BY 4.0", "https://creativecommons.org/licenses/by/4.0/", "https://incompetech.com/music/royalty-free/index.html?isrc=USUAN2000005")),
            Map.entry("song_of_the_volga_boatmen", new Credit("Kevin MacLeod", "Traditional", "CC BY 4.0", "https://creativecommons.org/licenses/by/4.0/", "https://incompetech.com/music/royalty-free/index.html?isrc=USUAN1100688")),
            Map.entry("the_britons", new Credit("Kevin MacLeod", "Kevin MacLeod", "CC BY 4.0", "https://creativecommons.org/licenses/by/4.0/", "https://incompetech.com/music/royalty-free/index.html?isrc=USUAN2600004")),
            Map.entry("village_consort", new Credit("Kevin MacLeod", "Kevin MacLeod", "CC BY 4.0", "https://creativecommons.org/licenses/by/4.0/", "https://incompetech.com/music/royalty-free/index.html?isrc=USUAN1700007")),
            Map.entry("lord_of_the_land", new Credit("Kevin MacLeod", "Kevin MacLeod", "CC BY 4.0", "https://creativecommons.org/licenses/by/4.0/", "https://incompetech.com/music/royalty-free/index.html?isrc=USUAN1400022")),
            Map.entry("pippin_the_hunchback", new Credit("Kevin MacLeod", "Kevin MacLeod", "CC BY 4.0", "https://creativecommons.org/licenses/by/4.0/", "https://incompetech.com/music/royalty-free/index.html?isrc=USUAN1400005")),
            Map.entry("minstrel_guild", new Credit("Kevin MacLeod", "Kevin MacLeod", "CC BY 4.0", "https://creativecommons.org/licenses/by/4.0/", "https://incompetech.com/music/royalty-free/index.html?isrc=USUAN1200098")),
            Map.entry("canon_in_d_for_two_renaissance_harps", new Credit("Kevin MacLeod", "Johann Pachelbel", "CC BY 4.0", "https://creativecommons.org/licenses/by/4.0/", "https://incompetech.com/music/royalty-free/index.html?isrc=USUAN2000014")),
            Map.entry("dream_culture", new Credit("Kevin MacLeod", "Kevin MacLeod", "CC BY 4.0", "https://creativecommons.org/licenses/by/4.0/", "https://incompetech.com/music/royalty-free/index.html?isrc=USUAN1300046")),
            Map.entry("dreamer", new Credit("Kevin MacLeod", "Kevin MacLeod", "CC BY 4.0", "https://creativecommons.org/licenses/by/4.0/", "https://incompetech.com/music/royalty-free/index.html?isrc=USUAN1600043")),
            Map.entry("floating_cities", new Credit("Kevin MacLeod", "Kevin MacLeod", "CC BY 4.0", "https://creativecommons.org/licenses/by/4.0/", "https://incompetech.com/music/royalty-free/index.html?isrc=USUAN1600018")),
            Map.entry("water_prelude", new Credit("Kevin MacLeod", "Kevin MacLeod", "CC BY 4.0", "https://creativecommons.org/licenses/by/4.0/", "https://incompetech.com/music/royalty-free/index.html?isrc=USUAN1100017")),
            Map.entry("infinite_perspective", new Credit("Kevin MacLeod", "Kevin MacLeod", "CC BY 4.0", "https://creativecommons.org/licenses/by/4.0/", "https://incompetech.com/music/royalty-free/index.html?isrc=USUAN1500024")),
            Map.entry("deliberate_thought", new Credit("Kevin MacLeod", "Kevin MacLeod", "CC BY 4.0", "https://creativecommons.org/licenses/by/4.0/", "https://incompetech.com/music/royalty-free/index.html?isrc=USUAN1100261")),
            Map.entry("stage_1", new Credit("Juhani Junkala", "Juhani Junkala", "CC0 1.0", "https://creativecommons.org/publicdomain/zero/1.0/", "https://opengameart.org/content/4-chiptunes-adventure")),
            Map.entry("stage_2", new Credit("Juhani Junkala", "Juhani Junkala", "CC0 1.0", "https://creativecommons.org/publicdomain/zero/1.0/", "https://opengameart.org/content/4-chiptunes-adventure")),
            Map.entry("boss_fight", new Credit("Juhani Junkala", "Juhani Junkala", "CC0 1.0", "https://creativecommons.org/publicdomain/zero/1.0/", "https://opengameart.org/content/4-chiptunes-adventure")),
            Map.entry("stage_select", new Credit("Juhani Junkala", "Juhani Junkala", "CC0 1.0", "https://creativecommons.org/publicdomain/zero/1.0/", "https://opengameart.org/content/4-chiptunes-adventure")),
            Map.entry("8bit_dungeon_boss", new Credit("Kevin MacLeod", "Kevin MacLeod", "CC BY 4.0", "https://creativecommons.org/licenses/by/4.0/", "https://incompetech.com/music/royalty-free/index.html?isrc=USUAN1200067")),
            Map.entry("8bit_dungeon_level", new Credit("Kevin MacLeod", "Kevin MacLeod", "CC BY 4.0", "https://creativecommons.org/licenses/by/4.0/", "https://incompetech.com/music/royalty-free/index.html?isrc=USUAN1200066")),
            Map.entry("danse_macabre", new Credit("Kevin MacLeod", "Camille Saint-Saens", "CC BY 4.0", "https://creativecommons.org/licenses/by/4.0/", "https://incompetech.com/music/royalty-free/index.html?isrc=USUAN1100546")),
            Map.entry("toccata_and_fugue_in_d_minor", new Credit("Kevin MacLeod", "Johann Sebastian Bach", "CC BY 4.0", "https://creativecommons.org/licenses/by/4.0/", "https://incompetech.com/music/royalty-free/index.html?isrc=USUAN1100350")),
            Map.entry("ghost_processional", new Credit("Kevin MacLeod", "Kevin MacLeod", "CC BY 4.0", "https://creativecommons.org/licenses/by/4.0/", "https://incompetech.com/music/royalty-free/index.html?isrc=USUAN1100219")),
            Map.entry("the_house_of_leaves", new Credit("Kevin MacLeod", "Kevin MacLeod", "CC BY 4.0", "https://creativecommons.org/licenses/by/4.0/", "https://incompetech.com/music/royalty-free/index.html?isrc=USUAN1100710")),
            Map.entry("shadowlands_3_machine", new Credit("Kevin MacLeod", "Kevin MacLeod", "CC BY 4.0", "https://creativecommons.org/licenses/by/4.0/", "https://incompetech.com/music/royalty-free/index.html?isrc=USUAN1700036")),
            Map.entry("darkest_child", new Credit("Kevin MacLeod", "Kevin MacLeod", "CC BY 4.0", "https://creativecommons.org/licenses/by/4.0/", "https://incompetech.com/music/royalty-free/index.html?isrc=USUAN1100783"))
    );

    /**
     * Private so the class can't be instantiated from outside; it only carries the static table.
     */
    private MusicCredits() {
    }
}
