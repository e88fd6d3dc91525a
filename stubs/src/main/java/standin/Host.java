// Stand-in host: does the loader's part of FML and NeoForge, so the mod's jobs run without Minecraft.
package standin;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlFormat;
import com.google.gson.*;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.lang.reflect.Constructor;
import java.net.URI;
import java.nio.file.*;
import java.util.*;
import java.util.function.Function;
import java.util.stream.*;

import net.minecraft.client.gui.screens.*;
import net.minecraft.core.*;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.*;
import net.minecraft.locale.Language;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.repository.Pack;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.component.ItemContainerContents;
import net.minecraft.world.level.storage.loot.LootContext;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.*;
import net.neoforged.fml.*;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;
import net.neoforged.neoforge.common.conditions.ICondition;
import net.neoforged.neoforge.common.loot.IGlobalLootModifier;
import net.neoforged.neoforge.event.AddPackFindersEvent;
import net.neoforged.neoforge.registries.*;
import net.neoforged.neoforgespi.language.*;

import org.apache.maven.artifact.versioning.*;

public final class Host {
    static {
        System.setProperty("log4j2.loggerContextFactory", "org.apache.logging.log4j.simple.SimpleLoggerContextFactory");
    }

    public record Recipe(String type, List<ResourceLocation> ingredients, ItemStack result) {
    }

    public final IEventBus bus = BusBuilder.builder().build();
    public final ModContainer container;
    public final List<Pack> packs = new ArrayList<>();
    public final Registry<JukeboxSong> songs = new Registry<>(Registries.JUKEBOX_SONG);
    public final RegistryAccess registries = new RegistryAccess(songs);
    public final Map<ResourceLocation, Recipe> recipes = new TreeMap<>(Comparator.comparing(ResourceLocation::toString));
    public final List<IGlobalLootModifier> lootModifiers = new ArrayList<>();
    public final Map<MenuType<?>, MenuScreens.ScreenConstructor<?, ?>> screens = new HashMap<>();

