package com.lorvivik.timelessrecords;

import static org.junit.jupiter.api.Assertions.*;

import com.lorvivik.timelessrecords.album.*;
import com.lorvivik.timelessrecords.discovery.*;

import com.lorvivik.timelessrecords.mixin.client.SoundBufferLibraryMixin;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.file.*;
import java.util.*;
import java.util.concurrent.CompletableFuture;

import javax.sound.sampled.AudioFormat;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.sounds.AudioStream;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.repository.*;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.component.ItemContainerContents;
import net.minecraft.world.level.Level;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.neoforge.event.AddPackFindersEvent;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import standin.Host;

class TimelessRecordsTest {
    @TempDir
    Path dir;

    static Host host(Path dir, String config) throws Exception {
        Files.createDirectories(dir.resolve("config"));
        Files.writeString(dir.resolve("config/timelessrecords-common.toml"), config);
        return new Host(dir, Dist.CLIENT);
    }

    static Item disc(String id) {
        return TimelessRecords.DISCS.get(id).get();
    }

    static List<String> ids(ItemStack container) {
        return container.get(DataComponents.CONTAINER).stream()
                .map(stack -> stack.isEmpty() ? "" : BuiltInRegistries.ITEM.getKey(stack.getItem()).getPath()).toList();
    }

    static List<Component> tooltip(Item item, ItemStack stack, Host host) {
        List<Component> lines = new ArrayList<>();
        item.appendHoverText(stack, host == null ? Item.TooltipContext.EMPTY : Item.TooltipContext.of(host.registries), lines, TooltipFlag.NORMAL);
        return lines;
    }

    static List<String> text(List<Component> lines) {
        return lines.stream().map(Component::getString).toList();
    }

    @Test
    void loadingRegistersEveryEntry() throws Exception {
        new Host(dir, Dist.DEDICATED_SERVER);
        assertEquals(58, BuiltInRegistries.ITEM.keySet().size());
        assertEquals(51, BuiltInRegistries.SOUND_EVENT.keySet().size());
        assertEquals(Set.of(TimelessRecords.TAB_ID), BuiltInRegistries.CREATIVE_MODE_TAB.keySet());
        assertSame(TimelessRecords.ALBUM_MENU.get(), BuiltInRegistries.MENU.get(TimelessRecords.id("album")));
        assertSame(PressingCondition.CODEC, NeoForgeRegistries.CONDITION_SERIALIZERS.get(TimelessRecords.id("pressing_enabled")));
        assertSame(DiscLootModifier.CODEC, NeoForgeRegistries.GLOBAL_LOOT_MODIFIER_SERIALIZERS.get(TimelessRecords.id("disc_discovery")));
    }

    @Test
    void configIsWrittenWithDefaultsThenReadAndCorrected() throws Exception {
        new Host(dir, Dist.DEDICATED_SERVER);
        String written = Files.readString(dir.resolve("config/timelessrecords-common.toml"));
        assertTrue(written.contains("#Multiplier for chest discovery chances") && written.contains("shortenQuietIntros = true"), written);
        host(dir, written.replace("stonecuttingEnabled = true", "stonecuttingEnabled = false").replace("= 1.0", "= 2.5"));
        assertFalse(RecordConfig.STONECUTTING.get());
        assertEquals(2.5, RecordConfig.LOOT_MULTIPLIER.get());
        host(dir, "[progression]\nlootChanceMultiplier = 10.5\nchestLootEnabled = \"no\"\n");
        assertEquals(1.0, RecordConfig.LOOT_MULTIPLIER.get());
        assertTrue(RecordConfig.CHEST_LOOT.get());
    }

    @Test
    void creativeTabListsDiscsBySectionThenFullAlbumsThenBlanks() throws Exception {
        Host host = host(dir, "");
        CreativeModeTab tab = BuiltInRegistries.CREATIVE_MODE_TAB.get(TimelessRecords.TAB_ID);
        assertSame(disc("fig_leaf_rag"), tab.getIconItem().getItem());
        List<ItemStack> stacks = tab.getDisplayItems(host.registries);
        List<Item> expected = new ArrayList<>();
        TrackCatalog.SECTIONS.forEach(section -> TrackCatalog.TRACKS.stream()
                .filter(track -> track.section().equals(section)).forEach(track -> expected.add(disc(track.id()))));
        AlbumCatalog.ACTIVE.forEach(album -> expected.add(TimelessRecords.ALBUMS.get(album.id()).get()));
        expected.addAll(List.of(TimelessRecords.BLANK_DISC.get(), TimelessRecords.BLANK_ALBUM.get()));
        assertEquals(expected, stacks.stream().map(ItemStack::getItem).toList());
        assertEquals(AlbumCatalog.byId("forgotten_halls").entries().stream().map(entry -> entry.itemId().getPath()).toList(), ids(stacks.get(55)));
    }

