/*
 * Fixed, ordered catalogs of the section ids and of the tracks the mod ships. TimelessRecords
 * reads both while it initializes: every track becomes a disc item and a sound event, and its
 * creative tab walks SECTIONS to group TRACKS by section. Both lists are immutable List.of values,
 * so their contents and order change only by editing this source.
 */
package com.lorvivik.timelessrecords;

import java.util.List;

/**
 * Holds only static data; both lists are built once, when the class is first loaded, and are
 * shared by every reader.
 */
public final class TrackCatalog {
    private TrackCatalog() {
    }

    /**
     * Eight section ids, in the order the creative tab shows them. They are matched against
     * Track.section with equals, so spelling and case must agree exactly. A section listed here
     * with no matching track adds nothing, while a track whose section is missing here is still
     * registered but never reaches the tab, so a new section has to be added both here and on its
     * tracks.
     */
    public static final List<String> SECTIONS = List.of(
            "ragtime_jazz",
            "classical_piano",
            "folk_tavern",
            "harbor_voyages",
            "medieval",
            "ambient",
            "chiptune",
            "haunted");

    /**
     * Forty-eight tracks, six per section, grouped in section order; within a section this order
     * is the order discs appear in the tab. Each id must be unique, since DISCS is keyed by it,
     * and must be a valid resource path (lowercase letters, digits and _ . - / only) because it
     * becomes music_disc_<id> and record.<id>. The fig_leaf_rag entry also supplies the tab icon.
     * In every entry section and category hold the same string. Durations are in seconds: the
     * longest, 521.2, shows as 8:41 through durationText.
     */
    public static final List<Track> TRACKS = List.of(
            new Track("fig_leaf_rag", "Fig Leaf Rag", "Kevin MacLeod", "ragtime_jazz", "ragtime_jazz", 209.0),
            new Track("hyperfun", "Hyperfun", "Kevin MacLeod", "ragtime_jazz", "ragtime_jazz", 233.4),
            new Track("mister_exposition", "Mister Exposition", "Kevin MacLeod", "ragtime_jazz", "ragtime_jazz", 140.7),
            new Track("george_street_shuffle", "George Street Shuffle", "Kevin MacLeod", "ragtime_jazz", "ragtime_jazz", 268.4),
            new Track("jazz_brunch", "Jazz Brunch", "Kevin MacLeod", "ragtime_jazz", "ragtime_jazz", 323.2),
            new Track("night_in_venice", "Night in Venice", "Kevin MacLeod", "ragtime_jazz", "ragtime_jazz", 218.148571),
            new Track("gymnopedie_no_1", "Gymnopedie No. 1", "Kevin MacLeod", "classical_piano", "classical_piano", 187.1),
            new Track("gymnopedie_no_3", "Gymnopedie No. 3", "Kevin MacLeod", "classical_piano", "classical_piano", 145.1),
            new Track("prelude_in_c_bwv_846", "Prelude in C (BWV 846)", "Kevin MacLeod", "classical_piano", "classical_piano", 178.8),
            new Track("canon_in_d_major", "Canon in D Major", "Kevin MacLeod", "classical_piano", "classical_piano", 355.683265),
            new Track("aquarium", "Aquarium", "Kevin MacLeod", "classical_piano", "classical_piano", 144.1),
            new Track("hall_of_the_mountain_king", "Hall of the Mountain King", "Kevin MacLeod", "classical_piano", "classical_piano", 152.975986),
            new Track("achaidh_cheide", "Achaidh Cheide", "Kevin MacLeod", "folk_tavern", "folk_tavern", 134.1),
            new Track("celtic_impulse", "Celtic Impulse", "Kevin MacLeod", "folk_tavern", "folk_tavern", 158.3),
            new Track("folk_round", "Folk Round", "Kevin MacLeod", "folk_tavern", "folk_tavern", 183.8),
            new Track("hidden_past", "Hidden Past", "Kevin MacLeod", "folk_tavern", "folk_tavern", 192.052245),
            new Track("errigal", "Errigal", "Kevin MacLeod", "folk_tavern", "folk_tavern", 134.3),
            new Track("teller_of_the_tales", "Teller of the Tales", "Kevin MacLeod", "folk_tavern", "folk_tavern", 181.111293),
            new Track("salty_ditty", "Salty Ditty", "Kevin MacLeod", "harbor_voyages", "harbor_voyages", 128.1),
            new Track("netherworld_shanty", "Netherworld Shanty", "Kevin MacLeod", "harbor_voyages", "harbor_voyages", 195.1),
            new Track("living_voyage", "Living Voyage", "Kevin MacLeod", "harbor_voyages", "harbor_voyages", 208.587755),
            new Track("with_the_sea", "With the Sea", "Kevin MacLeod", "harbor_voyages", "harbor_voyages", 163.4),
            new Track("moonlight_beach", "Moonlight Beach", "Kevin MacLeod", "harbor_voyages", "harbor_voyages", 339.3),
            new Track("song_of_the_volga_boatmen", "Song of the Volga Boatmen", "Kevin MacLeod", "harbor_voyages", "harbor_voyages", 61.33551),
            new Track("the_britons", "The Britons", "Kevin MacLeod", "medieval", "medieval", 306.729796),
            new Track("village_consort", "Village Consort", "Kevin MacLeod", "medieval", "medieval", 214.804898),
            new Track("lord_of_the_land", "Lord of the Land", "Kevin MacLeod", "medieval", "medieval", 186.5),
            new Track("pippin_the_hunchback", "Pippin the Hunchback", "Kevin MacLeod", "medieval", "medieval", 193.253878),
            new Track("minstrel_guild", "Minstrel Guild", "Kevin MacLeod", "medieval", "medieval", 185.80898),
            new Track("canon_in_d_for_two_renaissance_harps", "Canon in D for Two Renaissance Harps", "Kevin MacLeod", "medieval", "medieval", 339.7),
            new Track("dream_culture", "Dream Culture", "Kevin MacLeod", "ambient", "ambient", 214.4),
            new Track("dreamer", "Dreamer", "Kevin MacLeod", "ambient", "ambient", 204.1),
            new Track("floating_cities", "Floating Cities", "Kevin MacLeod", "ambient", "ambient", 184.058776),
            new Track("water_prelude", "Water Prelude", "Kevin MacLeod", "ambient", "ambient", 324.91102),
            new Track("infinite_perspective", "Infinite Perspective", "Kevin MacLeod", "ambient", "ambient", 345.077551),
            new Track("deliberate_thought", "Deliberate Thought", "Kevin MacLeod", "ambient", "ambient", 177.5),
            new Track("stage_1", "Stage 1", "Juhani Junkala", "chiptune", "chiptune", 123.434444),
            new Track("stage_2", "Stage 2", "Juhani Junkala", "chiptune", "chiptune", 168.317506),
            new Track("boss_fight", "Boss Fight", "Juhani Junkala", "chiptune", "chiptune", 215.178254),
            new Track("stage_select", "Stage Select", "Juhani Junkala", "chiptune", "chiptune", 106.67839),
            new Track("8bit_dungeon_boss", "8bit Dungeon Boss", "Kevin MacLeod", "chiptune", "chiptune", 172.1),
            new Track("8bit_dungeon_level", "8bit Dungeon Level", "Kevin MacLeod", "chiptune", "chiptune", 217.5),
            new Track("danse_macabre", "Danse Macabre", "Kevin MacLeod", "haunted", "haunted", 406.3),
            new Track("toccata_and_fugue_in_d_minor", "Toccata and Fugue in D Minor", "Kevin MacLeod", "haunted", "haunted", 521.2),
            new Track("ghost_processional", "Ghost Processional", "Kevin MacLeod", "haunted", "haunted", 104.1),
            new Track("the_house_of_leaves", "The House of Leaves", "Kevin MacLeod", "haunted", "haunted", 206.3),
            new Track("shadowlands_3_machine", "Shadowlands 3 - Machine", "Kevin MacLeod", "haunted", "haunted", 230.1),
            new Track("darkest_child", "Darkest Child", "Kevin MacLeod", "haunted", "haunted", 238.680816));
}
