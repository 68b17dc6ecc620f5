// Stand-in for Minecraft, not the game.
package net.minecraft.world.level.levelgen;

public class GenerationStep {
	/** The stages a chunk is decorated in, in order. */
	public enum Decoration {
		/**
		 * Only the ore stage, unlike Minecraft, which has several.
		 */
		UNDERGROUND_ORES
	}
}