    @Test
    void catalogLookUps() throws Exception {
        host(dir, "");
        assertEquals("Aquarium", Discography.byId("timelessrecords:music_disc_aquarium").title());
        assertThrows(IllegalArgumentException.class, () -> Discography.byId("music_disc_aquarium"));
        assertEquals("Errigal", Discography.find(new ItemStack(disc("errigal"))).title());
        assertNull(Discography.find(new ItemStack(TimelessRecords.BLANK_DISC.get())));
        assertEquals("1:02:05", Discography.time(3725));
        assertThrows(IllegalArgumentException.class, () -> AlbumCatalog.byId("music_disc_aquarium"));
    }

    @Test
    void tooltipsShowCreditsLengthsRarityAndCollection() throws Exception {
        Host host = host(dir, "");
        Item rag = disc("fig_leaf_rag"), brunch = disc("jazz_brunch"), sea = disc("with_the_sea"), toccata = disc("toccata_and_fugue_in_d_minor");
        assertEquals(List.of("Kevin MacLeod", "Composed by Scott Joplin", "Length: 3:29", "Common", "License: CC BY 4.0"),
                text(tooltip(rag, new ItemStack(rag), null)));
        List<Component> lines = tooltip(brunch, new ItemStack(brunch), null);
        assertEquals(List.of("Kevin MacLeod", "Length: 5:23", "Rare", "License: CC BY 4.0"), text(lines));
        assertEquals(ChatFormatting.AQUA, lines.get(2).getColor());
        assertEquals("Length: 2:42", text(tooltip(sea, new ItemStack(sea), host)).get(1));
        assertEquals("Common", text(tooltip(toccata, new ItemStack(toccata), null)).get(3));

        AlbumItem album = TimelessRecords.ALBUMS.get("brass_and_steam").get();
        assertEquals(List.of("Kevin MacLeod", "Collected 6 / 6", "Total length: 23:13", "Use to open the album"), text(tooltip(album, album.fullStack(), null)));
        assertEquals("Collected 0 / 6", text(tooltip(album, new ItemStack(album), null)).get(1));
    }

    static JukeboxSong song(Host host, String id) {
        return JukeboxSong.fromStack(host.registries, new ItemStack(disc(id))).orElseThrow().value();
    }

    @Test
    void jukeboxSongsAndTheShortIntroPack() throws Exception {
        Host host = host(dir, "");
        assertEquals(TimelessRecords.id("record.aquarium"), song(host, "aquarium").soundEvent().value().location());
        assertEquals(144.1F, song(host, "aquarium").lengthInSeconds());
        assertEquals(TimelessRecords.id("record.short.with_the_sea"), song(host, "with_the_sea").soundEvent().value().location());
        assertEquals(163.4F - 1.752F, song(host, "with_the_sea").lengthInSeconds(), 1e-4);
        assertEquals("mod/timelessrecords:packs/short_intros", host.packs.get(0).location().id());
        assertEquals(PackSource.BUILT_IN, host.packs.get(0).location().source());

        host = host(dir, "[playback]\nshortenQuietIntros = false\n");
        assertEquals(List.of(), host.packs);
        assertEquals(TimelessRecords.id("record.with_the_sea"), song(host, "with_the_sea").soundEvent().value().location());
        List<Pack> offered = new ArrayList<>();
        host.bus.post(new AddPackFindersEvent(PackType.SERVER_DATA, offered::add, true));
        assertEquals(PackSource.FEATURE, offered.get(0).location().source());
        assertFalse(offered.get(0).isRequired());
    }

    static Map<String, Host.Recipe> byResult(Host host) {
        Map<String, Host.Recipe> recipes = new HashMap<>();
        host.recipes.values().forEach(recipe -> recipes.put(BuiltInRegistries.ITEM.getKey(recipe.result().getItem()).getPath(), recipe));
        return recipes;
    }

    @Test
    void pressingRecipesFollowTheStonecuttingSetting() throws Exception {
        Map<String, Host.Recipe> recipes = byResult(host(dir, ""));
        assertEquals(58, recipes.size());
        for (Track track : TrackCatalog.TRACKS) {
            assertEquals("minecraft:stonecutting", recipes.get("music_disc_" + track.id()).type());
            assertEquals(List.of(TimelessRecords.BLANK_DISC.getId()), recipes.get("music_disc_" + track.id()).ingredients());
        }
        assertEquals(ids(TimelessRecords.ALBUMS.get("old_kingdom").get().fullStack()), ids(recipes.get("album_old_kingdom").result()));
        assertEquals("minecraft:crafting_shapeless", recipes.get("blank_album").type());

        recipes = byResult(host(dir, "[progression]\nstonecuttingEnabled = false\n"));
        assertEquals(10, recipes.size());
        for (AlbumCatalog.Album album : AlbumCatalog.ACTIVE) {
            assertEquals(List.of(TimelessRecords.BLANK_ALBUM.getId()), recipes.get("album_" + album.id()).ingredients());
            assertEquals(List.of(), ids(recipes.get("album_" + album.id()).result()));
        }
    }

