// Stand-in for Minecraft, not the game.
package net.minecraft.world.level.levelgen.placement;

import java.util.Arrays;
import java.util.Random;
import java.util.stream.Stream;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.levelgen.GenerationStep;

/** Keeps a position only when the biome there lists the placed feature at work. */
public class BiomeFilter extends PlacementModifier {
	/** biome */
	public static BiomeFilter m_191561_() {
		return new BiomeFilter();
	}

	@Override
	public Stream<BlockPos> getPositions(PlacementContext context, Random random, BlockPos pos) {
		// Checks the biome being decorated, not the biome at the position as Minecraft does.
		boolean listed = Arrays.stream(GenerationStep.Decoration.values())
				.anyMatch(stage -> context.biome().getFeatures(stage).stream().anyMatch(holder -> holder.value() == context.topFeature()));
		return listed ? Stream.of(pos) : Stream.empty();
	}
}
