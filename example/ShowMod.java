// Loads the mod the way Forge does, through the stand-in's launcher, and prints what it registered
// under many_more_ores. Given a dimension and a biome name, it also decorates one chunk of that
// dimension's plain terrain with the biome's features and prints the mod blocks it placed.
import java.util.IntSummaryStatistics;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import local.standin.Launcher;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraftforge.registries.ForgeRegistries;

public class ShowMod {
	public static void main(String[] args) throws Exception {
		Launcher.loadMods();
		print("blocks", ForgeRegistries.BLOCKS);
		print("items", ForgeRegistries.ITEMS);
		print("features", ForgeRegistries.FEATURES);
		print("sound events", ForgeRegistries.SOUND_EVENTS);
		print("rule test types", Registry.f_122861_);
		// Without both a dimension and a biome name, only the registries are printed.
		if (args.length < 2)
			return;

		// A name without a colon falls in the minecraft namespace, so "overworld" gives
		// minecraft:overworld.
		ServerLevel level = new ServerLevel(new ResourceKey<>(new ResourceLocation(args[0])));
		// Terrain comes first, because ore is placed only over blocks already in the level; an
		// empty level would get none.
		ChunkGenerator.buildPlainTerrain(level, 0, 0);
		ChunkGenerator.applyBiomeDecoration(level, Launcher.loadBiome(new ResourceLocation(args[1])), 0, 0, 0L);
		// A TreeMap, so blocks print in name order. Each entry collects the y of every placement
		// for the count, minimum and maximum.
		Map<String, IntSummaryStatistics> placed = new TreeMap<>();
		level.blocks().forEach((pos, state) -> {
			ResourceLocation id = state.m_60734_().getRegistryName();
			if (id != null && id.namespace().equals("many_more_ores"))
				placed.computeIfAbsent(id.path(), name -> new IntSummaryStatistics()).accept(pos.y());
		});
		System.out.println("placed in chunk 0,0 of " + args[0] + " for " + args[1] + ":" + (placed.isEmpty() ? " nothing" : ""));
		placed.forEach((name, y) -> System.out.println("  " + name + ": " + y.getCount() + ", y " + y.getMin() + " to " + y.getMax()));
	}

	static void print(String registry, Registry<?> entries) {
		List<String> names = entries.entries().keySet().stream().filter(id -> id.namespace().equals("many_more_ores")).map(ResourceLocation::path).toList();
		System.out.println(registry + " (" + names.size() + "): " + String.join(", ", names));
	}
}