    // In the loader's order: @Mod classes for this side, registration, COMMON config under gameDir/config,
    // server data packs, then the data of the mod and of the required packs, a pack overriding the mod.
    public Host(Path gameDir, Dist side) throws Exception {
        URI modsToml = Host.class.getClassLoader().getResource("META-INF/neoforge.mods.toml").toURI();
        if (modsToml.getScheme().equals("jar")) {
            try {
                FileSystems.newFileSystem(modsToml, Map.of());
            } catch (FileSystemAlreadyExistsException ignored) {
            }
        }
        Path root = Path.of(modsToml).getParent().getParent();
        Config mod = TomlFormat.instance().createParser().parse(Files.readString(root.resolve("META-INF/neoforge.mods.toml")))
                .<List<Config>>get("mods").get(0);
        String modId = mod.get("modId");
        container = new ModContainer(new IModInfo() {
            public String getModId() { return modId; }

            public ArtifactVersion getVersion() { return new DefaultArtifactVersion(mod.get("version")); }

            public IModFileInfo getOwningFile() { return () -> path -> root.resolve(String.join("/", path)); }
        });
        ModList.get().add(container);
        for (Path path : files(root, ".class")) {
            String name = root.relativize(path).toString().replace('/', '.').replaceAll("\\.class$", "");
            Mod annotation = Class.forName(name, false, Host.class.getClassLoader()).getAnnotation(Mod.class);
            if (annotation == null || !annotation.value().equals(modId) || !List.of(annotation.dist()).contains(side)) continue;
            Constructor<?> constructor = Class.forName(name).getConstructors()[0];
            constructor.newInstance(Stream.of(constructor.getParameterTypes())
                    .map(type -> type == IEventBus.class ? bus : type == ModContainer.class ? container : side).toArray());
        }
        Stream.of(BuiltInRegistries.SOUND_EVENT, BuiltInRegistries.ITEM, BuiltInRegistries.CREATIVE_MODE_TAB, BuiltInRegistries.MENU,
                NeoForgeRegistries.CONDITION_SERIALIZERS, NeoForgeRegistries.GLOBAL_LOOT_MODIFIER_SERIALIZERS).forEach(r -> bus.post(new RegisterEvent(r)));
        container.configs.forEach(config -> config.getSpec().load(gameDir.resolve("config").resolve(config.getFileName())));
        bus.post(new AddPackFindersEvent(PackType.SERVER_DATA, source -> source.loadPacks(pack -> {
            if (pack.isRequired()) packs.add(pack);
        }), false));
        json(root.resolve("assets/" + modId + "/lang/en_us.json")).getAsJsonObject().entrySet()
                .forEach(entry -> Language.inject(entry.getKey(), entry.getValue().getAsString()));

        Map<String, JsonElement> data = new HashMap<>();
        for (Path pack : Stream.concat(Stream.of(root), packs.stream().map(pack -> pack.open().root())).toList()) {
            for (Path path : files(pack.resolve("data"), ".json")) data.put(pack.resolve("data").relativize(path).toString(), json(path));
        }
        data.forEach((path, json) -> {
            String[] parts = path.replaceAll("\\.json$", "").split("/", 3);
            ResourceLocation id = ResourceLocation.fromNamespaceAndPath(parts[0], parts[2]);
            if (parts[1].equals("jukebox_song")) songs.register(id, JukeboxSong.DIRECT_CODEC.parse(json));
            if (parts[1].equals("recipe") && conditionsPass(json.getAsJsonObject())) recipes.put(id, recipe(json.getAsJsonObject()));
        });
        for (JsonElement entry : data.get("neoforge/loot_modifiers/global_loot_modifiers.json").getAsJsonObject().getAsJsonArray("entries")) {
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

    // Decodes an object through the codec its "type" names in the registry.
    private static <T> T decode(Registry<? extends com.mojang.serialization.MapCodec<? extends T>> codecs, JsonElement json) {
        return codecs.get(ResourceLocation.parse(json.getAsJsonObject().get("type").getAsString())).decode(json.getAsJsonObject());
    }

    private static boolean conditionsPass(JsonObject recipe) {
        JsonArray conditions = recipe.has("neoforge:conditions") ? recipe.getAsJsonArray("neoforge:conditions") : new JsonArray();
        return conditions.asList().stream().allMatch(json -> Host.<ICondition>decode(NeoForgeRegistries.CONDITION_SERIALIZERS, json).test(ICondition.IContext.EMPTY));
    }

    // The ingredients are every "item" named outside the result.
    private static Recipe recipe(JsonObject json) {
        List<ResourceLocation> ingredients = new ArrayList<>();
        json.entrySet().stream().filter(e -> !e.getKey().equals("result")).forEach(e -> items(e.getKey(), e.getValue(), ingredients));
        return new Recipe(json.get("type").getAsString(), ingredients, stack(json.getAsJsonObject("result")));
    }

    private static void items(String key, JsonElement json, List<ResourceLocation> out) {
        if (json.isJsonObject()) json.getAsJsonObject().entrySet().forEach(e -> items(e.getKey(), e.getValue(), out));
        else if (json.isJsonArray()) json.getAsJsonArray().forEach(element -> items(key, element, out));
        else if (key.equals("item")) out.add(ResourceLocation.parse(json.getAsString()));
    }

    private static ItemStack stack(JsonObject json) {
        ItemStack stack = new ItemStack(BuiltInRegistries.ITEM.byNameCodec().parse(json.get("id")), json.has("count") ? json.get("count").getAsInt() : 1);
        JsonObject components = json.getAsJsonObject("components");
        if (components != null && components.has("minecraft:container")) {
            JsonArray slots = components.getAsJsonArray("minecraft:container");
            List<ItemStack> items = new ArrayList<>(Collections.nCopies(slots.size(), ItemStack.EMPTY));
            slots.forEach(slot -> items.set(slot.getAsJsonObject().get("slot").getAsInt(), stack(slot.getAsJsonObject().getAsJsonObject("item"))));
            stack.set(DataComponents.CONTAINER, ItemContainerContents.fromItems(items));
        }
        return stack;
    }

    // What the global loot modifiers add to a chest rolled from the given table.
    public List<ItemStack> loot(ResourceLocation table, RandomSource random) {
        ObjectArrayList<ItemStack> loot = new ObjectArrayList<>();
        for (IGlobalLootModifier modifier : lootModifiers) loot = modifier.apply(loot, new LootContext(table, random));
        return loot;
    }

    // The client half of opening a menu: its own menu built from the server's data, then the registered screen.
    @SuppressWarnings({"unchecked", "rawtypes"})
    public Screen openScreen(Player server, Player client) {
        client.containerMenu = server.containerMenu.getType().create(server.containerMenu.containerId, client.getInventory(), server.menuData);
        Screen screen = ((MenuScreens.ScreenConstructor) screens.get(client.containerMenu.getType())).create(client.containerMenu, client.getInventory(), server.menuTitle);
        screen.init(427, 240);
        return screen;
    }

    private static String count(Collection<?> values, Function<Object, String> kind) {
        return values.size() + " " + values.stream().collect(Collectors.groupingBy(kind, TreeMap::new, Collectors.counting()));
    }

    public static void main(String[] args) throws Exception {
        Host host = new Host(Path.of(args.length > 0 ? args[0] : "run"), args.length > 1 ? Dist.valueOf(args[1]) : Dist.CLIENT);
        IModInfo info = host.container.getModInfo();
        System.out.println("mod: " + info.getModId() + " " + info.getVersion());
        System.out.println("items: " + count(BuiltInRegistries.ITEM.keySet(), id -> id.toString().replaceAll(".*:|_.*", "")));
        System.out.println("sound events: " + count(BuiltInRegistries.SOUND_EVENT.keySet(), id -> id.toString().replaceAll(".*:|\\.[^.]*$", "")));
        for (ResourceLocation id : BuiltInRegistries.CREATIVE_MODE_TAB.keySet()) {
            CreativeModeTab tab = BuiltInRegistries.CREATIVE_MODE_TAB.get(id);
            System.out.println("tab: " + id + " \"" + tab.getDisplayName().getString() + "\", icon " + BuiltInRegistries.ITEM.getKey(tab.getIconItem().getItem())
                    + ", " + tab.getDisplayItems(host.registries).size() + " stacks");
        }
        System.out.println("menu types: " + BuiltInRegistries.MENU.keySet());
        System.out.println("condition codecs: " + NeoForgeRegistries.CONDITION_SERIALIZERS.keySet());
        System.out.println("loot modifier codecs: " + NeoForgeRegistries.GLOBAL_LOOT_MODIFIER_SERIALIZERS.keySet());
        host.container.configs.forEach(config -> System.out.println("config " + config.getFileName() + ": " + config.getSpec()));
        host.packs.forEach(pack -> System.out.println("pack: " + pack.location().id() + " " + pack.selectionConfig()));
        System.out.println("jukebox songs: " + host.songs.keySet().size());
        System.out.println("recipes: " + count(host.recipes.values(), recipe -> ((Recipe) recipe).type()));
        System.out.println("loot modifiers: " + host.lootModifiers.size());
        host.screens.keySet().forEach(type -> System.out.println("screen for menu: " + BuiltInRegistries.MENU.getKey(type)));
    }
}
