// Stand-in host: does the loader's part of FML and NeoForge, so the mod runs without Minecraft.
package standin;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlFormat;
import com.google.gson.*;
import com.mojang.serialization.MapCodec;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.lang.reflect.Constructor;
import java.nio.file.*;
import java.util.*;
import java.util.function.Function;
import java.util.stream.*;

import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.core.*;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.*;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.repository.Pack;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.component.ItemContainerContents;
import net.minecraft.world.level.storage.loot.LootContext;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.*;
import net.neoforged.fml.*;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;
import net.neoforged.neoforge.common.conditions.ICondition;
import net.neoforged.neoforge.common.loot.IGlobalLootModifier;
import net.neoforged.neoforge.event.AddPackFindersEvent;
import net.neoforged.neoforge.registries.*;
import net.neoforged.neoforgespi.language.*;

import org.apache.maven.artifact.versioning.*;

public final class Host {
    public record Recipe(String type, List<ResourceLocation> ingredients, ItemStack result) {
    }

    public final IEventBus bus = BusBuilder.builder().build();
    public final ModContainer container;
    public final List<Pack> packs = new ArrayList<>();
    public final Registry<JukeboxSong> songs = new Registry<>(Registries.JUKEBOX_SONG);
    public final RegistryAccess registries = new RegistryAccess(songs);
    public final Map<ResourceLocation, Recipe> recipes = new HashMap<>();
    public final List<IGlobalLootModifier> lootModifiers = new ArrayList<>();
    public final Map<MenuType<?>, RegisterMenuScreensEvent.ScreenConstructor<?, ?>> screens = new HashMap<>();

    // In the loader's order: @Mod classes for this side, registration, COMMON config under gameDir/config,
    // server data packs, then the data of the mod's classes directory and of the required packs, which override it.
    public Host(Path gameDir, Dist side) throws Exception {
        Path root = Path.of(Host.class.getResource("/META-INF/neoforge.mods.toml").toURI()).getParent().getParent();
        Config mod = TomlFormat.instance().createParser().parse(Files.readString(root.resolve("META-INF/neoforge.mods.toml")))
                .<List<Config>>get("mods").get(0);
        String modId = mod.get("modId");
        container = new ModContainer(new IModInfo() {
            public String getModId() { return modId; }

            public ArtifactVersion getVersion() { return new DefaultArtifactVersion(mod.get("version")); }

            public IModFileInfo getOwningFile() { return path -> root.resolve(String.join("/", path)); }
        });
        ModList.get().add(container);
        for (Path path : files(root, ".class")) {
            Class<?> type = Class.forName(root.relativize(path).toString().replace('/', '.').replace(".class", ""), false, Host.class.getClassLoader());
            Mod annotation = type.getAnnotation(Mod.class);
            if (annotation == null || !annotation.value().equals(modId) || !List.of(annotation.dist()).contains(side)) continue;
            // Takes the first public constructor and fills any parameter that is neither IEventBus
            // nor ModContainer with the side; FML instead fails on an argument type it cannot
            // supply.
            Constructor<?> constructor = type.getConstructors()[0];
            constructor.newInstance(Stream.of(constructor.getParameterTypes())
                    .map(parameter -> parameter == IEventBus.class ? bus : parameter == ModContainer.class ? container : side).toArray());
        }
        Stream.of(BuiltInRegistries.SOUND_EVENT, BuiltInRegistries.ITEM, BuiltInRegistries.CREATIVE_MODE_TAB, BuiltInRegistries.MENU,
                NeoForgeRegistries.CONDITION_SERIALIZERS, NeoForgeRegistries.GLOBAL_LOOT_MODIFIER_SERIALIZERS).forEach(r -> bus.post(new RegisterEvent(r)));
        for (ModConfig config : container.configs) config.getSpec().load(gameDir.resolve("config").resolve(config.getFileName()));
        bus.post(new AddPackFindersEvent(PackType.SERVER_DATA, pack -> {
            // Only required packs are kept and read later; optional ones are dropped, where the
            // game would still offer them in its pack list.
            if (pack.isRequired()) packs.add(pack);
        }, false));
        json(root.resolve("assets/" + modId + "/lang/en_us.json")).getAsJsonObject().entrySet()
                .forEach(entry -> Component.TRANSLATIONS.put(entry.getKey(), entry.getValue().getAsString()));

        Map<String, JsonObject> data = new HashMap<>();
        for (Path pack : Stream.concat(Stream.of(root), packs.stream().map(pack -> pack.open().root())).toList()) {
            for (Path path : files(pack.resolve("data"), ".json")) data.put(pack.resolve("data").relativize(path).toString(), json(path).getAsJsonObject());
        }
        data.forEach((path, json) -> {
            String[] parts = path.replace(".json", "").split("/", 3);
            ResourceLocation id = ResourceLocation.fromNamespaceAndPath(parts[0], parts[2]);
            if (parts[1].equals("jukebox_song")) songs.register(id, JukeboxSong.DIRECT_CODEC.parse(json));
            if (parts[1].equals("recipe") && conditionsPass(json)) recipes.put(id, recipe(json));
        });
        for (JsonElement entry : data.get("neoforge/loot_modifiers/global_loot_modifiers.json").getAsJsonArray("entries")) {
            ResourceLocation id = ResourceLocation.parse(entry.getAsString());
            lootModifiers.add(decode(NeoForgeRegistries.GLOBAL_LOOT_MODIFIER_SERIALIZERS, data.get(id.getNamespace() + "/loot_modifiers/" + id.getPath() + ".json")));
        }
        if (side == Dist.CLIENT) screens.putAll(bus.post(new RegisterMenuScreensEvent()).screens);
    }