    static List<ItemStack> loot(Host host, String table, int seed) {
        return host.loot(ResourceLocation.parse("minecraft:chests/" + table), new Random(seed));
    }

    @Test
    void chestsGetAtMostOneDiscOfTheirPoolByWeight() throws Exception {
        Host host = host(dir, "[progression]\nlootChanceMultiplier = 10.0\n");
        Map<Item, Integer> found = new HashMap<>();
        for (int seed = 0; seed < 1000; seed++) {
            List<ItemStack> loot = loot(host, "nether_bridge", seed);
            assertEquals(1, loot.size());
            found.merge(loot.get(0).getItem(), 1, Integer::sum);
            assertEquals(List.of(), loot(host, "village/village_weaponsmith", seed));
        }
        found.keySet().forEach(item -> assertEquals("nether", DiscoveryCatalog.ENTRIES.get(BuiltInRegistries.ITEM.getKey(item).getPath()
                .substring("music_disc_".length())).pool()));
        assertTrue(found.get(disc("danse_macabre")) > 4 * found.get(disc("darkest_child")), found.toString());

        for (String config : List.of("chestLootEnabled = false\nlootChanceMultiplier = 10.0", "lootChanceMultiplier = 0.0")) {
            host = host(dir, "[progression]\n" + config + "\n");
            for (int seed = 0; seed < 20; seed++) assertEquals(List.of(), loot(host, "end_city_treasure", seed));
        }
    }

    // The server player uses the album from hotbar slot 2.
    static Player[] open(Host host, String album) {
        Player server = new Player(new Level(false, host.registries));
        ItemStack stack = new ItemStack(TimelessRecords.ALBUMS.get(album).get());
        server.getInventory().selected = 2;
        server.getInventory().setItem(2, stack);
        stack.getItem().use(server.level(), server, InteractionHand.MAIN_HAND);
        return new Player[]{server, new Player(new Level(true, host.registries))};
    }

    @Test
    void albumMenuFilesRecordsIntoTheirOwnSlotsAndSavesThem() throws Exception {
        Host host = host(dir, "");
        Player[] players = open(host, "brass_and_steam");
        Inventory inventory = players[0].getInventory();
        ItemStack album = inventory.getItem(2);
        AlbumMenu menu = (AlbumMenu) players[0].containerMenu;
        host.openScreen(players[0], players[1]);
        assertSame(menu.album, ((AlbumMenu) players[1].containerMenu).album);
        assertFalse(players[1].containerMenu.slots.get(35).mayPickup(players[1]));

        inventory.setItem(9, new ItemStack(disc("hyperfun")));
        menu.clicked(6, 0, ClickType.PICKUP, players[0]);
        menu.clicked(0, 0, ClickType.PICKUP, players[0]);
        assertEquals(List.of("", "music_disc_hyperfun", "", "", "", ""), ids(album));
        inventory.setItem(10, new ItemStack(disc("fig_leaf_rag")));
        inventory.setItem(11, new ItemStack(disc("fig_leaf_rag")));
        menu.clicked(7, 0, ClickType.QUICK_MOVE, players[0]);
        menu.clicked(8, 0, ClickType.QUICK_MOVE, players[0]);
        assertTrue(inventory.getItem(10).isEmpty());
        assertFalse(inventory.getItem(11).isEmpty());
        assertEquals(List.of("music_disc_fig_leaf_rag", "music_disc_hyperfun", "", "", "", ""), ids(album));

        menu.clicked(35, 0, ClickType.PICKUP, players[0]);
        menu.clicked(0, 2, ClickType.SWAP, players[0]);
        assertTrue(menu.getCarried().isEmpty());
        assertSame(album, inventory.getItem(2));
        menu.clicked(1, 0, ClickType.PICKUP, players[0]);
        assertEquals(List.of("music_disc_fig_leaf_rag", "", "", "", "", ""), ids(album));
    }

