/*
 * Registers the mod's content with NeoForge: deferred registers for items, sound events, creative
 * tabs, condition codecs, loot modifier codecs and menus are filled while the class initializes.
 * The constructor then attaches each register to the mod event bus. The static block walks the
 * album and track catalogs, making an item per album, an item and sound event per track, and an
 * extra short sound event for tracks the intro catalog lists. The creative tab shows discs grouped
 * by section, then active albums, then the two blank items.
 */
package com.lorvivik.timelessrecords;

import com.lorvivik.timelessrecords.album.AlbumCatalog;
import com.lorvivik.timelessrecords.album.AlbumItem;
import com.lorvivik.timelessrecords.album.AlbumMenu;
import com.lorvivik.timelessrecords.discovery.DiscLootModifier;
import com.lorvivik.timelessrecords.discovery.PressingCondition;
import com.mojang.serialization.MapCodec;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.conditions.ICondition;
import net.neoforged.neoforge.common.extensions.IMenuTypeExtension;
import net.neoforged.neoforge.common.loot.IGlobalLootModifier;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

@Mod("timelessrecords")
public final class TimelessRecords {
    /**
     * A compile-time constant, so id() can use it even from field initializers that run before
     * later fields are set.
     */
    public static final String MOD_ID = "timelessrecords";
    public static final ResourceLocation TAB_ID = id("records");
    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems(MOD_ID);
    public static final DeferredRegister<SoundEvent> SOUNDS = DeferredRegister.create(Registries.SOUND_EVENT, MOD_ID);
    public static final DeferredRegister<CreativeModeTab> TABS = DeferredRegister.create(Registries.CREATIVE_MODE_TAB, MOD_ID);
    public static final DeferredRegister<MapCodec<? extends ICondition>> CONDITIONS = DeferredRegister.create(NeoForgeRegistries.CONDITION_SERIALIZERS, MOD_ID);
    public static final DeferredRegister<MapCodec<? extends IGlobalLootModifier>> LOOT = DeferredRegister.create(NeoForgeRegistries.Keys.GLOBAL_LOOT_MODIFIER_SERIALIZERS, MOD_ID);
    public static final Supplier<MapCodec<PressingCondition>> PRESSING_CONDITION = CONDITIONS.register("pressing_enabled", () -> PressingCondition.CODEC);
    public static final Supplier<MapCodec<DiscLootModifier>> DISC_LOOT = LOOT.register("disc_discovery", () -> DiscLootModifier.CODEC);
    public static final DeferredRegister<MenuType<?>> MENUS = DeferredRegister.create(Registries.MENU, MOD_ID);
    /**
     * Album items keyed by album id, kept in catalog order by the LinkedHashMap; it must be
     * declared above the static block, which fills it.
     */
    public static final Map<String, DeferredItem<AlbumItem>> ALBUMS = new LinkedHashMap<>();
    /**
     * The extension factory lets AlbumMenu be built on the client from the extra data buffer sent
     * when the menu opens.
     */
    public static final Supplier<MenuType<AlbumMenu>> ALBUM_MENU = MENUS.register("album", () -> IMenuTypeExtension.create(AlbumMenu::new));
    public static final DeferredItem<Item> BLANK_DISC = ITEMS.registerSimpleItem("blank_disc", new Item.Properties().stacksTo(64));
    public static final DeferredItem<Item> BLANK_ALBUM = ITEMS.registerSimpleItem("blank_album", new Item.Properties().stacksTo(16));
    /**
     * Disc items keyed by track id in TRACKS order; a repeated id would overwrite the earlier
     * entry.
     */
    public static final Map<String, DeferredItem<SoundtrackDiscItem>> DISCS = new LinkedHashMap<>();

    static {
        // Static initializers run in text order, so ITEMS, ALBUMS and DISCS already exist here.
        for (AlbumCatalog.Album album : AlbumCatalog.ALBUMS) {
            ALBUMS.put(album.id(), ITEMS.registerItem(
                    "album_" + album.id(),
                    properties -> new AlbumItem(properties, album)));
        }
        for (Track track : TrackCatalog.TRACKS) {
            SOUNDS.register("record." + track.id(), () -> SoundEvent.createVariableRangeEvent(id("record." + track.id())));
            // Only tracks with an intro start time get the second sound event, record.short.<id>.
            if (IntroCatalog.START_SECONDS.containsKey(track.id())) {
                SOUNDS.register("record.short." + track.id(), () -> SoundEvent.createVariableRangeEvent(id("record.short." + track.id())));
            }
            // Item path is music_disc_<id>, e.g. music_disc_hyperfun.
            DISCS.put(track.id(), ITEMS.registerItem(
                    "music_disc_" + track.id(),
                    properties -> new SoundtrackDiscItem(properties, track)));
        }
        TABS.register("records", TimelessRecords::createCreativeTab);
    }

    /**
     * Each register must be attached here, during construction, so its entries are added when the
     * registry events fire.
     */
    public TimelessRecords(IEventBus modBus, ModContainer container) {
        container.registerConfig(ModConfig.Type.COMMON, RecordConfig.SPEC, "timelessrecords-common.toml");
        CONDITIONS.register(modBus);
        LOOT.register(modBus);
        SOUNDS.register(modBus);
        ITEMS.register(modBus);
        TABS.register(modBus);
        MENUS.register(modBus);
        modBus.addListener(ShortIntroPack::register);
    }

    /**
     * The icon looks up fig_leaf_rag by id; if that track left the catalog, DISCS.get returns null
     * and building the icon throws.
     */
    private static CreativeModeTab createCreativeTab() {
        return CreativeModeTab.builder()
                .title(Component.translatable("itemGroup.timelessrecords.records"))
                .icon(() -> DISCS.get("fig_leaf_rag").get().getDefaultInstance())
                .displayItems(TimelessRecords::displayCreativeItems)
                .build();
    }

    private static void displayCreativeItems(CreativeModeTab.ItemDisplayParameters parameters,
                                             CreativeModeTab.Output output) {
        // Filtering TRACKS once per section orders discs by section, keeping catalog order within
        // each; a track whose section is not listed is registered but never shown.
        for (String sectionId : TrackCatalog.SECTIONS) {
            TrackCatalog.TRACKS.stream().filter(track -> track.section().equals(sectionId))
                    .forEach(track -> output.accept(DISCS.get(track.id()).get()));
        }
        // Each active album's id must also be a key of ALBUMS, or the lookup yields null and this
        // throws.
        AlbumCatalog.ACTIVE.forEach(album -> output.accept(ALBUMS.get(album.id()).get().fullStack()));
        output.accept(BLANK_DISC.get());
        output.accept(BLANK_ALBUM.get());
    }

    /**
     * Namespaces a path under the mod id, e.g. id("record.hyperfun") gives
     * timelessrecords:record.hyperfun.
     */
    public static ResourceLocation id(String path) {
        return ResourceLocation.fromNamespaceAndPath(MOD_ID, path);
    }
}
