// Stand-in for Minecraft, not the game: plain terrain and the decoration of a chunk.
package net.minecraft.world.level.chunk;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;
import net.minecraftforge.common.world.BiomeGenerationSettingsBuilder;

public class ChunkGenerator {
	/** Overworld: deepslate from y -64 to -1, stone from 0 to 319. Nether: netherrack, end: end stone, from 0 to 255. */
	public static void buildPlainTerrain(ServerLevel level, int chunkX, int chunkZ) {
		ResourceKey<Level> dimension = level.m_46472_();
		boolean overworld = dimension.equals(Level.f_46428_);
		for (int y = overworld ? -64 : 0; y < (overworld ? 320 : 256); y++) {
			Block block = dimension.equals(Level.f_46429_) ? Blocks.f_50134_ : dimension.equals(Level.f_46430_) ? Blocks.f_50259_ : y < 0 ? Blocks.f_152550_ : Blocks.f_50069_;
			for (int x = 0; x < 16; x++)
				for (int z = 0; z < 16; z++)
					level.setBlock(new BlockPos(chunkX * 16 + x, y, chunkZ * 16 + z), block.m_49966_());
		}
	}

	/** Places each of the biome's features in the chunk, stage by stage, in the order the biome lists them. */
	public static void applyBiomeDecoration(WorldGenLevel level, BiomeGenerationSettingsBuilder biome, int chunkX, int chunkZ, long seed) {
		// One random for every feature, unlike Minecraft, which reseeds it per feature and stage.
		Random random = new Random(seed);
		BlockPos origin = new BlockPos(chunkX * 16, 0, chunkZ * 16);
		for (GenerationStep.Decoration stage : GenerationStep.Decoration.values())
			for (Holder<PlacedFeature> feature : biome.getFeatures(stage))
				feature.value().place(level, biome, random, origin);
	}
}