    @Test
    void reopeningAnAlbumMovesDuplicatesAndStrangersOut() throws Exception {
        Host host = host(dir, "");
        Player server = open(host, "brass_and_steam")[0];
        ItemStack album = server.getInventory().getItem(2);
        album.set(DataComponents.CONTAINER, ItemContainerContents.fromItems(List.of(new ItemStack(disc("fig_leaf_rag")),
                new ItemStack(disc("fig_leaf_rag")), new ItemStack(disc("aquarium")))));
        album.getItem().use(server.level(), server, InteractionHand.MAIN_HAND);
        assertEquals(List.of("music_disc_fig_leaf_rag", "", "", "", "", ""), ids(album));
        assertSame(disc("aquarium"), server.getInventory().getItem(10).getItem());

        album.set(DataComponents.CONTAINER, ItemContainerContents.fromItems(List.of(new ItemStack(disc("aquarium")))));
        for (int slot = 0; slot < 36; slot++) if (slot != 2) server.getInventory().setItem(slot, new ItemStack(TimelessRecords.BLANK_ALBUM.get(), 16));
        album.getItem().use(server.level(), server, InteractionHand.MAIN_HAND);
        assertSame(disc("aquarium"), server.dropped.get(0).getItem());
    }

    @Test
    void albumScreenShowsNotesThenPagesOfRecords() throws Exception {
        Host host = host(dir, "");
        Player[] players = open(host, "harbor_lights");
        AbstractContainerScreen<?> screen = host.openScreen(players[0], players[1]);
        AlbumMenu menu = (AlbumMenu) players[1].containerMenu;
        GuiGraphics cover = new GuiGraphics();
        screen.render(cover, 0, 0, 0);
        assertEquals(List.of("Kevin MacLeod", "Shanties and sea songs from the docks.", "Harbor Lights"), cover.strings);
        assertEquals(List.of(menu.album.cover()), cover.textures);
        assertTrue(menu.slots.stream().noneMatch(Slot::isActive));

        Button previous = (Button) screen.renderables.get(0), next = (Button) screen.renderables.get(1);
        previous.onPress();
        next.onPress();
        GuiGraphics page = new GuiGraphics();
        screen.render(page, 0, 0, 0);
        assertEquals(9, page.strings.size());
        assertEquals(List.of("Salty Ditty", "Harbor Voyages - 2:08"), page.strings.subList(0, 2));
        assertEquals(List.of("With the Sea", "Harbor Voyages - 2:42", "Harbor Lights"), page.strings.subList(6, 9));
        assertEquals(List.of(true, true, true, true, false, false, true), menu.slots.subList(0, 7).stream().map(Slot::isActive).toList());
        next.onPress();
        next.onPress();
        assertEquals(2, menu.page);
        for (int i = 0; i < 3; i++) previous.onPress();
        assertEquals(0, menu.page);
    }

    // 16-bit mono at 1000 Hz: with_the_sea's 1.752 s are 3504 bytes.
    static AudioStream pcm(byte[] data) {
        ByteBuffer source = ByteBuffer.wrap(data);
        return new AudioStream() {
            public AudioFormat getFormat() { return new AudioFormat(1000, 16, 1, true, false); }

            public ByteBuffer read(int size) {
                ByteBuffer chunk = source.slice().limit(Math.min(size, source.remaining()));
                source.position(source.position() + chunk.remaining());
                return chunk;
            }

            public void close() {
            }
        };
    }

    // As the woven getStream would call it on return.
    static AudioStream stream(String location, AudioStream stream) throws Exception {
        Method handler = SoundBufferLibraryMixin.class.getDeclaredMethod("timelessrecords$shortLeadIn",
                ResourceLocation.class, boolean.class, CallbackInfoReturnable.class);
        handler.setAccessible(true);
        var returned = new CallbackInfoReturnable<>("getStream", true, CompletableFuture.completedFuture(stream));
        handler.invoke(new SoundBufferLibraryMixin() { }, ResourceLocation.parse(location), false, returned);
        return returned.getReturnValue().join();
    }

    @Test
    void shortRecordStreamsStartAfterTheirOffset() throws Exception {
        byte[] data = new byte[5000];
        for (int i = 0; i < data.length; i++) data[i] = (byte) (i * 7 + i / 256);
        AudioStream wrapped = stream("timelessrecords:sounds/records/short/with_the_sea.ogg", pcm(data));
        ByteArrayOutputStream read = new ByteArrayOutputStream();
        for (int size : new int[]{1000, 3, 2000, 500, 4096}) {
            ByteBuffer chunk = wrapped.read(size);
            while (chunk.hasRemaining()) read.write(chunk.get());
        }
        assertArrayEquals(Arrays.copyOfRange(data, 3504, 5000), read.toByteArray());
        for (String location : new String[]{"timelessrecords:sounds/records/with_the_sea.ogg",
                "minecraft:sounds/records/short/with_the_sea.ogg", "timelessrecords:sounds/records/short/aquarium.ogg"}) {
            AudioStream original = pcm(data);
            assertSame(original, stream(location, original));
        }
    }

    @Test
    void streamEndingInsideTheSkippedPartReadsEmpty() throws Exception {
        assertEquals(0, stream("timelessrecords:sounds/records/short/ghost_processional.ogg", pcm(new byte[2000])).read(4096).remaining());
    }
}
