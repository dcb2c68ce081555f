// Stand-in for Forge's mod loader (47.x): loads the mods on the classpath as the game would. It reads each
// META-INF/mods.toml, finds the @Mod classes and @Mod.EventBusSubscriber classes beside it by their annotations,
// constructs each mod with its own mod bus, registers the subscribers (client ones too: client and integrated
// server run in one process), fires the registry events in vanilla order, common setup, then the client's
// mod-bus events.
package net.minecraftforge.fml;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import net.minecraft.client.Minecraft;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterClientReloadListenersEvent;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;

public class ModLoader {
    /** The mods that the stand-ins stand in for. */
    public static final List<String> STAND_IN_MODS = List.of("createbigcannons", "ftbchunks", "forge", "minecraft");
    private static final Pattern MOD_ID = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\".*");
    private static boolean loaded;

    public static synchronized void load() {
        if (loaded) return;
        loaded = true;
        try {
            ClassLoader loader = ModLoader.class.getClassLoader();
            List<String> modIds = new ArrayList<>(STAND_IN_MODS);
            List<Class<?>> classes = new ArrayList<>();
            for (URL toml : Collections.list(loader.getResources("META-INF/mods.toml"))) {
                modIds.addAll(readModIds(toml));
                for (String name : classNames(toml)) {
                    try {
                        // The class is loaded without being initialised, only to read its
                        // annotations; Forge reads the annotations from the class files without
                        // loading them.
                        classes.add(Class.forName(name, false, loader));
                    } catch (LinkageError | ClassNotFoundException e) {
                        // not loadable here (another side's class): skipped, as Forge's scan would
                    }
                }
            }
            ModList.set(modIds);
            Blocks.f_50016_.m_49966_(); // vanilla's bootstrap: the vanilla blocks are registered first

            // Mods are built and get events in the order their classes were found; Forge sorts the
            // mods by their declared dependencies.
            Map<String, IEventBus> modBuses = new LinkedHashMap<>();
            for (Class<?> type : classes) {
                Mod mod = type.getAnnotation(Mod.class);
                if (mod == null) continue;
                EventBus bus = new EventBus();
                modBuses.put(mod.value(), bus);
                FMLJavaModLoadingContext.set(bus);
                type.getDeclaredConstructor().newInstance();
            }
            for (Class<?> type : classes) {
                Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
                if (subscriber == null || !modBuses.containsKey(subscriber.modid())) continue;
                (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBuses.get(subscriber.modid()) : MinecraftForge.EVENT_BUS).register(type);
            }

            // Only these seven registries get a RegisterEvent; Forge posts one for every registry,
            // vanilla and modded.
            List<ForgeRegistry<?>> vanillaOrder = List.of(ForgeRegistries.BLOCKS, ForgeRegistries.ITEMS, ForgeRegistries.ENTITY_TYPES,
                    ForgeRegistries.BLOCK_ENTITY_TYPES, ForgeRegistries.PARTICLE_TYPES, ForgeRegistries.SOUND_EVENTS,
                    ForgeRegistries.registry(Registries.f_279569_));
            for (ForgeRegistry<?> registry : vanillaOrder) postToMods(modBuses, new RegisterEvent(registry));
            // Posted to each mod bus in turn on the calling thread; Forge dispatches common setup
            // to the mods in parallel.
            postToMods(modBuses, new FMLCommonSetupEvent());
            Minecraft client = Minecraft.m_91087_();
            postToMods(modBuses, new RegisterClientReloadListenersEvent(client));
            postToMods(modBuses, new EntityRenderersEvent.RegisterRenderers());
            postToMods(modBuses, new RegisterParticleProvidersEvent(client.particleEngine));
        } catch (ReflectiveOperationException | IOException e) {
            throw new IllegalStateException("Loading the mods failed", e);
        }
    }

    private static void postToMods(Map<String, IEventBus> modBuses, Event event) {
        modBuses.values().forEach(bus -> bus.post(event));
    }

    /** The mod ids of the [[mods]] entries. */
    private static List<String> readModIds(URL toml) throws IOException {
        List<String> ids = new ArrayList<>();
        String section = "";
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(toml.openStream(), StandardCharsets.UTF_8))) {
            for (String line; (line = reader.readLine()) != null; ) {
                line = line.trim();
                if (line.startsWith("[")) section = line;
                // Only a double-quoted modId on one line inside a [[mods]] section counts, where
                // Forge parses the file as TOML.
                Matcher matcher = MOD_ID.matcher(line);
                if (section.equals("[[mods]]") && matcher.matches()) ids.add(matcher.group(1));
            }
        }
        return ids;
    }

    /** The classes in the class directory that holds the mods.toml. */
    private static List<String> classNames(URL toml) throws IOException {
        Path root = Paths.get(URI.create(toml.toString())).getParent().getParent();
        try (Stream<Path> files = Files.walk(root)) {
            return files.map(file -> root.relativize(file).toString().replace('\\', '/'))
                    .filter(p -> p.endsWith(".class") && !p.endsWith("module-info.class"))
                    .map(p -> p.substring(0, p.length() - 6).replace('/', '.')).toList();
        }
    }
}
