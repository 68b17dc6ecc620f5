// Stand-in for Minecraft, not the game.
package net.minecraft.world.level.levelgen;

public record VerticalAnchor(int y) {
	/** absolute */
	public static VerticalAnchor m_158922_(int y) {
		return new VerticalAnchor(y);
	}
}
