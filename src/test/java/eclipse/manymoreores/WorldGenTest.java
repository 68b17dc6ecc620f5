/*
 * Checks world generation through Launcher: which placed features a biome's underground-ore step
 * gets, and where they put blocks when chunk 0,0 of a plain-terrain level is decorated. Each
 * generation test builds its own level, decorates it with one biome and then scans every block for
 * the ore in question.
 */
package eclipse.manymoreores;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import eclipse.manymoreores.init.ManyMoreOresModBlocks;
import eclipse.manymoreores.world.features.ores.AkrilFeature;
import eclipse.manymoreores.world.features.ores.AskiumFeature;
import eclipse.manymoreores.world.features.ores.GaspiumFeature;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import local.standin.Launcher;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class WorldGenTest {
	@BeforeAll
	static void load() throws Exception {
		Launcher.loadMods();
	}

	static List<Holder<PlacedFeature>> ores(String biome) {
		return Launcher.loadBiome(new ResourceLocation(biome)).getFeatures(GenerationStep.Decoration.UNDERGROUND_ORES);
	}

	/** Decorates chunk 0,0 of the level with the biome's features. */
	static void decorate(ServerLevel level, String biome) {
		// Every call passes the same seed, 42, so the non-empty checks below hold for that seed's
		// placements, not for every seed's.
		ChunkGenerator.applyBiomeDecoration(level, Launcher.loadBiome(new ResourceLocation(biome)), 0, 0, 42L);
	}

	static List<BlockPos> placed(ServerLevel level, Block block) {
		return level.blocks().entrySet().stream().filter(e -> e.getValue().m_60734_() == block).map(Map.Entry::getKey).toList();
	}

	@Test
	void biomeGetsOnlyTheFeaturesThatListItAndThoseThatListNone() {
		List<Holder<PlacedFeature>> windsweptHills = ores("windswept_hills");
		assertTrue(windsweptHills.contains(AskiumFeature.placedFeature()));
		assertFalse(windsweptHills.contains(AkrilFeature.placedFeature()));
		assertTrue(ores("nether_wastes").contains(GaspiumFeature.placedFeature()));
	}

	@Test
	void askiumOreGeneratesOnlyInItsHeightBandOverItsBaseBlocks() {
		ServerLevel level = new ServerLevel(Level.f_46428_);
		ChunkGenerator.buildPlainTerrain(level, 0, 0);
		// Half of the band is deepslate, which askium ore may not replace.
		for (int y = 70; y <= 120; y++)
			for (int x = 0; x < 8; x++)
				for (int z = 0; z < 16; z++)
					level.setBlock(new BlockPos(x, y, z), Blocks.f_152550_.m_49966_());
		// The copy is taken before decorating so that each ore position can be checked against
		// what stood there before. The fill above covers x 0 to 7 across all 16 z rows for y 70 to
		// 120, leaving x 8 to 15 as plain terrain.
		Map<BlockPos, BlockState> terrain = new HashMap<>(level.blocks());
		decorate(level, "windswept_hills");
		List<BlockPos> askium = placed(level, ManyMoreOresModBlocks.ASKIUM_ORE.get());
		assertFalse(askium.isEmpty());
		for (BlockPos pos : askium) {
			assertTrue(pos.y() >= 70 && pos.y() <= 120, pos::toString);
			// A position not in the snapshot counts as air, so ore placed into empty space fails
			// too. Only the one base block named here passes, which rules out the deepslate half.
			assertSame(Blocks.f_50069_, terrain.getOrDefault(pos, Blocks.AIR.m_49966_()).m_60734_(), pos::toString);
		}
	}

	@Test
	void netherOreGeneratesOnlyInTheNether() {
		Block akril = ManyMoreOresModBlocks.AKRIL.get();
		ServerLevel overworld = new ServerLevel(Level.f_46428_);
		ChunkGenerator.buildPlainTerrain(overworld, 0, 0);
		decorate(overworld, "nether_wastes");
		// Both levels use nether_wastes, so the only difference is the dimension key: akril must
		// be absent from the overworld chunk and present in the nether one.
		assertEquals(0, placed(overworld, akril).size());
		ServerLevel nether = new ServerLevel(Level.f_46429_);
		ChunkGenerator.buildPlainTerrain(nether, 0, 0);
		decorate(nether, "nether_wastes");
		assertFalse(placed(nether, akril).isEmpty());
	}
}
