// Stand-in for Minecraft, not the game.
package net.minecraft.world.level.levelgen.placement;

import net.minecraft.world.level.WorldGenLevel;
import net.minecraftforge.common.world.BiomeGenerationSettingsBuilder;

/** The level and biome being decorated, and the placed feature at work. */
public record PlacementContext(WorldGenLevel level, BiomeGenerationSettingsBuilder biome, PlacedFeature topFeature) {
}
