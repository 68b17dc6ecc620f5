// The stand-in's own launcher, in place of Forge's mod loader (FML) and the game's biome loading:
// not part of Minecraft or Forge.
package local.standin;

import java.io.IOException;
import java.net.URI;
import java.net.URL;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import org.tomlj.Toml;
import org.tomlj.TomlArray;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.world.BiomeGenerationSettingsBuilder;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.event.world.BiomeLoadingEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;

public final class Launcher {
	private static final Map<String, Object> MODS = new LinkedHashMap<>();
	private static final List<IEventBus> MOD_BUSES = new ArrayList<>();

	/**
	 * Loads, once, every mod that a META-INF/mods.toml on the class path names: constructs its @Mod
	 * class, registers each @Mod.EventBusSubscriber class beside it on its bus, fires the registry
	 * events (blocks, items, features, sound events) and then common setup.
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public static synchronized Map<String, Object> loadMods() throws Exception {
		if (!MODS.isEmpty())
			return MODS;
		for (URL url : Collections.list(Launcher.class.getClassLoader().getResources("META-INF/mods.toml"))) {
			Path toml = path(url.toURI());
			List<Class<?>> classes = classesUnder(toml.getParent().getParent());
			TomlArray mods = Toml.parse(toml).getArray("mods");
			for (int i = 0; i < mods.size(); i++) {
				String modId = mods.getTable(i).getString("modId");
				IEventBus modBus = new IEventBus();
				new FMLJavaModLoadingContext(modBus);
				for (Class<?> type : classes)
					if (type.isAnnotationPresent(Mod.class) && type.getAnnotation(Mod.class).value().equals(modId))
						MODS.put(modId, type.getConstructor().newInstance());
				for (Class<?> type : classes)
					if (type.isAnnotationPresent(Mod.EventBusSubscriber.class))
						(type.getAnnotation(Mod.EventBusSubscriber.class).bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(type);
				MOD_BUSES.add(modBus);
			}
		}
		// Only these four registries get a Register event here, whereas Forge fires one for every
		// registry.
		postToMods(new RegistryEvent.Register<>(Block.class, ForgeRegistries.BLOCKS));
		postToMods(new RegistryEvent.Register<>(Item.class, ForgeRegistries.ITEMS));
		postToMods(new RegistryEvent.Register<>((Class) Feature.class, ForgeRegistries.FEATURES));
		postToMods(new RegistryEvent.Register<>(SoundEvent.class, ForgeRegistries.SOUND_EVENTS));
		postToMods(new FMLCommonSetupEvent());
		return MODS;
	}

	/** Loads a biome: what the mods add to it on BiomeLoadingEvent is what its chunks are decorated with. */
	public static BiomeGenerationSettingsBuilder loadBiome(ResourceLocation name) {
		// The builder starts empty here, so a biome holds only what mods add on BiomeLoadingEvent.
		// In Forge, the builder already holds the biome's own features when the event is posted.
		BiomeGenerationSettingsBuilder generation = new BiomeGenerationSettingsBuilder();
		MinecraftForge.EVENT_BUS.post(new BiomeLoadingEvent(name, generation));
		return generation;
	}

	private static void postToMods(Event event) {
		for (IEventBus bus : MOD_BUSES)
			bus.post(event);
	}

	private static Path path(URI uri) throws IOException {
		if ("jar".equals(uri.getScheme()))
			FileSystems.newFileSystem(uri, Map.of());
		return Path.of(uri);
	}

	private static List<Class<?>> classesUnder(Path root) throws IOException, ClassNotFoundException {
		List<Class<?>> classes = new ArrayList<>();
		try (Stream<Path> files = Files.walk(root)) {
			for (Path file : files.filter(f -> f.toString().endsWith(".class")).toList()) {
				String name = root.relativize(file).toString().replace('/', '.');
				classes.add(Class.forName(name.substring(0, name.length() - ".class".length()), false, Launcher.class.getClassLoader()));
			}
		}
		return classes;
	}
}
