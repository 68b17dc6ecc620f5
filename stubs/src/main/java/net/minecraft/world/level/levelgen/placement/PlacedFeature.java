// Stand-in for Minecraft, not the game.
package net.minecraft.world.level.levelgen.placement;

import java.util.List;
import java.util.Random;
import java.util.stream.Stream;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraftforge.common.world.BiomeGenerationSettingsBuilder;

public record PlacedFeature(Holder<? extends ConfiguredFeature<?, ?>> feature, List<PlacementModifier> placement) {
	/** Runs the origin through every modifier, then places the configured feature at each position. */
	public boolean place(WorldGenLevel level, BiomeGenerationSettingsBuilder biome, Random random, BlockPos origin) {
		PlacementContext context = new PlacementContext(level, biome, this);
		Stream<BlockPos> positions = Stream.of(origin);
		for (PlacementModifier modifier : placement)
			positions = positions.flatMap(pos -> modifier.getPositions(context, random, pos));
		boolean placed = false;
		for (BlockPos pos : positions.toList())
			placed |= feature.value().place(level, random, pos);
		return placed;
	}
}