    private static List<Path> files(Path dir, String suffix) throws Exception {
        try (Stream<Path> files = Files.walk(dir)) {
            return files.filter(path -> path.toString().endsWith(suffix)).sorted().toList();
        }
    }

    private static JsonElement json(Path path) throws Exception {
        return JsonParser.parseString(Files.readString(path));
    }

    private static <T> T decode(Registry<? extends MapCodec<? extends T>> codecs, JsonElement json) {
        return codecs.get(ResourceLocation.parse(json.getAsJsonObject().get("type").getAsString())).decode(json.getAsJsonObject());
    }

    private static boolean conditionsPass(JsonObject recipe) {
        return !recipe.has("neoforge:conditions") || recipe.getAsJsonArray("neoforge:conditions").asList().stream()
                .allMatch(json -> Host.<ICondition>decode(NeoForgeRegistries.CONDITION_SERIALIZERS, json).test(ICondition.IContext.EMPTY));
    }

    // A stonecutting recipe has one ingredient, a shapeless one a list.
    private static Recipe recipe(JsonObject json) {
        JsonElement in = json.has("ingredient") ? json.get("ingredient") : json.get("ingredients");
        return new Recipe(json.get("type").getAsString(), (in.isJsonArray() ? in.getAsJsonArray().asList() : List.of(in)).stream()
                .map(item -> ResourceLocation.parse(item.getAsJsonObject().get("item").getAsString())).toList(), stack(json.getAsJsonObject("result")));
    }

    private static ItemStack stack(JsonObject json) {
        ItemStack stack = new ItemStack(BuiltInRegistries.ITEM.byNameCodec().parse(json.get("id")), json.has("count") ? json.get("count").getAsInt() : 1);
        JsonObject components = json.getAsJsonObject("components");
        if (components != null && components.has("minecraft:container")) {
            List<JsonElement> slots = components.getAsJsonArray("minecraft:container").asList();
            List<ItemStack> items = new ArrayList<>(Collections.nCopies(slots.size(), ItemStack.EMPTY));
            slots.forEach(slot -> items.set(slot.getAsJsonObject().get("slot").getAsInt(), stack(slot.getAsJsonObject().getAsJsonObject("item"))));
            stack.set(DataComponents.CONTAINER, ItemContainerContents.fromItems(items));
        }
        return stack;
    }

    // What the loot modifiers add to a chest of this table.
    public List<ItemStack> loot(ResourceLocation table, Random random) {
        ObjectArrayList<ItemStack> loot = new ObjectArrayList<>();
        LootContext context = new LootContext(table, random);
        // Starts from an empty list, so only what the modifiers add comes back; the game would
        // first roll the table's own loot and then pass it through the modifiers.
        for (IGlobalLootModifier modifier : lootModifiers) loot = modifier.apply(loot, context);
        return loot;
    }

    // The client half of opening a menu: a menu built from the server's data, and its screen.
    @SuppressWarnings({"unchecked", "rawtypes"})
    public AbstractContainerScreen<?> openScreen(Player server, Player client) {
        // The server's menu data goes straight to the client's factory, with no network encoding
        // in between.
        client.containerMenu = server.containerMenu.getType().create(server.containerMenu.containerId, client.getInventory(), server.menuData);
        AbstractContainerScreen<?> screen = ((RegisterMenuScreensEvent.ScreenConstructor) screens.get(client.containerMenu.getType()))
                .create(client.containerMenu, client.getInventory(), server.menuTitle);
        // Uses a fixed size, where the game passes the window's scaled size.
        screen.init(427, 240);
        return screen;
    }

    private static <T> String count(Collection<T> values, Function<T, String> kind) {
        return values.size() + " " + values.stream().collect(Collectors.groupingBy(kind, TreeMap::new, Collectors.counting()));
    }

    public static void main(String[] args) throws Exception {
        Host host = new Host(Path.of(args.length > 0 ? args[0] : "run"), args.length > 1 ? Dist.valueOf(args[1]) : Dist.CLIENT);
        System.out.println("mod: " + host.container.getModInfo().getModId() + " " + host.container.getModInfo().getVersion());
        System.out.println("items: " + count(BuiltInRegistries.ITEM.keySet(), id -> id.getPath().replaceAll("_.*", "")));
        System.out.println("sound events: " + count(BuiltInRegistries.SOUND_EVENT.keySet(), id -> id.getPath().replaceAll("\\.[^.]*$", "")));
        for (ResourceLocation id : BuiltInRegistries.CREATIVE_MODE_TAB.keySet()) {
            CreativeModeTab tab = BuiltInRegistries.CREATIVE_MODE_TAB.get(id);
            System.out.println("tab: " + id + " \"" + tab.getDisplayName().getString() + "\", icon " + BuiltInRegistries.ITEM.getKey(tab.getIconItem().getItem())
                    + ", " + tab.getDisplayItems(host.registries).size() + " stacks");
        }
        System.out.println("menu types: " + BuiltInRegistries.MENU.keySet() + "; condition codecs: " + NeoForgeRegistries.CONDITION_SERIALIZERS.keySet()
                + "; loot modifier codecs: " + NeoForgeRegistries.GLOBAL_LOOT_MODIFIER_SERIALIZERS.keySet());
        host.container.configs.forEach(config -> System.out.println("config " + config.getFileName() + ": " + config.getSpec()));
        host.packs.forEach(pack -> System.out.println("pack: " + pack.location().id() + " " + pack.selectionConfig()));
        System.out.println("jukebox songs: " + host.songs.keySet().size() + "; recipes: " + count(host.recipes.values(), Recipe::type)
                + "; loot modifiers: " + host.lootModifiers.size() + "; menu screens: " + host.screens.size());
    }
}
